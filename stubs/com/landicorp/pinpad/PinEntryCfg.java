// Stand-in for com.landicorp.pinpad.PinEntryCfg (Landi pinpad SDK, not served): how a PIN entry
// runs.
package com.landicorp.pinpad;

public class PinEntryCfg {
    public byte mPinEntryWorkMode;
    public KeyHandle mPinKey;
    public byte[] mCardNo;
    public byte[] mPinLenList;
    public byte mPinBlockFormat;
    public byte mPinEncMode;
    public int mTimeoutBetweenPinKeys;
    public int mPinEntryTimeout;
    public int mReactionMode;

    public PinEntryCfg(byte workMode, KeyHandle pinKey, byte[] cardNo, byte[] pinLenList) {
        this.mPinEntryWorkMode = workMode;
        this.mPinKey = pinKey;
        this.mCardNo = cardNo;
        this.mPinLenList = pinLenList;
    }

    public PinEntryCfg(byte workMode, KeyHandle pinKey, byte[] cardNo, byte[] pinLenList,
                       byte pinBlockFormat, byte pinEncMode, int timeoutBetweenPinKeys,
                       int pinEntryTimeout, int reactionMode) {
        this(workMode, pinKey, cardNo, pinLenList);
        this.mPinBlockFormat = pinBlockFormat;
        this.mPinEncMode = pinEncMode;
        this.mTimeoutBetweenPinKeys = timeoutBetweenPinKeys;
        this.mPinEntryTimeout = pinEntryTimeout;
        this.mReactionMode = reactionMode;
    }
}
