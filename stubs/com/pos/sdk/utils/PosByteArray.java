// Stand-in for com.pos.sdk.utils.PosByteArray (POS SDK, not served): bytes a device call fills.
package com.pos.sdk.utils;

public class PosByteArray {
    public byte[] buffer;
    public int len;

    public PosByteArray() {
    }

    public PosByteArray(byte[] buffer, int len) {
        this.buffer = buffer;
        this.len = len;
    }
}
