package app.auth;

/**
 * String checks: isEmpty is null or no characters; isEmpty2 also counts blank text as empty.
 */
public abstract class EmptyChecker {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty2(String s) {
        // trim removes every character up to space, so tabs and newlines alone count as empty.
        return s == null || s.trim().length() == 0;
    }
}
