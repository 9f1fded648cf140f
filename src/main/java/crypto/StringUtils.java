package crypto;

/**
 * String checks used by the loggers.
 */
public final class StringUtils {

    /**
     * Static helpers only; no instances.
     */
    private StringUtils() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
