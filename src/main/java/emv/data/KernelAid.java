/*
 * Maps an AID and a PID, each up to 16 bytes with its own length byte, to a one-byte kernel ID.
 * The two byte-array setters store value.length (or 0 for null), and the getters hand that length
 * with the buffer to c_2.t.
 */
package emv.data;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

public class KernelAid extends d_2 {
    private static final long serialVersionUID = 1;
    public byte ucAIDLen;
    public byte ucKernelID;
    public byte ucPIDLen;
    public byte[] auAID = new byte[16];
    public byte[] auPID = new byte[16];

    public byte[] getAID() {
        return c_2.t(this.auAID, 0, this.ucAIDLen);
    }

    public byte[] getPID() {
        return c_2.t(this.auPID, 0, this.ucPIDLen);
    }

    public byte getKernelID() {
        return this.ucKernelID;
    }

    public void setAID(byte[] value) {
        setBytes(this.auAID, value);
        this.ucAIDLen = (byte) ((value == null ? 0 : value.length) & 255);
    }

    public void setKernelID(byte value) {
        this.ucKernelID = value;
    }

    public void setPID(byte[] value) {
        setBytes(this.auPID, value);
        this.ucPIDLen = (byte) ((value == null ? 0 : value.length) & 255);
    }

    @Override // com.landicorp.android.eptapi.utils.d_2
    public String[] getDeclaredMemberNames() {
        // Each length byte is named before its buffer, the same order the other classes use.
        return new String[]{"ucAIDLen", "auAID", "ucKernelID", "ucPIDLen", "auPID"};
    }
}
