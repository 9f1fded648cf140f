/*
 * Holds a CA public key record: a 5-byte RID, an index, up to 248 key bytes with their count kept
 * in cKeyLen, and a 4-byte expiry date. getPubKey relies on that count, which stays 0 until
 * setPubKey has run.
 */
package app.emv2;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

public class CaPublicKey extends d_2 {
	private byte[] cRid = new byte[5];
	private byte cIndex;
	private byte cKeyLen;
	private byte[] tPubKey = new byte[248];
	private byte[] cExpDate = new byte[4];

	public CaPublicKey() {
		super();
	}

	public byte[] getRid() {
		return cRid;
	}

	public byte getIndex() {
		return cIndex;
	}

	public byte[] getPubKey() {
		// Masking turns the signed count byte back into 0..255. For example, a 248-byte key stores
		// its count as -8, and the mask passes 248.
		return c_2.t(tPubKey, 0, cKeyLen & 0xff);
	}

	/**
	 * RID
	 * 
	 * @param rid
	 *            <p>
	 *            规范表示:b 10
	 */
	public void setRid(byte[] rid) {
		setBytes(cRid, rid);
	}

	/**
	 * CA公钥索引
	 * 
	 * @param i
	 */
	public void setIndex(byte i) {
		this.cIndex = i;
	}

	/**
	 * CA公钥
	 * 
	 * @param pubKey
	 *            <p>
	 *            规范表示：b ...
	 */
	public void setPubKey(byte[] pubKey) {
		setBytes(this.tPubKey, pubKey);
		this.cKeyLen = (byte) (pubKey.length & 0xff);
	}

	/**
	 * 有效期
	 * 
	 * @param expDate
	 *            <p>
	 *            规范表示：yyyyMMdd
	 */
	public void setExpiredDate(byte[] expDate) {
		setBytes(this.cExpDate, expDate);
	}

	@Override
	public String[] getDeclaredMemberNames() {
		return new String[] { "cRid", "cIndex", "cKeyLen", "tPubKey",
				"cExpDate" };
	}

	@Override
	public CaPublicKey clone() {
		CaPublicKey c = null;
		try {
			// All three arrays are copied, so the clone shares no key, RID or date bytes with this
			// object. A refused clone prints its trace and returns null.
			c = (CaPublicKey) super.clone();
			c.cRid = cRid.clone();
			c.tPubKey = tPubKey.clone();
			c.cExpDate = cExpDate.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return c;
	}

	public byte[] getExpiredDate() {
		return cExpDate;
	}
}
