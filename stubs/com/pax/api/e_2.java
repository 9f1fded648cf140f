// GEN
// Stand-in for com.pax.api.e_2 of a device vendor SDK that is not served: only the members this project calls.
package com.pax.api;

public class e_2 {
}
