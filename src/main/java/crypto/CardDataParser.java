package crypto;

/**
 * Reads track 2 (PAN, separator '=' or 'D', YYMM expiry, service code) and masks card numbers.
 */
public class CardDataParser {

    /**
     * The PAN: the digits before the separator.
     */
    public static String extractPan(byte[] track2, int length) {
        // Decoded with the platform charset; only the first length bytes are read.
        String track = new String(track2, 0, length);
        int sep = separator(track);
        // With no separator, the whole track less its trailing F is the PAN.
        return sep < 0 ? BcdUtil.stripPadding(track) : track.substring(0, sep);
    }

    public static String parseCardNo(byte[] track2, int length) {
        return extractPan(track2, length);
    }

    /**
     * YYMM after the separator; null when the track has none.
     */
    public static String extractExpiry(byte[] track2) {
        // Reads the whole array, unlike extractPan, which takes a length.
        String track = new String(track2);
        int sep = separator(track);
        // Needs the four expiry chars: sep + 5 must not exceed the length.
        return sep < 0 || track.length() < sep + 5 ? null : track.substring(sep + 1, sep + 5);
    }

    public static String parseExpireDate(byte[] track2) {
        return extractExpiry(track2);
    }

    /**
     * The three digits after the expiry; null when the track is shorter.
     */
    public static String parseServiceCode(byte[] track2) {
        String track = new String(track2);
        int sep = separator(track);
        // The service code is chars sep + 5 to sep + 7.
        return sep < 0 || track.length() < sep + 8 ? null : track.substring(sep + 5, sep + 8);
    }

    /**
     * With masked true all but the first six and last four digits become '*', e.g.
     * "6222021234567890" gives "622202******7890".
     */
    public static String maskPan(String pan, boolean masked) {
        // Ten digits or fewer come back unmasked, as the first six and last four already cover
        // them.
        if (pan == null || !masked || pan.length() <= 10) {
            return pan;
        }
        StringBuilder sb = new StringBuilder(pan.substring(0, 6));
        for (int i = 6; i < pan.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(pan.substring(pan.length() - 4)).toString();
    }

    public static String maskCardNo(String pan, boolean masked) {
        return maskPan(pan, masked);
    }

    public static String maskCardNumber(String pan, boolean masked) {
        return maskPan(pan, masked);
    }

    private static int separator(String track) {
        for (int i = 0; i < track.length(); i++) {
            char c = track.charAt(i);
            // The first '=', 'D' or 'd' counts as the separator.
            if (c == '=' || c == 'D' || c == 'd') {
                return i;
            }
        }
        return -1;
    }
}
