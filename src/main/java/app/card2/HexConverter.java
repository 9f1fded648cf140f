/*
 * Converts between byte arrays and uppercase hex text. toHexString writes two digits per byte, and
 * hexToBytes reads digit pairs back using hexDigitValue.
 */
package app.card2;

public abstract class HexConverter {
    public HexConverter() {
    }

    /**
     * length must not exceed bytes.length, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public static String toHexString(byte[] bytes, int length) {
        String result = "";
        String line = "";

        for(int index = 0; index < length; ++index) {
            // Masking with 255 treats the byte as unsigned, so -1 becomes ff, and a single digit
            // gets a leading zero; e.g. {10, -1} with length 2 yields 0AFF.
            String hex = Integer.toHexString(bytes[index] & 255);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }

            if (index % 16 == 0 && line != "") {
                result = result + line;
                line = "";
            }

            line = line + hex.toUpperCase();
        }

        if (line != "") {
            result = result + line;
        }

        return result;
    }

    public static byte hexDigitValue(char c) {
        return (byte)"0123456789ABCDEF".indexOf(c);
    }

    public static byte[] hexToBytes(String hex) {
        if (hex != null && !hex.equals("")) {
            int pos = 0;
            String upper = hex.toUpperCase();
            // Digit pairs are read from the start and an odd final digit is ignored, e.g. ABC
            // gives the single byte 0xAB; lowercase input works because the text is upper-cased
            // first.
            int length = upper.length() / 2;
            char[] chars = upper.toCharArray();
            byte[] bytes = new byte[length];

            for(int index = 0; index < length; ++index) {
                byte high = hexDigitValue(chars[pos]);
                byte low = hexDigitValue(chars[pos + 1]);
                bytes[index] = (byte)(high << 4 | low);
                pos += 2;
            }

            return bytes;
        } else {
            // Both null and empty input give null rather than an empty array.
            return null;
        }
    }
}
