/*
 * Static helpers that turn byte arrays into hex text and back, pack integers into minimal or
 * fixed-width big-endian bytes, build BER length prefixes and flatten exception stack traces into
 * text. Several names are aliases that delegate to toHexString, toHex(byte[], int), copyRange,
 * hexToBytes or hexToInt. encodeBerLength and intToTwoBytes both build on intToBytes. The class
 * keeps no state beyond its constants.
 */
package app.codec2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HexUtils {
    /**
     * The index of each character is its digit value; hexToBytes uppercases its input first
     * because only uppercase digits are listed.
     */
    public static final String HEX_DIGITS = "0123456789ABCDEF";
    public static final int BYTES_PER_LINE = 32;

    /**
     * Each byte becomes two uppercase digits with no separators; masking with 0xFF turns (byte) -1
     * into FF. A null array throws NullPointerException.
     */
    public static String toHexString(byte[] arr) {
        StringBuilder output = new StringBuilder();
        for (int j = 0; j < arr.length; j++) {
            String number = String.format("%02X", arr[j] & 0xFF);
            output.append(number);
        }
        String result = output.toString();
        return result;
    }

    public static String toHexDigits(byte[] arr) {
        StringBuilder output = new StringBuilder();
        for (int j = 0; j < arr.length; j++) {
            String number = String.format("%02X", arr[j] & 0xFF);
            output.append(number);
        }
        String result = output.toString();
        return result;
    }

    /**
     * When one side is null or empty, the other array itself is returned rather than a copy, and
     * two nulls give null.
     */
    public static byte[] concat(byte[] first, byte[] second) {
        if (first == null || first.length == 0) {
            return second;
        }
        if (second == null || second.length == 0) {
            return first;
        }

        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static String toSpacedHex(byte[] data) {
        return toSeparatedHex(data, BYTES_PER_LINE, ' ');
    }

    public static String toWrappedHex(byte[] data, int lineLength) {
        return toSeparatedHex(data, lineLength, ' ');
    }

    /**
     * A newline follows every lineLength-th byte and the separator follows the others, then the
     * final character is dropped; e.g. {01, 02, 03} with lineLength 2 and a space gives "01
     * 02\n03". A lineLength of 0 throws ArithmeticException from the modulo.
     */
    public static String toSeparatedHex(byte[] data, int lineLength, char separator) {
        if (data == null) {
            return "";
        } else {
            StringBuilder result = new StringBuilder();

            int counter = 0;
            for (int i = 0; i < data.length; ++i) {
                ++counter;
                int column = counter % lineLength;
                if (column == 0) {
                    result.append(String.format("%02X\n", data[i]));
                } else {
                    result.append(String.format("%02X%c", data[i], separator));
                }
            }

            if (result.length() > 0) {
                result.deleteCharAt(result.length() - 1);
            }

            return result.toString();
        }
    }

    /**
     * Cuts str into size-character pieces with any shorter remainder last; e.g. "ABCDE" with size
     * 2 gives AB, CD, E. Each full piece is also printed to standard output, and a size of 0
     * throws ArithmeticException.
     */
    public static List<String> split(String str, int size) {
        List<String> split = new ArrayList<String>();
        for (int i = 0; i <= str.length() / size; i++) {
            if (str.length() >= i * size + size) { //判断剩下的字符串是否还够字节数
                String spString = str.substring(i * size, i * size + size);
                System.out.println(spString);   //在此输出完整的字符
                split.add(spString);
            }
        }
        if (str.length() % size > 0) {   //长度不能被整除，剩下的部分单独加入
            split.add(str.substring(str.length() / size * size, str.length()));
        }
        return split;
    }

    public static String stackTraceToString(Exception e) {
        StringBuffer buffer = new StringBuffer(e.toString() + "\n");
        StackTraceElement[] messages = e.getStackTrace();
        int length = messages.length;
        for (int i = 0; i < length; i++) {
            buffer.append("\t" + messages[i].toString() + "\n");
        }
        return buffer.toString();
    }

    /**
     * Lowercase hex padded to even length, with "81" prefixed for 0x80..0xFF and "82" for anything
     * larger; e.g. 0x1A gives "1a", 0x90 gives "8190" and 0x123 gives "820123".
     */
    public static String encodeIntHex(int hexInt) {
        String value = Integer.toHexString(hexInt);
        //补0
        if (value.length() % 2 != 0) {
            value = "0" + value;
        }
        if (hexInt >= 0x80 && hexInt <= 0xFF) {
            value = "81" + value;
        } else if (hexInt > 0xFF) {
            value = "82" + value;
        }
        return value;
    }

    /**
     * Reads the decimal digits of value as hex and returns that number in decimal, padded to even
     * length; e.g. 20 is read as 0x20 and gives "32", and 5 gives "05".
     */
    public static String encodeLengthHex(int value) {
        String data = "" + value;
        int hexInt = Integer.parseInt(data, 16);
        data = hexInt + "";

        if (data.length() % 2 != 0) {
            data = "0" + data;
        }

        Logger.debug("length:" + data);

        return data;
    }

    /**
     * Spaces are removed and letters uppercased before decoding. Null, empty or odd-length input,
     * or any non-hex character, gives null; e.g. "0a 1B" gives {0x0A, 0x1B}.
     */
    public static byte[] hexToBytes(String s) {
        if (s == null) {
            return null;
        } else {
            s = s.replaceAll(" ", "").toUpperCase();
            if (!s.isEmpty() && s.length() % 2 == 0) {
                byte[] result = new byte[s.length() / 2];

                for (int i = 0; i < s.length(); i += 2) {
                    char c1 = s.charAt(i);
                    int hi = HEX_DIGITS.indexOf(c1);
                    if (hi == -1) {
                        return null;
                    }
                    char c2 = s.charAt(i + 1);
                    int lo = HEX_DIGITS.indexOf(c2);
                    if (lo == -1) {
                        return null;
                    }
                    byte b = (byte) ((hi << 4) | lo);
                    result[i / 2] = b;
                }
                return result;
            } else {
                return null;
            }
        }
    }

    /**
     * Uses as many bytes as the hex text needs, in big-endian order; e.g. 0x123 has three digits,
     * so it gives two bytes {0x01, 0x23}. Zero gives one zero byte, and any negative value gives
     * four bytes.
     */
    public static byte[] intToBytes(int value) {
        String hex = Integer.toHexString(value);
        int length = (hex.length() + 1) / 2;
        byte[] bytes = new byte[length];

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((value >>> 8 * (length - 1 - i)) & 0xff);
        }
        return bytes;
    }

    /**
     * Right-aligns the intToBytes output in two bytes, e.g. 0x7F gives {0x00, 0x7F}; values above
     * 0xFFFF give null.
     */
    public static byte[] intToTwoBytes(int value) {
        if (value > 0xFFFF) {
            return null;
        }
        byte[] initial = intToBytes(value);
        byte[] result = new byte[2];
        System.arraycopy(initial, 0, result, 2 - initial.length, initial.length);
        return result;
    }

    public static byte[] longToBytes(long x) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(x);
        return buffer.array();
    }

    public static byte[] shortToBytes(short x) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort(x);
        return buffer.array();
    }

    /**
     * Reads the first two bytes big-endian and sign-extends them, so {0xFF, 0xFE} gives -2; a
     * source shorter than two bytes throws.
     */
    public static int bytesToShort(byte[] source) {
        ByteBuffer buffer = ByteBuffer.wrap(source, 0, 2);
        return buffer.getShort();
    }

    /**
     * Below 128 the length is a single byte; otherwise the first byte is 0x80 plus the count of
     * length bytes from intToBytes. E.g. 200 gives {0x81, 0xC8} and 300 gives {0x82, 0x01, 0x2C}.
     */
    public static byte[] encodeBerLength(int length) {
        int n = length;
        byte[] buffer;

        if (n < 128) {
            buffer = new byte[1];
            buffer[0] = (byte) n;
        } else {
            byte[] data = intToBytes(n);
            buffer = new byte[1 + data.length];
            System.arraycopy(data, 0, buffer, 1, data.length);
            buffer[0] = (byte) (0x80 | data.length);
        }

        return buffer;
    }

    public static int toUnsignedInt(byte x) {
        return (int) x & 0x00FF;
    }

    /**
     * b0 is added as a signed value: 0x01 and 0x7F give 0x017F, while 0x01 and 0x80 give 0x0080.
     */
    public static short makeShort(byte b1, byte b0) {
        return (short) ((b1 << 8) + b0);
    }

    public static String bytesToHexString(byte[] arr) {
        return toHexString(arr);
    }

    public static String toHex(byte[] arr) {
        return toHexString(arr);
    }

    /**
     * Hex of at most the first maxBytes bytes, for log lines; null gives "".
     */
    public static String toHex(byte[] arr, int maxBytes) {
        if (arr == null) {
            return "";
        }
        return toHexString(Arrays.copyOf(arr, Math.min(arr.length, maxBytes)));
    }

    public static String toHexString(byte[] arr, int maxBytes) {
        return toHex(arr, maxBytes);
    }

    public static String toHexTruncated(byte[] arr, int maxBytes) {
        return toHex(arr, maxBytes);
    }

    public static String toHexLimited(byte[] arr, int maxBytes) {
        return toHex(arr, maxBytes);
    }

    /**
     * length bytes of source from offset, e.g. copyRange(data, 14, 256) for the text block of an
     * ID card record.
     */
    public static byte[] copyRange(byte[] source, int offset, int length) {
        // Past the end of source the copy is padded with zeros; an offset beyond source.length
        // throws.
        return Arrays.copyOfRange(source, offset, offset + length);
    }

    public static byte[] subBytes(byte[] source, int offset, int length) {
        return copyRange(source, offset, length);
    }

    public static byte[] parseHexToBytes(String s) {
        return hexToBytes(s);
    }

    /**
     * "04" gives 4, "1A" gives 26.
     */
    public static int hexToInt(String hex) {
        // Surrounding whitespace is trimmed; text that is not hex, or that exceeds
        // Integer.MAX_VALUE such as "80000000", throws NumberFormatException.
        return Integer.parseInt(hex.trim(), 16);
    }

    public static int hex2Int(String hex) {
        return hexToInt(hex);
    }

    /**
     * Big-endian and unsigned, e.g. the status word {0x90, 0x00} gives 0x9000.
     */
    public static int bytesToInt(byte[] source) {
        // With more than four bytes the earlier ones shift out and only the last four count; an
        // empty array gives 0.
        int value = 0;
        for (byte b : source) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
