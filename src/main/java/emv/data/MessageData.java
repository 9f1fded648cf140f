/*
 * Holds a message ID byte, a currency byte and up to 30 bytes of data. The used length of the data
 * is kept in ucDataLen: setData sets it from the value length (0 for null), and getData passes it
 * with the buffer to c_2.t.
 */
package emv.data;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

public class MessageData extends d_2 {
    private static final long serialVersionUID = 1;
    public byte ucCurrency;
    public byte ucDataLen;
    public byte ucMsgID;
    public byte[] auData = new byte[30];

    public byte getMsgID() {
        return this.ucMsgID;
    }

    public byte getCurrency() {
        return this.ucCurrency;
    }

    public byte[] getData() {
        return c_2.t(this.auData, 0, this.ucDataLen);
    }

    public void setMsgID(byte value) {
        this.ucMsgID = value;
    }

    public void setCurrency(byte value) {
        this.ucCurrency = value;
    }

    public void setData(byte[] value) {
        setBytes(this.auData, value);
        this.ucDataLen = (byte) ((value == null ? 0 : value.length) & 255);
    }

    @Override // com.landicorp.android.eptapi.utils.d_2
    public String[] getDeclaredMemberNames() {
        // ucDataLen is named before auData, in the length-first order used throughout.
        return new String[]{"ucMsgID", "ucCurrency", "ucDataLen", "auData"};
    }
}
