// Stand-in for com.pos.sdk.emvcore.PosTermInfo (POS SDK, not served): transaction options of the
// EMV kernel.
package com.pos.sdk.emvcore;

public class PosTermInfo {
    public byte bTermEcSpt;
    public byte bExceptionFile;
    public byte bForcedOnline;
    public byte bSurportPSESel;
    public byte bBypassPIN;
    public byte bTransType;
    public byte bHolderConfirm;

    @Override
    public String toString() {
        return "PosTermInfo{ec=" + bTermEcSpt + ", exceptionFile=" + bExceptionFile + ", forcedOnline="
                + bForcedOnline + ", pse=" + bSurportPSESel + ", bypassPin=" + bBypassPIN + ", transType="
                + bTransType + ", holderConfirm=" + bHolderConfirm + "}";
    }
}
