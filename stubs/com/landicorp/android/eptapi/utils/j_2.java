// Stand-in for the obfuscated com.landicorp.android.eptapi.utils.j_2 (Landi EPT SDK, not served): a
// holder that a device call fills with a long.
package com.landicorp.android.eptapi.utils;

public class j_2 {
    private long value;

    public void b(long value) {
        this.value = value;
    }
}
