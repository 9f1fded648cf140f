// GEN
// Stand-in for com.pax.api.k_2 of a device vendor SDK that is not served: only the members this project calls.
package com.pax.api;

public class k_2 {
}
