// Stand-in for the obfuscated com.landicorp.android.eptapi.utils.c_2 (Landi EPT SDK, not served):
// byte array helpers. Ints travel little-endian, as the device service lays them out.
package com.landicorp.android.eptapi.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class c_2 {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * length bytes of source from offset; a negative length takes the rest.
     */
    public static byte[] t(byte[] source, int offset, int length) {
        return Arrays.copyOfRange(source, offset, length < 0 ? source.length : offset + length);
    }

    /**
     * "0AFF" gives {0x0A, 0xFF}; an odd last digit fills the high half of the last byte.
     */
    public static byte[] k(String hex) {
        byte[] out = new byte[(hex.length() + 1) / 2];
        for (int i = 0; i < hex.length(); i++) {
            int nibble = Character.digit(hex.charAt(i), 16);
            if (nibble < 0) {
                throw new IllegalArgumentException("not hex: " + hex);
            }
            out[i / 2] |= (byte) (i % 2 == 0 ? nibble << 4 : nibble);
        }
        return out;
    }

    public static String c(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }

    public static int d(byte[] bytes) {
        int value = 0;
        for (int i = Math.min(4, bytes.length) - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static byte[] m(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] s(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }

    public static byte[] x(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * ASCII text of the bytes (addresses such as "192.168.1.2").
     */
    public static String e(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.US_ASCII);
    }

    public static byte[] u(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.US_ASCII);
    }
}
