/*
 * Stores a CA public key in a 256-byte buffer whose used length is kept in one byte, next to its
 * index, RID and expiry. setPubKey records that length and getPubKey reads it back.
 */
package emv.data;

/**CA公钥
*
 */
public class CaPublicKey2 extends com.landicorp.android.eptapi.utils.d_2  {
	private static final long serialVersionUID = 1L;
	public byte ucIndex;
	public byte[] auRid = new byte[5];
	public byte ucKeyLen;//公钥长度
	public byte[] auPubKey = new byte[256];//公钥
	public byte[] auExpDate = new byte[4];

	/**
	 * This name list puts auRid before ucIndex, which is not the declaration order.
	 */
	@Override
	public String[] getDeclaredMemberNames() {
		String[] fields={
				"auRid","ucIndex","ucKeyLen","auPubKey","auExpDate"
		};
		return fields;
	}
	
	public byte[] getExpDate() {
		return auExpDate;
	}
	public void setExpDate( byte[] expDate) {
		setBytes(auExpDate,expDate);
	}
	public byte getIndex() {
		return ucIndex;
	}
	public void setIndex(byte ucIndex) {
		this.ucIndex=ucIndex;
	}
	public byte[] getPubKey() {
		// A byte cannot hold 128 to 256, so a stored value of zero or below gets 256 added. A
		// 200-byte key is stored as -56 and read as 200, and a 256-byte key is stored as 0 and
		// read as 256.
		return com.landicorp.android.eptapi.utils.c_2.t(auPubKey,0,ucKeyLen<=0?ucKeyLen+256:ucKeyLen) ;
	}
	public void setPubKey( byte[] pubKey) {
		setBytes(auPubKey,pubKey);
		ucKeyLen=(byte)((pubKey==null?0:pubKey.length)&0xFF);
	}
	public byte[] getRid() {
		return auRid;
	}
	public void setRid( byte[] rid) {
		setBytes(auRid,rid);
	}

}
