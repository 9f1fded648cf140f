/*
 * Holds one application identifier in a fixed 16-byte buffer with a separate length byte. Its two
 * fields are listed by name for ParcelSession.Item.
 */
package emv.data;

import app.parcel.ParcelSession;

/** AID配置
*
 */
public class AidInfo extends com.landicorp.android.eptapi.utils.d_2  implements ParcelSession.Item {
	private static final long serialVersionUID = 1L;
	public byte ucAIDLen;
	public byte[]  auAID = new byte[16];

	@Override
	public String[] getDeclaredMemberNames() {
		String[] fields={
			"ucAIDLen","auAID"
		};
		return fields;
	}
	public byte[] getAID() {
		return com.landicorp.android.eptapi.utils.c_2.t(auAID,0,ucAIDLen);
	}
	public void setAID( byte[] AID) {
		setBytes(auAID,AID);
		// The length is the input's length masked to a byte, and null gives 0, so getAID then asks
		// for zero bytes.
		ucAIDLen=(byte)((AID==null?0:AID.length)&0xFF);
	}

}
