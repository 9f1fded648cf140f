package crypto;

/**
 * Text forms of EMV tags and values for logs and online messages.
 */
public class TagFormatter {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex of the tag bytes, separated by spaces when spaced is true.
     */
    public static String formatTag(byte[] tag, boolean spaced) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tag.length; i++) {
            if (spaced && i > 0) {
                sb.append(' ');
            }
            // The mask keeps the index within 0 to 15 for negative bytes.
            sb.append(DIGITS[(tag[i] >> 4) & 0x0F]).append(DIGITS[tag[i] & 0x0F]);
        }
        return sb.toString();
    }

    public static String formatValue(byte[] value) {
        // Same hex as a tag, with no spaces.
        return formatTag(value, false);
    }

    /**
     * Track 2 from tag 57 as hex digits: the separator D becomes '=' and the F padding goes, e.g.
     * "6222021234567890D2512101F" gives "6222021234567890=2512101".
     */
    public static String formatTrack2(String hex) {
        // Padding goes first, so only trailing F is removed; a D among the digits then becomes
        // '='.
        return BcdUtil.stripPadding(hex).replace('D', '=').replace('d', '=');
    }
}
