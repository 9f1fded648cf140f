package crypto;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Byte and hex helpers of the POS code. Hex comes out upper case with no separators, except in the
 * dumps meant for logs.
 */
public class ByteUtil {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] data, int offset, int length) {
        // Two chars a byte.
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            // The shift of a negative byte brings in sign bits; the mask keeps the index within 0
            // to 15.
            sb.append(DIGITS[(data[i] >> 4) & 0x0F]).append(DIGITS[data[i] & 0x0F]);
        }
        return sb.toString();
    }

    public static String toHexString(byte[] data, int length) {
        return toHexString(data, 0, length);
    }

    public static String toHex(byte[] data, int offset, int length) {
        return toHexString(data, offset, length);
    }

    public static String toHex(byte[] data, int length) {
        return toHexString(data, 0, length);
    }

    public static String bytesToHex(byte[] data, int offset, int length) {
        return toHexString(data, offset, length);
    }

    public static String bytesToHex(byte[] data, int length) {
        return toHexString(data, 0, length);
    }

    /**
     * Hex with a space between bytes, e.g. "0A 1B".
     */
    public static String hexDump(byte[] data, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(toHexString(data, i, 1));
        }
        return sb.toString();
    }

    public static String dumpHex(byte[] data, int length) {
        return hexDump(data, length);
    }

    /**
     * The first length hex digits of hex as bytes; an odd last digit fills the high half of the last
     * byte. "0A1b" gives {0x0A, 0x1B}.
     */
    public static byte[] hexToBytes(String hex, int length) {
        // (length + 1) / 2 bytes, e.g. 5 digits take 3, the last low half staying 0.
        byte[] out = new byte[(length + 1) / 2];
        for (int i = 0; i < length; i++) {
            // Either case is taken; a non-hex char throws; length beyond the string throws
            // StringIndexOutOfBoundsException.
            int nibble = Character.digit(hex.charAt(i), 16);
            if (nibble < 0) {
                throw new IllegalArgumentException("not a hex digit: " + hex.charAt(i));
            }
            out[i / 2] |= (byte) (i % 2 == 0 ? nibble << 4 : nibble);
        }
        return out;
    }

    public static byte[] hexToBytes(String hex) {
        return hexToBytes(hex, hex.length());
    }

    public static byte[] fromHex(String hex, int length) {
        return hexToBytes(hex, length);
    }

    /**
     * Packs digits two to a byte (BCD), e.g. "20261214" gives {0x20, 0x26, 0x12, 0x14}.
     */
    public static byte[] hexToBcd(String digits, int length) {
        // Same as hexToBytes, so nothing checks that the digits are decimal: "1A" gives 0x1A.
        return hexToBytes(digits, length);
    }

    public static byte[] toBytes(String digits, int length) {
        return hexToBytes(digits, length);
    }

    public static void fill(byte[] data, byte value, int length) {
        // Only the first length bytes; length beyond data.length throws.
        Arrays.fill(data, 0, length, value);
    }

    public static boolean contains(byte[] data, byte value) {
        for (byte b : data) {
            if (b == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int length) {
        // A range past the end of either array gives false instead of throwing.
        if (a.length < aOffset + length || b.length < bOffset + length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * One char per byte (ISO-8859-1), so DataOutputStream.writeBytes sends the bytes unchanged.
     */
    public static String bytesToString(byte[] data) {
        return new String(data, StandardCharsets.ISO_8859_1);
    }
}
