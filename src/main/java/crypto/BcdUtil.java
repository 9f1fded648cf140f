package crypto;

import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Helpers of the EMV and PIN pad code: BER-TLV building and parsing with two-byte tags held in a
 * short (0x9F26 as (short) -24794), amounts, padding, system properties.
 */
public class BcdUtil {
    /**
     * Set by onTransferStart and cleared by onTransferStop and reset; volatile so a write on one
     * thread is seen on the others.
     */
    private static volatile boolean transferring;

    /**
     * Writes tag, length and length bytes of value from valueOffset into out at outOffset and gives
     * the offset after them. Tags above 0xFF take two bytes; lengths above 127 take the 0x81/0x82
     * form.
     */
    public static int appendTlv(short tag, byte[] value, int valueOffset, byte[] out, int outOffset, int length) {
        int pos = outOffset;
        // Tags above 0xFF come out as two bytes, high byte first, e.g. 0x9F26 gives 9F 26.
        for (byte b : tagToBytes(tag)) {
            out[pos++] = b;
        }
        // Lengths above 255 take 0x82 plus two bytes, e.g. 300 gives 82 01 2C.
        if (length > 0xFF) {
            out[pos++] = (byte) 0x82;
            out[pos++] = (byte) (length >> 8);
        } else if (length > 0x7F) {
            out[pos++] = (byte) 0x81;
        }
        // Always the low byte; in the short form it is the whole length.
        out[pos++] = (byte) length;
        System.arraycopy(value, valueOffset, out, pos, length);
        // The offset after the value, so the next TLV can be written from there.
        return pos + length;
    }

    public static int packTlv(short tag, byte[] value, int valueOffset, byte[] out, int outOffset, int length) {
        return appendTlv(tag, value, valueOffset, out, outOffset, length);
    }

    /**
     * The TLV at offset as {tag, value offset, value length}; a tag whose low five bits are all set
     * continues into a second byte. An empty array when the buffer ends inside the tag or length.
     */
    public static short[] parseTlv(byte[] buffer, int offset) {
        int pos = offset;
        if (pos >= buffer.length) {
            return new short[0];
        }
        int tag = buffer[pos++] & 0xFF;
        // Only one more tag byte is read, e.g. 9F 26 gives 0x9F26.
        if ((tag & 0x1F) == 0x1F) {
            if (pos >= buffer.length) {
                return new short[0];
            }
            tag = (tag << 8) | (buffer[pos++] & 0xFF);
        }
        if (pos >= buffer.length) {
            return new short[0];
        }
        int length = buffer[pos++] & 0xFF;
        if (length > 0x80) {
            int n = length & 0x7F;
            // More than two length bytes, or length bytes past the buffer end, give an empty
            // array.
            if (n > 2 || pos + n > buffer.length) {
                return new short[0];
            }
            length = 0;
            for (int i = 0; i < n; i++) {
                length = (length << 8) | (buffer[pos++] & 0xFF);
            }
        }
        // Held as short, so a tag above 0x7FFF comes out negative (0x9F26 as -24794); mask with
        // 0xFFFF to compare.
        return new short[]{(short) tag, (short) pos, (short) length};
    }

    public static byte[] tagToBytes(short tag) {
        // The mask stops a negative short, such as (short) 0x9F26, from failing the > 0xFF test.
        int t = tag & 0xFFFF;
        return t > 0xFF ? new byte[]{(byte) (t >> 8), (byte) t} : new byte[]{(byte) t};
    }

    /**
     * The amount for the EMV kernel: the digits left-padded with zeros to 12, e.g. "100" gives
     * "000000000100".
     */
    public static String formatAmount(String amount) {
        // Null counts as "0"; text longer than 12 is left as it is.
        return leftPad(amount == null ? "0" : amount.trim(), 12);
    }

    /**
     * An amount in fen shown in yuan, e.g. "1234" gives "12.34" and "5" gives "0.05".
     */
    public static String formatDisplayAmount(String fen) {
        // Padding to 3 keeps a digit before the point: "5" becomes "005", then "0.05".
        String digits = leftPad(fen == null ? "0" : fen.trim(), 3);
        return digits.substring(0, digits.length() - 2) + "." + digits.substring(digits.length() - 2);
    }

    /**
     * The PAN of tag 5A without its trailing F padding.
     */
    public static String stripPadding(String hex) {
        int end = hex.length();
        // Both cases of F go; a string of only F gives "".
        while (end > 0 && (hex.charAt(end - 1) == 'F' || hex.charAt(end - 1) == 'f')) {
            end--;
        }
        return hex.substring(0, end);
    }

    public static String trimPadding(String hex) {
        return stripPadding(hex);
    }

    /**
     * text left-padded with zeros to length; longer text is left as it is.
     */
    public static String leftPad(String text, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = text.length(); i < length; i++) {
            sb.append('0');
        }
        return sb.append(text).toString();
    }

    public static String padLeft(String text, int length) {
        return leftPad(text, length);
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            // Reached by reflection; any failure gives defaultValue.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Sets a system property; only a system app may, so a refusal is ignored.
     */
    public static void setProperty(String key, String value) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method set = c.getMethod("set", String.class, String.class);
            set.invoke(null, key, value);
        } catch (Exception ignored) {
        }
    }

    /**
     * Gives the calling worker thread a Looper, so listeners it calls may create Handlers.
     */
    public static void prepare() {
        // Looper.prepare throws if the thread already has a Looper, hence the check.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
    }

    public static void onTransferStart() {
        transferring = true;
    }

    public static void onTransferStop() {
        transferring = false;
    }

    public static void reset() {
        transferring = false;
    }
}
