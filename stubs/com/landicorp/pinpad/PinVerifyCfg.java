// Stand-in for com.landicorp.pinpad.PinVerifyCfg (Landi pinpad SDK, not served): how an offline PIN
// is verified with the card.
package com.landicorp.pinpad;

public class PinVerifyCfg {
    public int mIcCardToken;
    public byte mFmtOfPin;
    public byte mVerifyCmdFmt;
    public byte[] mRandom;
    public PinEncPublicKey mPinKey;

    /**
     * The card's public key that enciphers the PIN.
     */
    public static class PinEncPublicKey {
    }
}
