// Stand-in for com.landicorp.pinpad.IntWraper (Landi pinpad SDK, not served): an int a device call
// fills.
package com.landicorp.pinpad;

public class IntWraper {
    private int value;

    public int getIntValue() {
        return value;
    }
}
