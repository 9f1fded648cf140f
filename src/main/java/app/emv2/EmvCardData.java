/*
 * Holds transaction and card values as outcome, mode and type bytes, flag bytes listed beside the
 * values they go with, fixed-length arrays, and variable-length values each kept in a fixed buffer
 * beside a length byte. The class has no setters, so the fields are only read in this file.
 * Getters for variable-length values pass the buffer and its length byte to c_2.t, while getters
 * for fixed-length values return the buffer itself. getDeclaredMemberNames lists the fields in an
 * order of its own, and clone returns the copy from super.clone.
 */
package app.emv2;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

public class EmvCardData extends d_2 {
private byte cCID;
private byte cCVMOutcome;
private byte cFlgAC;
private byte cFlgAIP;
private byte cFlgATC;
private byte cFlgCID;
private byte cFlgCVMR;
private byte cFlgExpDate;
private byte cFlgIssCTIndex;
private byte cFlgPANSN;
private byte cFlgTVR;
private byte cIssCTIndex;
private byte cLenAID;
private byte cLenAPN;
private byte cLenAppLabel;
private byte cLenDDTrack1;
private byte cLenDDTrack2;
private byte cLenDFName;
private byte cLenIssAppData;
private byte cLenMagTrack1;
private byte cLenMagTrack2;
private byte cLenPAN;
private byte cLenThirdParty;
private byte cLenTrack2;
private byte cPANSN;
private byte cTranMode;
private byte cTranOutcome;
private byte cTransType;
private byte[] tDFName = new byte[16];
private byte[] tAID = new byte[16];
private byte[] tAppLabel = new byte[16];
private byte[] tAPN = new byte[16];
private byte[] tThirdParty = new byte[32];
private byte[] tMagTrack1 = new byte[80];
private byte[] tMagTrack2 = new byte[40];
private byte[] tDDTrack1 = new byte[49];
private byte[] tDDTrack2 = new byte[17];
private byte[] tTrack2 = new byte[19];
private byte[] tAC = new byte[8];
private byte[] tIssAppData = new byte[32];
private byte[] tATC = new byte[2];
private byte[] tTVR = new byte[5];
private byte[] tUnpreNumber = new byte[4];
private byte[] tTransCur = new byte[2];
private byte[] tDate = new byte[3];
private byte[] tAmount_AuthN = new byte[6];
private byte[] tTmCntrCode = new byte[2];
private byte[] tCVMR = new byte[3];
private byte[] tAIP = new byte[2];
private byte[] tPAN = new byte[10];
private byte[] tExpDate = new byte[3];

public EmvCardData() {
}

public byte getFlgAC() {
   return this.cFlgAC;
}

/**
 * Returns the internal 8-byte buffer, not a copy, so writing into the result changes this object.
 * The same holds for every getter here that returns a field array directly.
 */
public byte[] getAC() {
   return this.tAC;
}

public byte getFlgAIP() {
   return this.cFlgAIP;
}

public byte[] getAIP() {
   return this.tAIP;
}

public byte[] getAID() {
   // The length byte goes to c_2.t unmasked. Every buffer here is at most 80 bytes, so any length
   // that fits its buffer is below 128 and stays positive as a signed byte.
   return c_2.t(this.tAID, 0, this.cLenAID);
}

public byte[] getAPN() {
   return c_2.t(this.tAPN, 0, this.cLenAPN);
}

public byte[] getATC() {
   return this.tATC;
}

public byte[] getAppLabel() {
   return c_2.t(this.tAppLabel, 0, this.cLenAppLabel);
}

/**
 * The 6-byte amount buffer is returned as stored, with no conversion to a number.
 */
public byte[] getAuthAmount() {
   return this.tAmount_AuthN;
}

public byte getCID() {
   return this.cCID;
}

public byte getCVMOutcome() {
   return this.cCVMOutcome;
}

public byte[] getCVMR() {
   return this.tCVMR;
}

public byte[] getDDTrack1() {
   return c_2.t(this.tDDTrack1, 0, this.cLenDDTrack1);
}

public byte[] getDDTrack2() {
   return c_2.t(this.tDDTrack2, 0, this.cLenDDTrack2);
}

public byte[] getDFName() {
   return c_2.t(this.tDFName, 0, this.cLenDFName);
}

public byte[] getDate() {
   return this.tDate;
}

@Override
public String[] getDeclaredMemberNames() {
   // Names run in a different order from the field declarations. For example, cTranOutcome comes
   // first here though cCID is declared first, and each flag sits just before its value, such as
   // cFlgAC before tAC and cLenPAN before tPAN.
   return new String[]{"cTranOutcome", "cCVMOutcome", "cTranMode", "cLenDFName", "tDFName", "cLenAID", "tAID", "cLenAppLabel", "tAppLabel", "cLenAPN", "tAPN", "cFlgIssCTIndex", "cIssCTIndex", "cLenThirdParty", "tThirdParty", "cLenMagTrack1", "tMagTrack1", "cLenMagTrack2", "tMagTrack2", "cLenDDTrack1", "tDDTrack1", "cLenDDTrack2", "tDDTrack2", "cLenTrack2", "tTrack2", "cFlgAC", "tAC", "cFlgCID", "cCID", "cLenIssAppData", "tIssAppData", "cFlgATC", "tATC", "cFlgTVR", "tTVR", "tUnpreNumber", "tTransCur", "cTransType", "tDate", "tAmount_AuthN", "tTmCntrCode", "cFlgCVMR", "tCVMR", "cFlgAIP", "tAIP", "cLenPAN", "tPAN", "cFlgPANSN", "cPANSN", "cFlgExpDate", "tExpDate"};
}

public byte[] getExpireDate() {
   return this.tExpDate;
}

public byte[] getIssAppData() {
   // Up to 32 bytes are held; cLenIssAppData decides how many of them are passed along.
   return c_2.t(this.tIssAppData, 0, this.cLenIssAppData);
}

public byte getIssCTIndex() {
   return this.cIssCTIndex;
}

public byte[] getMagTrack1() {
   return c_2.t(this.tMagTrack1, 0, this.cLenMagTrack1);
}

public byte[] getMagTrack2() {
   return c_2.t(this.tMagTrack2, 0, this.cLenMagTrack2);
}

public byte[] getPAN() {
   return c_2.t(this.tPAN, 0, this.cLenPAN);
}

public byte getPANSN() {
   return this.cPANSN;
}

public byte[] getTVR() {
   return this.tTVR;
}

public byte[] getTermCountryCode() {
   return this.tTmCntrCode;
}

public byte[] getThirdParty() {
   return c_2.t(this.tThirdParty, 0, this.cLenThirdParty);
}

public byte[] getTrack2() {
   return c_2.t(this.tTrack2, 0, this.cLenTrack2);
}

public byte[] getTransCurrency() {
   return this.tTransCur;
}

public byte getTransMode() {
   return this.cTranMode;
}

public byte getTransOutcome() {
   return this.cTranOutcome;
}

public byte getTransType() {
   return this.cTransType;
}

public byte[] getUnpreNumber() {
   return this.tUnpreNumber;
}

/**
 * Each Flg getter returns the flag byte as stored, with no check against the value it is paired
 * with.
 */
public byte getFlgATC() {
   return this.cFlgATC;
}

public byte getFlgCID() {
   return this.cFlgCID;
}

public byte getFlgCVMR() {
   return this.cFlgCVMR;
}

public byte getFlgExpDate() {
   return this.cFlgExpDate;
}

public byte getFlgIssCTIndex() {
   return this.cFlgIssCTIndex;
}

public byte getFlgPANSN() {
   return this.cFlgPANSN;
}

public byte getFlgTVR() {
   return this.cFlgTVR;
}

@Override
public EmvCardData clone() {
   EmvCardData data;
   try {
      data = (EmvCardData)super.clone();
   } catch (CloneNotSupportedException e) {
      e.printStackTrace();
      // On failure the stack trace is printed and null is returned, so callers must check the
      // result.
      data = null;
   }

   return data;
}
}
