// Stand-in for com.pax.api.MessageChecker (PAX SDK, not served): whether an exception was given a
// message text.
package com.pax.api;

public class MessageChecker {
    public static boolean isValid(String code) {
        return code != null && !code.trim().isEmpty();
    }
}
