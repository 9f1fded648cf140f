/*
 * Holds merchant and currency settings: country, acquirer, category and currency codes as byte
 * arrays created in the constructor, plus two exponent bytes. Array setters hand the field's
 * existing array and the input to setBytes, and getters return the field arrays themselves rather
 * than copies. clone gives the copy fresh arrays for the fields it lists, so writes into those
 * arrays on one object do not reach the other.
 */
package app.emv2;

import com.landicorp.android.eptapi.utils.d_2;

public class MerchantInfo extends d_2 {
private byte[] tTmCntrCode;
private byte[] tAquirerID;
private byte[] tMerchCatCode;
private byte[] tTmTransCur;
private byte cTmTransCurExp;
private byte[] tTmRefCurCode;
private byte tTmRefCurExp;
private byte[] tTmRefCurConv;

/**
 * Sizes are fixed here: 2 bytes for each code, 6 for the acquirer and 4 for the conversion value.
 * Both exponent bytes start at 0 by Java default.
 */
public MerchantInfo() {
   this.tTmCntrCode = new byte[2];
   this.tAquirerID = new byte[6];
   this.tMerchCatCode = new byte[2];
   this.tTmTransCur = new byte[2];
   this.tTmRefCurCode = new byte[2];
   this.tTmRefCurConv = new byte[4];
}

public byte[] getAquirerID() {
   return this.tAquirerID;
}

public byte[] getCountryCode() {
   return this.tTmCntrCode;
}

@Override
public String[] getDeclaredMemberNames() {
   return new String[]{"tTmCntrCode", "tAquirerID", "tMerchCatCode", "tTmTransCur", "cTmTransCurExp", "tTmRefCurCode", "tTmRefCurExp", "tTmRefCurConv"};
}

public byte[] getMerchantCategoryCode() {
   return this.tMerchCatCode;
}

public byte[] getReferenceCurrency() {
   return this.tTmRefCurCode;
}

public byte[] getReferenceCurrencyConversion() {
   return this.tTmRefCurConv;
}

public byte getReferenceCurrencyExp() {
   return this.tTmRefCurExp;
}

public byte[] getTransactionCurrency() {
   return this.tTmTransCur;
}

public byte getTransactionCurrencyExp() {
   return this.cTmTransCurExp;
}

public void setAquirerID(byte[] bs) {
   // The field array itself is passed, so the object keeps the same array, and a reference
   // obtained earlier from getAquirerID sees whatever setBytes writes into it.
   setBytes(this.tAquirerID, bs);
}

public void setCountryCode(byte[] bs) {
   setBytes(this.tTmCntrCode, bs);
}

public void setMerchantCategoryCode(byte[] bs) {
   setBytes(this.tMerchCatCode, bs);
}

public void setReferenceCurrency(byte[] tTmRefCurCode) {
   this.tTmRefCurCode = tTmRefCurCode;
}

public void setReferenceCurrencyConversion(byte[] bs) {
   setBytes(this.tTmRefCurConv, bs);
}

public void setReferenceCurrencyExp(byte tTmRefCurExp) {
   this.tTmRefCurExp = tTmRefCurExp;
}

public void setTransactionCurrency(byte[] bs) {
   setBytes(this.tTmTransCur, bs);
}

public void setTransactionCurrencyExp(byte cTmTransCurExp) {
   this.cTmTransCurExp = cTmTransCurExp;
}

@Override
public MerchantInfo clone() {
   MerchantInfo info;
   try {
      info = (MerchantInfo)super.clone();
      info.tTmCntrCode = tTmCntrCode.clone();
      info.tAquirerID = tAquirerID.clone();
      info.tMerchCatCode = tMerchCatCode.clone();
      info.tTmTransCur = tTmTransCur.clone();
      info.tTmRefCurConv = tTmRefCurConv.clone();
   } catch (CloneNotSupportedException e) {
      e.printStackTrace();
      // A failed clone returns null after printing the stack trace.
      info = null;
   }

   return info;
}
}
