// Stand-in for com.pos.sdk.emvcore.PosEmvAppList (POS SDK, not served): the terminal parameters of
// one EMV application (AID).
package com.pos.sdk.emvcore;

public class PosEmvAppList {
    public byte[] AID = new byte[16];
    public byte AidLen;
    public byte SelFlag;
    public byte[] Version = new byte[2];
    public byte[] TACDefault = new byte[5];
    public byte[] TACOnline = new byte[5];
    public byte[] TACDenial = new byte[5];
    public int FloorLimit;
    public int Threshold;
    public byte TargetPer;
    public byte MaxTargetPer;
    public byte[] dDOL = new byte[256];
    public byte OnlinePinSpt;
    public byte ucECTSIFlg;
    public byte ucECTSIVal;
    public byte ucECTTLFlg;
    public int ulECTTLVal;
    public byte IfContactlessOfflineTransMoneyLimitExist;
    public int ContactlessOfflineTransMoneyLimit;
    public byte IfContactlessTransMoneyLimitExist;
    public int ContactlessTransMoneyLimit;
    public byte IfTermDoCvmMoneyLimitExist;
    public int TermDoCvmMoneyLimit;
    public byte RandTransSel;
    public byte VelocityCheck;
    public byte FloorLimitCheck;
    public int TermLeastTransLimit;
}
