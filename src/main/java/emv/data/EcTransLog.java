/*
 * Holds one log record as fixed-size byte buffers plus flag bytes. Only the 50-byte auTLV buffer
 * has a length byte: setTLV records the value length (0 for null), and getTLV passes the buffer
 * and that length to c_2.t. Every other getter returns the field's array itself, with no length
 * applied, so callers that write into it change this record.
 */
package emv.data;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

public class EcTransLog extends d_2 {
    private static final long serialVersionUID = 1;
    /**
     * Each flag byte is separate from its buffer. The setters for date, time, code, ATC and name
     * never touch the flags, so a caller must set both.
     */
    public byte ucATCFlg;
    public byte ucCntCFlg;
    public byte ucDateFlg;
    public byte ucMchFlg;
    public byte ucTLVLen;
    public byte ucTimeFlg;
    public byte[] auECTag = new byte[2];
    public byte[] auPreValue = new byte[6];
    public byte[] auAftValue = new byte[6];
    public byte[] auDate = new byte[3];
    public byte[] auTime = new byte[3];
    public byte[] auCntCode = new byte[2];
    public byte[] auATC = new byte[2];
    /**
     * This 30-byte name buffer has no length byte, so getMchName returns all 30 bytes and gives no
     * way to tell the used part from the rest.
     */
    public byte[] szMchName = new byte[30];
    public byte[] auTLV = new byte[50];

    public byte[] getECTag() {
        return this.auECTag;
    }

    public byte[] getPreValue() {
        return this.auPreValue;
    }

    public byte[] getAftValue() {
        return this.auAftValue;
    }

    public byte getDateFlg() {
        return this.ucDateFlg;
    }

    public byte[] getDate() {
        return this.auDate;
    }

    public byte getTimeFlg() {
        return this.ucTimeFlg;
    }

    public byte[] getTime() {
        return this.auTime;
    }

    public byte getCntCFlg() {
        return this.ucCntCFlg;
    }

    public byte[] getCntCode() {
        return this.auCntCode;
    }

    public byte getATCFlg() {
        return this.ucATCFlg;
    }

    public byte[] getATC() {
        return this.auATC;
    }

    public byte getMchFlg() {
        return this.ucMchFlg;
    }

    public byte[] getMchName() {
        return this.szMchName;
    }

    public byte[] getTLV() {
        return c_2.t(this.auTLV, 0, this.ucTLVLen);
    }

    public void setECTag(byte[] value) {
        setBytes(this.auECTag, value);
    }

    public void setPreValue(byte[] value) {
        setBytes(this.auPreValue, value);
    }

    public void setAftValue(byte[] value) {
        setBytes(this.auAftValue, value);
    }

    public void setDateFlg(byte value) {
        this.ucDateFlg = value;
    }

    public void setDate(byte[] value) {
        setBytes(this.auDate, value);
    }

    public void setTimeFlg(byte value) {
        this.ucTimeFlg = value;
    }

    public void setTime(byte[] value) {
        setBytes(this.auTime, value);
    }

    public void setCntCFlg(byte value) {
        this.ucCntCFlg = value;
    }

    public void setCntCode(byte[] value) {
        setBytes(this.auCntCode, value);
    }

    public void setATCFlg(byte value) {
        this.ucATCFlg = value;
    }

    public void setATC(byte[] value) {
        setBytes(this.auATC, value);
    }

    public void setMchFlg(byte value) {
        this.ucMchFlg = value;
    }

    public void setMchName(byte[] value) {
        setBytes(this.szMchName, value);
    }

    public void setTLV(byte[] value) {
        setBytes(this.auTLV, value);
        this.ucTLVLen = (byte) ((value == null ? 0 : value.length) & 255);
    }

    @Override // com.landicorp.android.eptapi.utils.d_2
    public String[] getDeclaredMemberNames() {
        // Each flag is named just before the buffer it goes with, and ucTLVLen just before auTLV.
        // Keep these strings in step with the field names.
        return new String[]{"auECTag", "auPreValue", "auAftValue", "ucDateFlg", "auDate", "ucTimeFlg", "auTime", "ucCntCFlg", "auCntCode", "ucATCFlg", "auATC", "ucMchFlg", "szMchName", "ucTLVLen", "auTLV"};
    }
}
