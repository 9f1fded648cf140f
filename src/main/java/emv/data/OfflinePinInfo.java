/*
 * Holds a state byte, a 30-byte PIN buffer and a 3-byte ucRFU buffer, and is also typed as
 * EmvHandler.DataItem. No length byte is kept, so getOffPIN and getRFU return the arrays
 * themselves rather than a part of them.
 */
package emv.data;

import com.landicorp.android.eptapi.utils.d_2;

import emv.EmvHandler.DataItem;

public class OfflinePinInfo extends d_2 implements DataItem {
    private static final long serialVersionUID = 1;
    public byte ucState;
    public byte[] szOffPIN = new byte[30];
    public byte[] ucRFU = new byte[3];

    public byte getState() {
        return this.ucState;
    }

    public byte[] getOffPIN() {
        return this.szOffPIN;
    }

    public byte[] getRFU() {
        return this.ucRFU;
    }

    public void setState(byte value) {
        this.ucState = value;
    }

    public void setOffPIN(byte[] value) {
        setBytes(this.szOffPIN, value);
    }

    public void setRFU(byte[] value) {
        setBytes(this.ucRFU, value);
    }

    @Override // com.landicorp.android.eptapi.utils.d_2
    public String[] getDeclaredMemberNames() {
        return new String[]{"ucState", "szOffPIN", "ucRFU"};
    }
}
