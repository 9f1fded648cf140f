// Stand-in for com.landicorp.pinpad.KMS_ReqInfo (Landi pinpad SDK, not served): a record a device
// call fills or reads; the project reads none of its fields.
package com.landicorp.pinpad;

public class KMS_ReqInfo {
}
