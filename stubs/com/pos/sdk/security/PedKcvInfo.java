// Stand-in for com.pos.sdk.security.PedKcvInfo (POS SDK, not served): how a written key is checked.
package com.pos.sdk.security;

import java.util.Arrays;

public class PedKcvInfo {
    public final int mode;
    public final byte[] checkValue;

    public PedKcvInfo(int mode, byte[] checkValue) {
        this.mode = mode;
        this.checkValue = checkValue;
    }

    @Override
    public String toString() {
        return "PedKcvInfo{mode=" + mode + ", checkValue=" + Arrays.toString(checkValue) + "}";
    }
}
