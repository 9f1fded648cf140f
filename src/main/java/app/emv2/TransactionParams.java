/*
 * Holds transaction values: two int amounts, a type byte, 3-byte date and time arrays, a 4-byte
 * trace array and a cRFU byte. Array setters pass the existing field array and the input to
 * setBytes, and getters return the field arrays themselves. clone gives the copy its own date,
 * time and trace arrays.
 */
package app.emv2;

import com.landicorp.android.eptapi.utils.d_2;

public class TransactionParams extends d_2 {
/**
 * Amounts are plain ints with no unit or range check in this class.
 */
private int lAmntAuth;
private int lAmntOther;
private byte cTransType;
private byte[] tDate;
private byte[] tTime;
private byte[] tTrace;
private byte cRFU;

public TransactionParams() {
   this.tDate = new byte[3];
   this.tTime = new byte[3];
   this.tTrace = new byte[4];
}

public int getAuthAmount() {
   return this.lAmntAuth;
}

public byte[] getDate() {
   return this.tDate;
}

@Override
public String[] getDeclaredMemberNames() {
   return new String[]{"lAmntAuth", "lAmntOther", "cTransType", "tDate", "tTime", "tTrace", "cRFU"};
}

public int getOtherAmount() {
   return this.lAmntOther;
}

public byte[] getTime() {
   return this.tTime;
}

public byte[] getTrace() {
   return this.tTrace;
}

public byte getTransType() {
   return this.cTransType;
}

public void setAuthAmount(int lAmntAuth) {
   this.lAmntAuth = lAmntAuth;
}

public void setDate(byte[] bs) {
   setBytes(this.tDate, bs);
}

public void setOtherAmount(int lAmntOther) {
   this.lAmntOther = lAmntOther;
}

public void setTime(byte[] bs) {
   setBytes(this.tTime, bs);
}

public void setTrace(byte[] bs) {
   setBytes(this.tTrace, bs);
}

public void setTransType(byte cTransType) {
   this.cTransType = cTransType;
}

@Override
public TransactionParams clone() {
   TransactionParams params;
   try {
      params = (TransactionParams)super.clone();
      params.tDate = tDate.clone();
      params.tTime = tTime.clone();
      params.tTrace = tTrace.clone();
   } catch (CloneNotSupportedException e) {
      e.printStackTrace();
      // A failed clone yields null after the stack trace is printed.
      params = null;
   }

   return params;
}
}
