/*
 * Carries a blacklist flag byte, a 6-byte accumulated amount buffer and a 5-byte reserved buffer,
 * each with a getter and setter. No length field is kept, and each array getter returns the field
 * array itself, so changes made through it show in this object.
 */
package emv.data;

import app.parcel.ParcelSession;

public class BlacklistInfo extends com.landicorp.android.eptapi.utils.d_2 implements ParcelSession.Item {

	private static final long serialVersionUID = 1L;
	public byte ucIfBlack;
	public byte[] auAccumulaAmt = new byte[6];
	public byte[] ucRFU = new byte[5];

	@Override
	public String[] getDeclaredMemberNames() {
		String[] fields = { "ucIfBlack", "auAccumulaAmt", "ucRFU" };
		return fields;
	}
	public byte[] getAccumulaAmt() {
		return auAccumulaAmt;
	}
	public void setAccumulaAmt(byte[] accumulaAmt) {
		setBytes(auAccumulaAmt, accumulaAmt);
	}
	public byte getIfBlack() {
		return ucIfBlack;
	}
	public void setIfBlack(byte ucIfBlack) {
		this.ucIfBlack = ucIfBlack;
	}
	public byte[] getRFU() {
		return ucRFU;
	}
	public void setRFU(byte[] rfu) {
		setBytes(ucRFU, rfu);
	}
}
