/*
 * Holds one transaction's amounts, date, time and trace as fixed-size buffers, two control bytes,
 * and a 100-byte RFU buffer with a length byte. It is also typed as EmvHandler.DataItem. Only
 * getRFU applies a length, passing RFU and RFULen to c_2.t; the other getters return the arrays
 * themselves.
 */
package emv.data;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

import emv.EmvHandler.DataItem;

public class TransInfo extends d_2 implements DataItem {
    private static final long serialVersionUID = 1;
    /**
     * A signed byte set from value.length & 255. A 100-byte value, the full size of the buffer,
     * stores 100, which is below 128 and so stays positive when read as an int.
     */
    public byte RFULen;
    public byte ucGACCtlFlag;
    public byte ucServeType;
    public byte[] auAmount = new byte[6];
    public byte[] auAmountOth = new byte[6];
    public byte[] auDate = new byte[3];
    public byte[] auTime = new byte[3];
    public byte[] auTrace = new byte[4];
    public byte[] RFU = new byte[100];

    public byte[] getAmount() {
        return this.auAmount;
    }

    public byte[] getAmountOth() {
        return this.auAmountOth;
    }

    public byte[] getDate() {
        return this.auDate;
    }

    public byte[] getTime() {
        return this.auTime;
    }

    public byte[] getTrace() {
        return this.auTrace;
    }

    public byte getServeType() {
        return this.ucServeType;
    }

    public byte getGACCtlFlag() {
        return this.ucGACCtlFlag;
    }

    public byte[] getRFU() {
        return c_2.t(this.RFU, 0, this.RFULen);
    }

    public void setAmount(byte[] value) {
        setBytes(this.auAmount, value);
    }

    public void setAmountOth(byte[] value) {
        setBytes(this.auAmountOth, value);
    }

    public void setDate(byte[] value) {
        setBytes(this.auDate, value);
    }

    public void setTime(byte[] value) {
        setBytes(this.auTime, value);
    }

    public void setTrace(byte[] value) {
        setBytes(this.auTrace, value);
    }

    public void setServeType(byte value) {
        this.ucServeType = value;
    }

    public void setGACCtlFlag(byte value) {
        this.ucGACCtlFlag = value;
    }

    public void setRFU(byte[] value) {
        setBytes(this.RFU, value);
        this.RFULen = (byte) ((value == null ? 0 : value.length) & 255);
    }

    @Override // com.landicorp.android.eptapi.utils.d_2
    public String[] getDeclaredMemberNames() {
        // Names list the buffers first, then ucServeType, ucGACCtlFlag, RFULen and RFU, an order
        // unlike the declarations.
        return new String[]{"auAmount", "auAmountOth", "auDate", "auTime", "auTrace", "ucServeType", "ucGACCtlFlag", "RFULen", "RFU"};
    }
}
