/*
 * Gathers the card application data of one transaction: AID, primary account number, PAN sequence
 * number and its flag, expiry, algorithm and key index, flow type, auECIAC, the SFI 11 byte and a
 * reserved area. The AID, PAN and reserved area each pair a fixed buffer with a length byte that
 * their setter fills in and their getter reads back. The other array getters return the field
 * arrays themselves.
 */
package emv.data;

/** 卡片应用数据
*
 */
public class CardAppData extends com.landicorp.android.eptapi.utils.d_2 {
	private static final long serialVersionUID = 1L;
	public byte ucAIDLen;
	public byte[] auAID = new byte[16];//AID
	public byte ucPanLen;
	public byte[] auPan = new byte[10];//主账号
	public byte ucPanSNFlag;
	public byte ucPanSN;//卡序号
	public byte[] auExpiry = new byte[4];//有效期
	public byte ucAlgorithmID;
	public byte ucPubKIndex;
	public byte ucFlowType;
	public byte[] auECIAC = new byte[6];
	public byte ucSFI11;
	public byte RFULen;     //预留
	public byte[] RFU = new byte[256];//预留

	/**
	 * Names are listed in declaration order, with each length byte directly before its buffer.
	 */
	@Override
	public String[] getDeclaredMemberNames() {
		String[] fields={
		"ucAIDLen","auAID","ucPanLen","auPan","ucPanSNFlag","ucPanSN","auExpiry","ucAlgorithmID","ucPubKIndex",
		"ucFlowType","auECIAC","ucSFI11","RFULen","RFU"
		};
		return fields;
	}
	public byte[] getAID() {
		return com.landicorp.android.eptapi.utils.c_2.t(auAID,0,ucAIDLen);
	}

	/**设置AID
	 * 最大长度16
	 */
	public void setAID( byte[] AID) {
		setBytes(auAID,AID);
		// The length is the input length masked to 8 bits. Null input sets it to 0, so getAID then
		// returns zero bytes.
		ucAIDLen=(byte)((AID==null?0:AID.length)&0xFF);
	}

	/**获得主账号
	 *最大长度10
	 */
	public byte[] getPan() {
		return com.landicorp.android.eptapi.utils.c_2.t(auPan,0,ucPanLen);
	}

	/** 设置主账号
	 *
	 */
	public void setPan( byte[] pan) {
		setBytes(auPan,pan);
		// Same length rule as setAID: the input length masked to a byte, and 0 for null.
		ucPanLen=(byte)((pan==null?0:pan.length)&0xFF);
	}

	public byte getPanSNFlag() {
		return ucPanSNFlag;
	}
	public void setPanSNFlag(byte ucPanSNFlag) {
		this.ucPanSNFlag=ucPanSNFlag;
	}
	public byte getPanSN() {
		return ucPanSN;
	}
	public void setPanSN(byte ucPanSN) {
		this.ucPanSN=ucPanSN;
	}
	/**
	 * There is no length field for the expiry, so this returns the whole 4-byte array as it
	 * stands.
	 */
	public byte[] getExpiry() {
		return auExpiry;
	}
	public void setExpiry( byte[] expiry) {
		setBytes(auExpiry,expiry);
	}
	public byte getAlgorithmID() {
		return ucAlgorithmID;
	}
	public void setAlgorithmID(byte ucAlgorithmID) {
		this.ucAlgorithmID=ucAlgorithmID;
	}
	public byte getPubKIndex() {
		return ucPubKIndex;
	}
	public void setPubKIndex(byte ucPubKIndex) {
		this.ucPubKIndex=ucPubKIndex;
	}
	public byte getFlowType() {
		return ucFlowType;
	}
	public void setFlowType(byte ucFlowType) {
		this.ucFlowType=ucFlowType;
	}
	public byte[] getECIAC() {
		return auECIAC;
	}
	public void setECIAC( byte[] eCIAC) {
		setBytes(auECIAC,eCIAC);
	}
	public byte getSFI11() {
		return ucSFI11;
	}
	public void setSFI11(byte ucSFI11) {
		this.ucSFI11=ucSFI11;
	}
	public byte[] getRFU() {
		return com.landicorp.android.eptapi.utils.c_2.t(RFU,0,RFULen);
	}
	public void setRFU( byte[] rFU) {
		setBytes(RFU,rFU);
		RFULen=(byte)((rFU==null?0:rFU.length)&0xFF);
	}
}
