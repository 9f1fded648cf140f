// Stand-in for the obfuscated com.landicorp.android.eptapi.utils.e_2 (Landi EPT SDK, not served):
// keys of the per-package caches, "package|part|part".
package com.landicorp.android.eptapi.utils;

public class e_2 {
    private static final String SEPARATOR = "|";

    public static String a(String owner, String part) {
        return owner + SEPARATOR + part;
    }

    public static String b(String owner, String part1, String part2) {
        return a(a(owner, part1), part2);
    }

    /**
     * Whether key was made by a or b for owner.
     */
    public static boolean d(String key, String owner) {
        return key != null && key.startsWith(owner + SEPARATOR);
    }
}
