// Stand-in for com.landicorp.pinpad.ByteArrayWraper (Landi pinpad SDK, not served): bytes a device
// call fills.
package com.landicorp.pinpad;

public class ByteArrayWraper {
    private byte[] value;

    public byte[] getByteArrayValue() {
        return value;
    }

    public int getByteArrayLength() {
        return value == null ? 0 : value.length;
    }
}
