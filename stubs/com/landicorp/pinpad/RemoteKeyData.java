// Stand-in for com.landicorp.pinpad.RemoteKeyData (Landi pinpad SDK, not served): a record a device
// call fills or reads; the project reads none of its fields.
package com.landicorp.pinpad;

public class RemoteKeyData {
}
