/*
 * Holds three single-byte settings and a certificate of up to 40 bytes whose used length is kept
 * in ucCertLen. setCert stores that length, and getCert passes the buffer and the length to c_2.t.
 */
package emv.data;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

public class CvmCertInfo extends d_2 {
    private static final long serialVersionUID = 1;
    public byte ucCVM;
    public byte ucCertLen;
    public byte ucCertType;
    public byte ucPINTimes;
    public byte[] auCert = new byte[40];

    public byte getCVM() {
        return this.ucCVM;
    }

    public byte getPINTimes() {
        return this.ucPINTimes;
    }

    public byte getCertType() {
        return this.ucCertType;
    }

    public byte[] getCert() {
        return c_2.t(this.auCert, 0, this.ucCertLen);
    }

    public void setCVM(byte value) {
        this.ucCVM = value;
    }

    public void setPINTimes(byte value) {
        this.ucPINTimes = value;
    }

    public void setCertType(byte value) {
        this.ucCertType = value;
    }

    public void setCert(byte[] value) {
        setBytes(this.auCert, value);
        // The byte cast alone keeps the low 8 bits, the same result the other classes get with &
        // 255; a 40-byte certificate stores 40.
        this.ucCertLen = (byte) (value == null ? 0 : value.length);
    }

    @Override // com.landicorp.android.eptapi.utils.d_2
    public String[] getDeclaredMemberNames() {
        return new String[]{"ucCVM", "ucPINTimes", "ucCertType", "ucCertLen", "auCert"};
    }
}
