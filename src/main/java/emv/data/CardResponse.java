/*
 * Holds the fields returned from an EMV card run: AC type, CVM, CID, PAN with sequence number,
 * expiry, flow type, the flagged auECIAC and balance buffers, script result, MSD track 1 and 2
 * data, and a TLV block. The PAN, both tracks and the TLV block pair a buffer with a length that
 * their setters fill in and their getters read back. The script result has its own length field,
 * ucSRLength, which setScriptResult does not touch. Other array getters return the field arrays
 * themselves.
 */
package emv.data;

/** EMV卡执行结果
 */
public class CardResponse extends com.landicorp.android.eptapi.utils.d_2 {
	private static final long serialVersionUID = 1L;
	public byte ucACType;
	public byte ucCVM;
	public byte ucPanLen;
	public byte[] auPan = new byte[10];//主账号
	public byte ucPanSnFlag;
	public byte ucPanSn;//卡序号
	/**
	 * The expiry is 3 bytes here, while CardAppData uses a 4-byte expiry.
	 */
	public byte[] auExpiry = new byte[3];//有效期
	public byte ucFlowType;
	public byte ucECIACFlag;
	public byte[] auECIAC = new byte[6];
	public byte ucBalanceFlag;
	public byte[] auBalance = new byte[6];//余额 
	public byte ucCID;
	public byte ucSRLength;
	public byte[] auScriptResult = new byte[100];//脚本结果
	public byte ucMSDT1Len;
	public byte[] auMSDT1Data = new byte[200];//MSD Track1Data
	public byte ucMSDT2Len;
	public byte[] auMSDT2Data = new byte[100];//MSD Track2Data
	/**
	 * This is the only length kept as an int, so setTLVData stores the exact length with no byte
	 * masking; the buffer is 300 bytes.
	 */
	public int uiTLVLen;
	public byte[] auTLVData = new byte[300];//TLV数据

	/**
	 * Names follow declaration order, with each length or flag field before its buffer.
	 */
	@Override
	public String[] getDeclaredMemberNames() {
		String[] fields={
				"ucACType","ucCVM","ucPanLen","auPan","ucPanSnFlag","ucPanSn","auExpiry","ucFlowType",
				"ucECIACFlag","auECIAC","ucBalanceFlag","auBalance","ucCID","ucSRLength","auScriptResult","ucMSDT1Len",
				"auMSDT1Data","ucMSDT2Len","auMSDT2Data","uiTLVLen","auTLVData"};
		return fields;
	}
	public byte getACType() {
		return ucACType;
	}
	public void setACType(byte ucACType) {
		this.ucACType=ucACType;
	}
	public byte getCVM() {
		return ucCVM;
	}
	public void setCVM(byte ucCVM) {
		this.ucCVM=ucCVM;
	}
	public byte[] getPan() {
		return com.landicorp.android.eptapi.utils.c_2.t(auPan,0,ucPanLen);
	}
	public void setPan( byte[] pan) {
		setBytes(auPan,pan);
		ucPanLen=(byte)((pan==null?0:pan.length)&0xFF);
	}
	public byte getPanSnFlag() {
		return ucPanSnFlag;
	}
	public void setPanSnFlag(byte ucPanSnFlag) {
		this.ucPanSnFlag=ucPanSnFlag;
	}
	public byte getPanSn() {
		return ucPanSn;
	}
	public void setPanSn(byte ucPanSn) {
		this.ucPanSn=ucPanSn;
	}
	public byte[] getExpiry() {
		return auExpiry;
	}
	public void setExpiry( byte[] expiry) {
		setBytes(auExpiry,expiry);
	}
	public byte getFlowType() {
		return ucFlowType;
	}
	public void setFlowType(byte ucFlowType) {
		this.ucFlowType=ucFlowType;
	}
	public byte getECIACFlag() {
		return ucECIACFlag;
	}
	public void setECIACFlag(byte ucECIACFlag) {
		this.ucECIACFlag=ucECIACFlag;
	}
	public byte[] getECIAC() {
		return auECIAC;
	}
	public void setECIAC( byte[] eCIAC) {
		setBytes(auECIAC,eCIAC);
	}
	public byte getBalanceFlag() {
		return ucBalanceFlag;
	}
	public void setBalanceFlag(byte ucBalanceFlag) {
		this.ucBalanceFlag=ucBalanceFlag;
	}
	public byte[] getBalance() {
		return auBalance;
	}
	public void setBalance( byte[] balance) {
		setBytes(auBalance,balance);
	}
	public byte getCID() {
		return ucCID;
	}
	public void setCID(byte ucCID) {
		this.ucCID=ucCID;
	}
	public byte getSRLength() {
		return ucSRLength;
	}
	/**
	 * This is set separately from setScriptResult, so callers must keep it in step with the bytes
	 * they write to auScriptResult.
	 */
	public void setSRLength(byte ucSRLength) {
		this.ucSRLength=ucSRLength;
	}
	public byte[] getScriptResult() {
		return auScriptResult;
	}
	public void setScriptResult( byte[] scriptResult) {
		setBytes(auScriptResult,scriptResult);
	}
	public byte[] getMSDT1Data() {
		return com.landicorp.android.eptapi.utils.c_2.t(auMSDT1Data,0,ucMSDT1Len);
	}
	public void setMSDT1Data( byte[] mSDT1Data) {
		setBytes(auMSDT1Data,mSDT1Data);
		ucMSDT1Len=(byte)((mSDT1Data==null?0:mSDT1Data.length)&0xFF);
	}
	public byte[] getMSDT2Data() {
		return com.landicorp.android.eptapi.utils.c_2.t(auMSDT2Data,0,ucMSDT2Len);
	}
	public void setMSDT2Data(byte[] mSDT2Data) {
		setBytes(auMSDT2Data,mSDT2Data);
		ucMSDT2Len=(byte)((mSDT2Data==null?0:mSDT2Data.length)&0xFF);
	}
	public byte[] getTLVData() {
		return com.landicorp.android.eptapi.utils.c_2.t(auTLVData,0,uiTLVLen);
	}
	public void setTLVData( byte[] tLVData) {
		setBytes(auTLVData,tLVData);
		// A 300-byte input stores 300 here, where a byte length would wrap, and null stores 0.
		uiTLVLen=tLVData==null?0:tLVData.length;
	}
}
