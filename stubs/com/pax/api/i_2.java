// GEN
// Stand-in for com.pax.api.i_2 of a device vendor SDK that is not served: only the members this project calls.
package com.pax.api;

public class i_2 {
}
