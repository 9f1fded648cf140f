package crypto;

/**
 * ASCII digits to BCD and back. When the number of digits is odd, leftPadded puts the pad nibble
 * (0) first, otherwise last; on the way back it says whether the first nibble is that pad.
 */
public class BcdUtil2 {
    /**
     * Upper case, so unpacked hex digits come out as 'A' to 'F'.
     */
    private static final byte[] DIGITS = "0123456789ABCDEF".getBytes();

    /**
     * Packs length ASCII hex digits of ascii from offset into out from outOffset.
     */
    public static void asciiToBcd(byte[] ascii, int offset, int length, byte[] out, int outOffset,
                                  boolean leftPadded) {
        // With odd length and leftPadded, digits start at the low half: "123" gives 01 23; without
        // it, 12 30.
        int pad = (length % 2 != 0 && leftPadded) ? 1 : 0;
        for (int i = 0; i < length; i++) {
            int nibble = Character.digit(ascii[offset + i], 16);
            if (nibble < 0) {
                throw new IllegalArgumentException("not a hex digit: " + (char) ascii[offset + i]);
            }
            int pos = i + pad;
            // The nibbles are ORed in, so the out bytes written must start at zero.
            out[outOffset + pos / 2] |= (byte) (pos % 2 == 0 ? nibble << 4 : nibble);
        }
    }

    public static void ascToBcd(byte[] ascii, int offset, int length, byte[] out, int outOffset,
                                boolean leftPadded) {
        asciiToBcd(ascii, offset, length, out, outOffset, leftPadded);
    }

    public static byte[] asciiToBcd(byte[] ascii, int offset, int length, boolean leftPadded) {
        // (length + 1) / 2 bytes, e.g. 3 digits take 2; the new array starts at zero.
        byte[] out = new byte[(length + 1) / 2];
        asciiToBcd(ascii, offset, length, out, 0, leftPadded);
        return out;
    }

    public static byte[] asciiToBcdBytes(byte[] ascii, int offset, int length, boolean leftPadded) {
        return asciiToBcd(ascii, offset, length, leftPadded);
    }

    /**
     * Unpacks length ASCII digits (upper case) from bcd at offset into out at outOffset.
     */
    public static void bcdToAsciiInto(byte[] bcd, int offset, byte[] out, int outOffset, int length,
                                      boolean leftPadded) {
        int pad = (length % 2 != 0 && leftPadded) ? 1 : 0;
        for (int i = 0; i < length; i++) {
            int pos = i + pad;
            int b = bcd[offset + pos / 2];
            // The mask drops the sign bits that b keeps from the byte.
            out[outOffset + i] = DIGITS[pos % 2 == 0 ? (b >> 4) & 0x0F : b & 0x0F];
        }
    }

    public static void toAsciiHex(byte[] bcd, int offset, byte[] out, int outOffset, int length,
                                  boolean leftPadded) {
        bcdToAsciiInto(bcd, offset, out, outOffset, length, leftPadded);
    }

    public static byte[] bcdToAscii(byte[] bcd, int offset, int length, boolean leftPadded) {
        byte[] out = new byte[length];
        bcdToAsciiInto(bcd, offset, out, 0, length, leftPadded);
        return out;
    }

    /**
     * The first length bytes of bcd as digits, e.g. {0xA0, 0x00} gives "A000".
     */
    public static String bcdToAscii(byte[] bcd, int length) {
        // Here length counts bytes, so there are length * 2 digits and never a pad nibble.
        return new String(bcdToAscii(bcd, 0, length * 2, false));
    }

    public static String bcdToString(byte[] bcd, int length) {
        return bcdToAscii(bcd, length);
    }
}
