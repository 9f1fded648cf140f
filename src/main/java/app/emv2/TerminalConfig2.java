/*
 * Holds terminal settings as public fields: a type byte, capability arrays of 3 and 5 bytes, a run
 * of single-byte switches, a 3-byte entry-mode array, a 20-byte hash value and a 2-byte tRFU
 * array. Each byte setter stores its argument as is. Each array setter passes the existing field
 * array and the input to setBytes, so the field keeps the array object created in the constructor.
 * getDeclaredMemberNames lists the fields in declaration order, and clone gives the copy fresh
 * capability, entry-mode and hash arrays.
 */
package app.emv2;

import com.landicorp.android.eptapi.utils.d_2;

public class TerminalConfig2 extends d_2 {
/**
 * Fields are public, so code can change them directly as well as through the setters, which for
 * arrays means bypassing setBytes.
 */
public byte cTmType;
public byte[] tTmCap;
public byte[] tTmCapAd;
public byte cSupPSESelect;
public byte cSupAppConfirm;
public byte cSupAppDispOrder;
public byte cSupMulLang;
public byte cSupIssCertCheck;
public byte cSupDDOLFlg;
public byte cSupBypassPIN;
public byte cSupFlrLmtCheck;
public byte cSupRndOnlineSlt;
public byte cSupVeloCheck;
public byte cSupTransLog;
public byte cSupExcptCheck;
public byte cTmRmCheckFlg;
public byte cSupTmActionCode;
public byte cSupForceOnline;
public byte cSupForceAccept;
public byte cSupAdvice;
public byte cSupIssVoiceRef;
public byte cSupCardVoiceRef;
public byte cSupBatchCollect;
public byte cSupOnlineCollect;
public byte cSupTDOLFlg;
public byte[] cPOSEntryMode;
public byte[] tHashVal;
/**
 * tRFU has no getter or setter; it is reached only through the public field and the names list.
 */
public byte[] tRFU;

/**
 * Byte fields start at 0 by Java default, so only the arrays need creating here.
 */
public TerminalConfig2() {
   this.tTmCap = new byte[3];
   this.tTmCapAd = new byte[5];
   this.cPOSEntryMode = new byte[3];
   this.tHashVal = new byte[20];
   this.tRFU = new byte[2];
}

public byte[] getHashValue() {
   // The internal 20-byte array is returned, not a copy, so writing into the result changes the
   // configuration. getPOSEntryMode, getTmCap and getTmCapAd behave the same way.
   return this.tHashVal;
}

public byte[] getPOSEntryMode() {
   return this.cPOSEntryMode;
}

public byte getSupAdvice() {
   return this.cSupAdvice;
}

public byte getSupAppConfirm() {
   return this.cSupAppConfirm;
}

public byte getSupAppDispOrder() {
   return this.cSupAppDispOrder;
}

public byte getSupBatchCollect() {
   return this.cSupBatchCollect;
}

public byte getSupBypassPIN() {
   return this.cSupBypassPIN;
}

public byte getSupCardVoiceRef() {
   return this.cSupCardVoiceRef;
}

public byte getSupDDOLFlag() {
   // Returns cSupDDOLFlg. The method name spells Flag in full while the field uses Flg, as with
   // the TDOL pair and getTmRmCheckFlag.
   return this.cSupDDOLFlg;
}

public byte getSupExcptCheck() {
   return this.cSupExcptCheck;
}

public byte getSupFlrLmtCheck() {
   return this.cSupFlrLmtCheck;
}

public byte getSupForceAccept() {
   return this.cSupForceAccept;
}

public byte getSupForceOnline() {
   return this.cSupForceOnline;
}

public byte getSupIssCertCheck() {
   return this.cSupIssCertCheck;
}

public byte getSupIssVoiceRef() {
   return this.cSupIssVoiceRef;
}

public byte getSupMulLang() {
   return this.cSupMulLang;
}

public byte getSupOnlineCollect() {
   return this.cSupOnlineCollect;
}

public byte getSupPSESelect() {
   return this.cSupPSESelect;
}

public byte getSupRndOnlineSlt() {
   return this.cSupRndOnlineSlt;
}

public byte getSupTDOLFlag() {
   return this.cSupTDOLFlg;
}

public byte getSupTmActionCode() {
   return this.cSupTmActionCode;
}

public byte getSupTransLog() {
   return this.cSupTransLog;
}

public byte getSupVeloCheck() {
   return this.cSupVeloCheck;
}

public byte[] getTmCap() {
   return this.tTmCap;
}

public byte[] getTmCapAd() {
   return this.tTmCapAd;
}

public byte getTmRmCheckFlag() {
   return this.cTmRmCheckFlg;
}

public byte getTmType() {
   return this.cTmType;
}

public void setHashValue(byte[] bs) {
   // setBytes receives the existing field array and the input. The field reference is never
   // replaced, so an array returned earlier by getHashValue still belongs to this object.
   setBytes(this.tHashVal, bs);
}

public void setPOSEntryMode(byte[] bs) {
   setBytes(this.cPOSEntryMode, bs);
}

public void setSupAdvice(byte cSupAdvice) {
   // Byte setters do no range check; any byte value is stored as given.
   this.cSupAdvice = cSupAdvice;
}

public void setSupAppConfirm(byte cSupAppConfirm) {
   this.cSupAppConfirm = cSupAppConfirm;
}

public void setSupAppDispOrder(byte cSupAppDispOrder) {
   this.cSupAppDispOrder = cSupAppDispOrder;
}

public void setSupBatchCollect(byte cSupBatchCollect) {
   this.cSupBatchCollect = cSupBatchCollect;
}

public void setSupBypassPIN(byte cSupBypassPIN) {
   this.cSupBypassPIN = cSupBypassPIN;
}

public void setSupCardVoiceRef(byte cSupCardVoiceRef) {
   this.cSupCardVoiceRef = cSupCardVoiceRef;
}

public void setSupDDOLFlag(byte cSupDDOLFlg) {
   this.cSupDDOLFlg = cSupDDOLFlg;
}

public void setSupExcptCheck(byte cSupExcptCheck) {
   this.cSupExcptCheck = cSupExcptCheck;
}

public void setSupFlrLmtCheck(byte cSupFlrLmtCheck) {
   this.cSupFlrLmtCheck = cSupFlrLmtCheck;
}

public void setSupForceAccept(byte cSupForceAccept) {
   this.cSupForceAccept = cSupForceAccept;
}

public void setSupForceOnline(byte cSupForceOnline) {
   this.cSupForceOnline = cSupForceOnline;
}

public void setSupIssCertCheck(byte cSupIssCertCheck) {
   this.cSupIssCertCheck = cSupIssCertCheck;
}

public void setSupIssVoiceRef(byte cSupIssVoiceRef) {
   this.cSupIssVoiceRef = cSupIssVoiceRef;
}

public void setSupMulLang(byte cSupMulLang) {
   this.cSupMulLang = cSupMulLang;
}

public void setSupOnlineCollect(byte cSupOnlineCollect) {
   this.cSupOnlineCollect = cSupOnlineCollect;
}

public void setSupPSESelect(byte cSupPSESelect) {
   this.cSupPSESelect = cSupPSESelect;
}

public void setSupRndOnlineSlt(byte cSupRndOnlineSlt) {
   this.cSupRndOnlineSlt = cSupRndOnlineSlt;
}

public void setSupTDOLFlag(byte cSupTDOLFlg) {
   this.cSupTDOLFlg = cSupTDOLFlg;
}

public void setSupTmActionCode(byte cSupTmActionCode) {
   this.cSupTmActionCode = cSupTmActionCode;
}

public void setSupTransLog(byte cSupTransLog) {
   this.cSupTransLog = cSupTransLog;
}

public void setSupVeloCheck(byte cSupVeloCheck) {
   this.cSupVeloCheck = cSupVeloCheck;
}

public void setTmCap(byte[] bs) {
   setBytes(this.tTmCap, bs);
}

public void setTmCapAd(byte[] bs) {
   setBytes(this.tTmCapAd, bs);
}

public void setTmRmCheckFlag(byte cTmRmCheckFlg) {
   this.cTmRmCheckFlg = cTmRmCheckFlg;
}

public void setTmType(byte cTmType) {
   this.cTmType = cTmType;
}

@Override
public String[] getDeclaredMemberNames() {
   // Order matches the field declarations one for one, from cTmType through tRFU, 28 names in all.
   return new String[]{"cTmType", "tTmCap", "tTmCapAd", "cSupPSESelect", "cSupAppConfirm", "cSupAppDispOrder", "cSupMulLang", "cSupIssCertCheck", "cSupDDOLFlg", "cSupBypassPIN", "cSupFlrLmtCheck", "cSupRndOnlineSlt", "cSupVeloCheck", "cSupTransLog", "cSupExcptCheck", "cTmRmCheckFlg", "cSupTmActionCode", "cSupForceOnline", "cSupForceAccept", "cSupAdvice", "cSupIssVoiceRef", "cSupCardVoiceRef", "cSupBatchCollect", "cSupOnlineCollect", "cSupTDOLFlg", "cPOSEntryMode", "tHashVal", "tRFU"};
}

@Override
public TerminalConfig2 clone() {
   TerminalConfig2 config;
   try {
      config = (TerminalConfig2)super.clone();
      // Each of these arrays gets its own copy, so writes into the clone's arrays leave this
      // configuration untouched.
      config.tTmCap = tTmCap.clone();
      config.tTmCapAd = tTmCapAd.clone();
      config.cPOSEntryMode = cPOSEntryMode.clone();
      config.tHashVal = tHashVal.clone();
   } catch (CloneNotSupportedException e) {
      e.printStackTrace();
      // On failure the stack trace is printed and null is returned, so callers must check for it.
      config = null;
   }

   return config;
}
}
