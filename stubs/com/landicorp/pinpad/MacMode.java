// Stand-in for com.landicorp.pinpad.MacMode (Landi pinpad SDK, not served).
package com.landicorp.pinpad;

public class MacMode {
    public final byte mAlgorithm;
    public final byte mMode;
    public final byte mPadding;
    public final boolean mFinal;

    public MacMode(byte algorithm, byte mode, byte padding, boolean isFinal) {
        this.mAlgorithm = algorithm;
        this.mMode = mode;
        this.mPadding = padding;
        this.mFinal = isFinal;
    }
}
