/*
 * Keeps a key record in fixed-size buffers: a 5-byte identifier, an index, a modulus of up to 248
 * bytes and an exponent of up to 3 bytes, each of these two with a length byte, a 4-byte expiry
 * date, a hash flag and a 20-byte hash. Setters hand the existing buffer and the input to
 * setBytes. The modulus and exponent setters also record the input length, which their getters
 * later pass with the buffer to c_2.t.
 */
package app.emv2;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

public class CaPublicKey2 extends d_2 {
private byte[] cRid = new byte[5];
private byte cIndex;
private byte cModLen;
private byte[] cMod = new byte[248];
private byte cExpLen;
private byte[] cExp = new byte[3];
private byte[] cExpDate = new byte[4];
private byte cHashFlg;
private byte[] cHash = new byte[20];

public CaPublicKey2() {
}

public byte[] getExp() {
   return c_2.t(this.cExp, 0, this.cExpLen & 255);
}

public int getExpLen() {
   // Masking with 255 reads the signed length byte as a value from 0 to 255.
   return this.cExpLen & 255;
}

public byte[] getExpiredDate() {
   return this.cExpDate;
}

public byte[] getHash() {
   return this.cHash;
}

public byte getHashFlag() {
   return this.cHashFlg;
}

public byte getIndex() {
   return this.cIndex;
}

public byte[] getMod() {
   return c_2.t(this.cMod, 0, this.getModLen());
}

// the stored length is a signed byte; a value of 0 or below is shifted up by 256
public int getModLen() {
   byte modLen = this.cModLen;
   // A 248-byte modulus is stored as (byte)248, which is -8, and reads back here as -8 + 256 =
   // 248.
   return modLen <= 0 ? modLen + 256 : modLen;
}

public byte[] getRid() {
   return this.cRid;
}

public void setExp(byte[] bs) {
   setBytes(this.cExp, bs);
   this.cExpLen = (byte)(bs.length & 255);
}

public void setExpiredDate(byte[] bs) {
   setBytes(this.cExpDate, bs);
}

public void setHash(byte[] bs) {
   setBytes(this.cHash, bs);
}

public void setHashFlag(byte cHashFlg) {
   this.cHashFlg = cHashFlg;
}

public void setIndex(byte cIndex) {
   this.cIndex = cIndex;
}

public void setMod(byte[] bs) {
   setBytes(this.cMod, bs);
   this.cModLen = (byte)(bs.length & 255);
}

public void setRid(byte[] bs) {
   setBytes(this.cRid, bs);
}

@Override
public String[] getDeclaredMemberNames() {
   return new String[]{"cRid", "cIndex", "cModLen", "cMod", "cExpLen", "cExp", "cExpDate", "cHashFlg", "cHash"};
}

@Override
public CaPublicKey2 clone() {
   CaPublicKey2 key;
   try {
      key = (CaPublicKey2)super.clone();
      // Each array is replaced by its own copy, so writing into the clone's buffers leaves this
      // key untouched.
      key.cRid = cRid.clone();
      key.cMod = cMod.clone();
      key.cExp = cExp.clone();
      key.cExpDate = cExpDate.clone();
      key.cHash = cHash.clone();
   } catch (CloneNotSupportedException e) {
      e.printStackTrace();
      // A failed clone yields null, so callers must check the result.
      key = null;
   }

   return key;
}
}
