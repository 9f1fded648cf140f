/*
 * Holds a response made of state and flag bytes, a fixed 2-byte ARC, an IAC of up to 20 bytes with
 * a byte length, and data of up to 512 bytes with an int length. The setters for the sized buffers
 * record value.length (0 for null), and the getters pass the buffer and that length to c_2.t.
 */
package emv.data;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

import emv.EmvHandler.DataItem;

public class ResponseData extends d_2 implements DataItem {
    private static final long serialVersionUID = 1;
    public byte ucAuthFlag;
    public byte ucIACLen;
    public byte ucState;
    /**
     * This is an int rather than a byte because the 512-byte buffer needs lengths above 255. A
     * 300-byte value stores 300 here, where a byte masked with & 255 would hold 44.
     */
    public int uiDataLen;
    public byte[] auARC = new byte[2];
    public byte[] auIAC = new byte[20];
    public byte[] auData = new byte[512];

    public byte getState() {
        return this.ucState;
    }

    public byte[] getARC() {
        return this.auARC;
    }

    public byte getAuthFlag() {
        return this.ucAuthFlag;
    }

    public byte[] getIAC() {
        return c_2.t(this.auIAC, 0, this.ucIACLen);
    }

    public byte[] getData() {
        return c_2.t(this.auData, 0, this.uiDataLen);
    }

    public void setState(byte value) {
        this.ucState = value;
    }

    public void setARC(byte[] value) {
        setBytes(this.auARC, value);
    }

    public void setAuthFlag(byte value) {
        this.ucAuthFlag = value;
    }

    public void setIAC(byte[] value) {
        setBytes(this.auIAC, value);
        this.ucIACLen = (byte) ((value == null ? 0 : value.length) & 255);
    }

    public void setData(byte[] value) {
        setBytes(this.auData, value);
        this.uiDataLen = value == null ? 0 : value.length;
    }

    @Override // com.landicorp.android.eptapi.utils.d_2
    public String[] getDeclaredMemberNames() {
        return new String[]{"ucState", "auARC", "ucAuthFlag", "ucIACLen", "auIAC", "uiDataLen", "auData"};
    }
}
