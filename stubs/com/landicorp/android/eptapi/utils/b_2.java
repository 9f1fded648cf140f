// Stand-in for the obfuscated com.landicorp.android.eptapi.utils.b_2 (Landi EPT SDK, not served): a
// holder that a device call fills with a boolean.
package com.landicorp.android.eptapi.utils;

public class b_2 {
    private boolean value;

    public void b(boolean value) {
        this.value = value;
    }
}
