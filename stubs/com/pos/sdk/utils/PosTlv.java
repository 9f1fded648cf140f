// Stand-in for com.pos.sdk.utils.PosTlv (POS SDK, not served): walks the BER-TLV objects of a
// buffer one after another.
package com.pos.sdk.utils;

import java.util.Arrays;

public class PosTlv {
    private final byte[] buffer;
    private final int end;
    private int pos;
    private int tag;
    private int valueStart;
    private int valueLength;
    private boolean valid;

    public PosTlv(byte[] buffer) {
        this(buffer, 0, buffer == null ? 0 : buffer.length);
    }

    public PosTlv(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.pos = offset;
        this.end = offset + length;
        read();
    }

    public boolean isValidObject() {
        return valid;
    }

    public int getTag() {
        return tag;
    }

    public byte[] getData() {
        return Arrays.copyOfRange(buffer, valueStart, valueStart + valueLength);
    }

    public void nextObject() {
        if (valid) {
            pos = valueStart + valueLength;
            read();
        }
    }

    /**
     * Tag: one byte, or more when its low five bits are all set (continuation while bit 8 is set).
     * Length: one byte, or 0x81/0x82 followed by one or two bytes.
     */
    private void read() {
        valid = false;
        if (buffer == null || pos >= end) {
            return;
        }
        int p = pos;
        int t = buffer[p++] & 0xFF;
        if ((t & 0x1F) == 0x1F) {
            int b;
            do {
                if (p >= end) {
                    return;
                }
                b = buffer[p++] & 0xFF;
                t = (t << 8) | b;
            } while ((b & 0x80) != 0);
        }
        if (p >= end) {
            return;
        }
        int len = buffer[p++] & 0xFF;
        if (len > 0x80) {
            int n = len & 0x7F;
            if (n > 2 || p + n > end) {
                return;
            }
            len = 0;
            for (int i = 0; i < n; i++) {
                len = (len << 8) | (buffer[p++] & 0xFF);
            }
        }
        if (p + len > end) {
            return;
        }
        tag = t;
        valueStart = p;
        valueLength = len;
        valid = true;
    }
}
