/*
 * Holds a public key record as byte buffers. setMod and setExp record the value length in one byte
 * each, and getModLen and getExpLen turn that byte back into an unsigned count for getMod and
 * getExp. The auRid, auExpDate and auHash buffers have no length and are returned as the arrays
 * themselves.
 */
package emv.data;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

public class CaPublicKey extends d_2 {
    private static final long serialVersionUID = 1;
    public byte ucExpLen;
    public byte ucHashFlg;
    public byte ucIndex;
    public byte ucModLen;
    public byte[] auRid = new byte[5];
    public byte[] auMod = new byte[256];
    public byte[] auExp = new byte[3];
    public byte[] auExpDate = new byte[4];
    public byte[] auHash = new byte[20];

    /**
     * Returns the field's own array, not a part of it, so a caller's writes change this key; the
     * same holds for getExpDate and getHash.
     */
    public byte[] getRid() {
        return this.auRid;
    }

    public byte getIndex() {
        return this.ucIndex;
    }

    public byte[] getMod() {
        return c_2.t(this.auMod, 0, getModLen());
    }

    // the length is stored in one byte, so 0 or a negative value stands for 256 or more
    public int getModLen() {
        // A 248-byte modulus is stored as (byte) 248 = -8 and read back as -8 + 256 = 248. A
        // 256-byte one is stored as 0 and read back as 256. A null or empty modulus also stores 0,
        // so it also reads back as 256.
        int i = this.ucModLen;
        return i <= 0 ? i + 256 : i;
    }

    public byte[] getExp() {
        return c_2.t(this.auExp, 0, getExpLen());
    }

    public int getExpLen() {
        // Masking gives 0..255 with no 256 case, which is enough for the 3-byte exponent buffer.
        return this.ucExpLen & 255;
    }

    public byte[] getExpDate() {
        return this.auExpDate;
    }

    public byte getHashFlg() {
        return this.ucHashFlg;
    }

    public byte[] getHash() {
        return this.auHash;
    }

    public void setRid(byte[] value) {
        setBytes(this.auRid, value);
    }

    public void setIndex(byte value) {
        this.ucIndex = value;
    }

    public void setMod(byte[] value) {
        setBytes(this.auMod, value);
        this.ucModLen = (byte) ((value == null ? 0 : value.length) & 255);
    }

    public void setExp(byte[] value) {
        setBytes(this.auExp, value);
        this.ucExpLen = (byte) ((value == null ? 0 : value.length) & 255);
    }

    public void setExpDate(byte[] value) {
        setBytes(this.auExpDate, value);
    }

    public void setHashFlg(byte value) {
        this.ucHashFlg = value;
    }

    public void setHash(byte[] value) {
        setBytes(this.auHash, value);
    }

    @Override // com.landicorp.android.eptapi.utils.d_2
    public String[] getDeclaredMemberNames() {
        return new String[]{"auRid", "ucIndex", "ucModLen", "auMod", "ucExpLen", "auExp", "auExpDate", "ucHashFlg", "auHash"};
    }
}
