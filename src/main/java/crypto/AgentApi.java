package crypto;

/**
 * Checks that the POS service on the terminal is recent enough for the key store calls.
 */
public class AgentApi {
    /**
     * The system property the POS service publishes its version under (ServiceManager sets it).
     */
    public static final String VERSION_PROPERTY = "sys.pos.main_sdk_version";

    /**
     * Throws IllegalStateException unless the service version is at least required, e.g.
     * "2.0.17_20161222"; versions compare part by part on their digits.
     */
    public static void checkVersion(String required) {
        String version = BcdUtil.getSystemProperty(VERSION_PROPERTY, "");
        // An unset or empty property always throws, whatever required is.
        if (version == null || version.isEmpty() || compare(version, required) < 0) {
            throw new IllegalStateException(i18n.Messages.getInstance().localize(
                    "POS服务版本过低，需要" + required, "The POS service is older than " + required));
        }
    }

    private static int compare(String a, String b) {
        // Splits on dots and underscores, e.g. "2.0.17_20161222" gives 2, 0, 17 and 20161222.
        String[] pa = a.split("[._]");
        String[] pb = b.split("[._]");
        // A missing part counts as 0, so "2.0" equals "2.0.0".
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? digits(pa[i]) : 0;
            long y = i < pb.length ? digits(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long digits(String part) {
        // Non-digits are dropped, so "17a" reads as 17 and a part with no digits reads as 0.
        String d = part.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }
}
