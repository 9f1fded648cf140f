// Stand-in for the obfuscated com.landicorp.android.eptapi.utils.n_2 (Landi EPT SDK, not served):
// the argument checks of the SDK.
package com.landicorp.android.eptapi.utils;

public class n_2 {

    public static <T> T p(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static String k(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("empty string");
        }
        return text;
    }

    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void c(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
