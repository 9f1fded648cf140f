package util;

/**
 * Numbers in byte arrays. bigEndian says whether the first byte is the most significant; false
 * reads little-endian, as the UTF-16LE text of ID cards is stored.
 */
public class BitUtil {

    /**
     * The unsigned number in length bytes of data from offset.
     */
    public static int toInt(boolean bigEndian, int offset, int length, byte[] data) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            int b = data[offset + (bigEndian ? i : length - 1 - i)] & 0xFF;
            value = (value << 8) | b;
        }
        return value;
    }

    public static int bytesToInt(boolean bigEndian, int offset, int length, byte[] data) {
        return toInt(bigEndian, offset, length, data);
    }

    public static int readInt(boolean bigEndian, int offset, int length, byte[] data) {
        return toInt(bigEndian, offset, length, data);
    }

    /**
     * The unsigned number in length bytes of value from byte offset, byte 0 being the lowest; a
     * length byte read as (true, 0, 1, b) gives b & 0xFF.
     */
    public static int getBits(boolean bigEndian, int offset, int length, int value) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[bigEndian ? length - 1 - i : i] = (byte) (value >> (8 * (offset + i)));
        }
        return toInt(bigEndian, 0, length, bytes);
    }

    public static int extractBits(boolean bigEndian, int offset, int length, int value) {
        return getBits(bigEndian, offset, length, value);
    }

    /**
     * value as the two-byte length field of a frame.
     */
    public static byte[] intToBytes(int value, boolean bigEndian) {
        byte hi = (byte) (value >> 8);
        byte lo = (byte) value;
        return bigEndian ? new byte[]{hi, lo} : new byte[]{lo, hi};
    }

    /**
     * Upper-case hex of data, e.g. {0x0A, 0xFF} gives "0AFF".
     */
    public static String bytesToString(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
