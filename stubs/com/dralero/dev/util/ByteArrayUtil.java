// Stand-in for com.dralero.dev.util.ByteArrayUtil (Dralero device SDK, not served).
package com.dralero.dev.util;

import java.util.Arrays;

public class ByteArrayUtil {
    /**
     * length bytes of data from start.
     */
    public static byte[] subArray(byte[] data, int start, int length) {
        return Arrays.copyOfRange(data, start, start + length);
    }
}
