/*
 * Holds the RID, index and certificate serial number that pick out a CA public key for a query.
 * The RID and serial number sit in fixed arrays of 5 and 3 bytes, filled through setBytes.
 */
package app.emv2;

import com.landicorp.android.eptapi.utils.d_2;

/**
 * CA公钥参数（ 针对查询操作）
 */
public class CaKeyParam extends d_2 {
	private byte[] cRid = new byte[5];
	private byte cIndex;
	private byte[] cCertSn = new byte[3];/**证书序列号*/
	private byte[] tRFU = new byte[3];/**保留字段*/

	public CaKeyParam() {
		super();

	}
	public byte[] getRid() {
		return cRid;
	}
	public byte getIndex() {
		return cIndex;
	}
	/**
	 * 证书序列号
	 *@param CertSn 
	 */
	public void setCertSn(byte[] CertSn) {
		setBytes(cCertSn, CertSn);
	}
	public byte[] getCertSn() {
		return cCertSn;
	}
	/**
	 * RID
	 *@param rid 
	 */
	public void setRid(byte[] rid) {
		 setBytes(cRid, rid);
	}
	/**设置索引
	 * @param i
	 */
	public void setIndex(byte i) {
		cIndex = i;
	}

	@Override
	public String[] getDeclaredMemberNames() {
		return new String[] { "cIndex", "cRid", "cCertSn", "tRFU" };
	}
	@Override
	public CaKeyParam clone() {
		CaKeyParam c = null;
		try {
			// The RID and serial arrays are copied, so the clone does not share them with this
			// object. If cloning is refused, the stack trace is printed and null is returned.
			c = (CaKeyParam) super.clone();
			c.cRid = cRid.clone();
			c.cCertSn = cCertSn.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return c;
	}
}
