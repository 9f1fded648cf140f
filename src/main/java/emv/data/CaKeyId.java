/*
 * Identifies a CA public key by a one-byte index, a 5-byte RID and a 3-byte serial number, and
 * reports the three field names in declaration order.
 */
package emv.data;

/**CA公钥索引
*
 */
public class CaKeyId extends com.landicorp.android.eptapi.utils.d_2 {
	private static final long serialVersionUID = 1L;
	/**CA公钥索引
	 */
	public byte ucIndex;
	public byte[] auRID = new byte[5];//RID
	public byte[] auSN = new byte[3];//证书序列号

	@Override
	public String[] getDeclaredMemberNames() {
		String[] fields={
			"ucIndex","auRID","auSN"
		};
		return fields;
	}
	public byte getIndex() {
		return ucIndex;
	}
	/**设置CA公钥索引
	 */
	public void setIndex(byte ucIndex) {
		this.ucIndex=ucIndex;
	}
	/**
	 * Returns the 5-byte field array itself, not a copy, so a caller's writes change this key id.
	 */
	public byte[] getRID() {
		return auRID;
	}
	
	public void setRID( byte[] RID) {
		setBytes(auRID,RID);
	}
	public byte[] getSN() {
		return auSN;
	}
	public void setSN( byte[] sN) {
		setBytes(auSN,sN);
	}

}
