// Stand-in for com.landicorp.android.eptapi.utils.BytesBuffer (Landi EPT SDK, not served): a holder
// that a device call fills with a byte array.
package com.landicorp.android.eptapi.utils;

public class BytesBuffer {
    private byte[] data;

    public void f(byte[] data) {
        this.data = data;
    }

    public byte[] c() {
        return data;
    }

    public byte[] toByteArray() {
        return data;
    }
}
