/*
 * Holds one application's settings as fixed-size byte buffers, each variable-length buffer paired
 * with a byte that records how many of its bytes are in use. A setter for such a buffer hands the
 * buffer and the new value to the inherited setBytes, then stores value.length (or 0 for null) in
 * the paired byte. The matching getter passes the buffer, offset 0 and that byte to c_2.t. Flag
 * and index bytes are plain fields with no length.
 */
package emv.data;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

public class AppInfo extends d_2 {
    private static final long serialVersionUID = 1;
    /**
     * Count of used bytes in auAID; setAID sets it from the value length masked to 0..255, so a
     * 16-byte AID stores 16.
     */
    public byte ucAIDLen;
    public byte ucAPID;
    public byte ucAPIDFlag;
    public byte ucAPNLen;
    public byte ucIssCTIndex;
    public byte ucIssCTIndexFlag;
    public byte ucKernelIDLen;
    public byte ucLabelLen;
    public byte ucLangPrefLen;
    /**
     * The setters never reassign these arrays, so the references and the sizes of 16 and 8 bytes
     * stay as allocated here.
     */
    public byte[] auAID = new byte[16];
    public byte[] auAppLabel = new byte[16];
    public byte[] auAPN = new byte[16];
    public byte[] auLangPref = new byte[8];
    public byte[] auKernelID = new byte[8];

    public byte[] getAID() {
        return c_2.t(this.auAID, 0, this.ucAIDLen);
    }

    public byte[] getAppLabel() {
        return c_2.t(this.auAppLabel, 0, this.ucLabelLen);
    }

    public byte[] getAPN() {
        return c_2.t(this.auAPN, 0, this.ucAPNLen);
    }

    public byte getAPIDFlag() {
        return this.ucAPIDFlag;
    }

    public byte getAPID() {
        return this.ucAPID;
    }

    public byte[] getLangPref() {
        return c_2.t(this.auLangPref, 0, this.ucLangPrefLen);
    }

    public byte getIssCTIndexFlag() {
        return this.ucIssCTIndexFlag;
    }

    public byte getIssCTIndex() {
        return this.ucIssCTIndex;
    }

    public byte[] getKernelID() {
        return c_2.t(this.auKernelID, 0, this.ucKernelIDLen);
    }

    public void setAID(byte[] value) {
        setBytes(this.auAID, value);
        this.ucAIDLen = (byte) ((value == null ? 0 : value.length) & 255);
    }

    public void setAppLabel(byte[] value) {
        setBytes(this.auAppLabel, value);
        this.ucLabelLen = (byte) ((value == null ? 0 : value.length) & 255);
    }

    public void setAPN(byte[] value) {
        setBytes(this.auAPN, value);
        this.ucAPNLen = (byte) ((value == null ? 0 : value.length) & 255);
    }

    public void setAPIDFlag(byte value) {
        this.ucAPIDFlag = value;
    }

    public void setAPID(byte value) {
        this.ucAPID = value;
    }

    public void setLangPref(byte[] value) {
        setBytes(this.auLangPref, value);
        this.ucLangPrefLen = (byte) ((value == null ? 0 : value.length) & 255);
    }

    public void setIssCTIndexFlag(byte value) {
        this.ucIssCTIndexFlag = value;
    }

    public void setIssCTIndex(byte value) {
        this.ucIssCTIndex = value;
    }

    public void setKernelID(byte[] value) {
        setBytes(this.auKernelID, value);
        this.ucKernelIDLen = (byte) ((value == null ? 0 : value.length) & 255);
    }

    @Override // com.landicorp.android.eptapi.utils.d_2
    public String[] getDeclaredMemberNames() {
        // Names run in an order that differs from the declarations, with each length byte directly
        // before its buffer. A renamed field must be renamed in this array too, since nothing ties
        // the strings to the fields.
        return new String[]{"ucAIDLen", "auAID", "ucLabelLen", "auAppLabel", "ucAPNLen", "auAPN", "ucAPIDFlag", "ucAPID", "ucLangPrefLen", "auLangPref", "ucIssCTIndexFlag", "ucIssCTIndex", "ucKernelIDLen", "auKernelID"};
    }
}
