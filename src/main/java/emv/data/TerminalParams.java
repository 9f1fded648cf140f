/*
 * Holds terminal settings as single bytes and fixed-size byte buffers. Only the 100-byte RFU
 * buffer has a length, the int RFULen: setRFU sets it from the value length (0 for null), and
 * getRFU passes the buffer and that length to c_2.t. Every other getter returns the field's array
 * itself with no length applied, so a caller's writes to it change these settings. Each buffer
 * setter hands the array and the value to the inherited setBytes.
 */
package emv.data;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

public class TerminalParams extends d_2 {
    private static final long serialVersionUID = 1;
    public byte ucRandPer;
    public byte ucRandPerMax;
    public byte ucTmType;
    /**
     * The sizes are fixed here: auTmCap 3 bytes, auTmCapAd 5, each code 2, the three TAC buffers
     * 5, and the two limits 6. The setters never reassign these fields, so the sizes hold.
     */
    public byte[] auTmCap = new byte[3];
    public byte[] auTmCapAd = new byte[5];
    public byte[] auCntCode = new byte[2];
    public byte[] auCurCode = new byte[2];
    public byte[] auTAC_Denial = new byte[5];
    public byte[] auTAC_Online = new byte[5];
    public byte[] auTAC_Default = new byte[5];
    public byte[] auFloorLmt = new byte[6];
    public byte[] auRandLmt = new byte[6];
    /**
     * Kept as an int, unlike the byte RFULen in TransInfo. With a 100-byte buffer both types hold
     * every length that fits, for example 100 stored as 100.
     */
    public int RFULen;
    public byte[] RFU = new byte[100];

    public byte getTmType() {
        return this.ucTmType;
    }

    public byte[] getTmCap() {
        return this.auTmCap;
    }

    public byte[] getTmCapAd() {
        return this.auTmCapAd;
    }

    public byte[] getCntCode() {
        return this.auCntCode;
    }

    public byte[] getCurCode() {
        return this.auCurCode;
    }

    public byte[] getTAC_Denial() {
        return this.auTAC_Denial;
    }

    public byte[] getTAC_Online() {
        return this.auTAC_Online;
    }

    public byte[] getTAC_Default() {
        return this.auTAC_Default;
    }

    public byte[] getFloorLmt() {
        return this.auFloorLmt;
    }

    public byte[] getRandLmt() {
        return this.auRandLmt;
    }

    public byte getRandPer() {
        return this.ucRandPer;
    }

    public byte getRandPerMax() {
        return this.ucRandPerMax;
    }

    public byte[] getRFU() {
        return c_2.t(this.RFU, 0, this.RFULen);
    }

    public void setTmType(byte value) {
        this.ucTmType = value;
    }

    public void setTmCap(byte[] value) {
        setBytes(this.auTmCap, value);
    }

    public void setTmCapAd(byte[] value) {
        setBytes(this.auTmCapAd, value);
    }

    public void setCntCode(byte[] value) {
        setBytes(this.auCntCode, value);
    }

    public void setCurCode(byte[] value) {
        setBytes(this.auCurCode, value);
    }

    public void setTAC_Denial(byte[] value) {
        setBytes(this.auTAC_Denial, value);
    }

    public void setTAC_Online(byte[] value) {
        setBytes(this.auTAC_Online, value);
    }

    public void setTAC_Default(byte[] value) {
        setBytes(this.auTAC_Default, value);
    }

    public void setFloorLmt(byte[] value) {
        setBytes(this.auFloorLmt, value);
    }

    public void setRandLmt(byte[] value) {
        setBytes(this.auRandLmt, value);
    }

    public void setRandPer(byte value) {
        this.ucRandPer = value;
    }

    public void setRandPerMax(byte value) {
        this.ucRandPerMax = value;
    }

    public void setRFU(byte[] value) {
        setBytes(this.RFU, value);
        this.RFULen = value == null ? 0 : value.length;
    }

    @Override // com.landicorp.android.eptapi.utils.d_2
    public String[] getDeclaredMemberNames() {
        // Names run in a different order from the declarations: ucRandPer and ucRandPerMax come
        // after the buffers, and RFULen comes just before RFU.
        return new String[]{"ucTmType", "auTmCap", "auTmCapAd", "auCntCode", "auCurCode", "auTAC_Denial", "auTAC_Online", "auTAC_Default", "auFloorLmt", "auRandLmt", "ucRandPer", "ucRandPerMax", "RFULen", "RFU"};
    }
}
