// Stand-in for com.landicorp.pinpad.PinpadInfo (Landi pinpad SDK, not served): a record a device
// call fills or reads; the project reads none of its fields.
package com.landicorp.pinpad;

public class PinpadInfo {
}
