// Stand-in for com.landicorp.android.eptapi.utils.IntegerBuffer (Landi EPT SDK, not served): a
// holder that a device call fills with an int.
package com.landicorp.android.eptapi.utils;

public class IntegerBuffer {
    private int value;

    public void b(int value) {
        this.value = value;
    }

    public int a() {
        return value;
    }
}
