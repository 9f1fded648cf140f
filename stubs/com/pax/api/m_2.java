// GEN
// Stand-in for com.pax.api.m_2 of a device vendor SDK that is not served: only the members this project calls.
package com.pax.api;

public class m_2 {
}
