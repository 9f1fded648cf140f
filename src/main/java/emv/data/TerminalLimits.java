/*
 * Holds terminal limit parameters: TTQ, an e-cash support flag and e-cash limit, the transaction,
 * CVM and floor limits, and the ucSMSup flag. Array getters return the field arrays themselves,
 * and array setters pass the value to setBytes with the matching buffer; no length fields are
 * kept.
 */
package emv.data;

/** 终端限制参数
*
 */
public class TerminalLimits extends com.landicorp.android.eptapi.utils.d_2 {
	private static final long serialVersionUID = 1L;
	public byte[] auTTQ = new byte[4];//终端交易属性
	public byte ucECashSup;
	public byte[] auECashLmt = new byte[6];//终端电子现金限制
	public byte[] auTransLmt = new byte[6];//交易限额
	public byte ucSMSup;
	public byte[] auCVMLmt = new byte[6];//持卡人验证限额
	public byte[] auFloorLmt = new byte[6];//终端最低限额

	public byte[] getTTQ() {
		return auTTQ;
	}
	public void setTTQ( byte[] ttq) {
		setBytes(auTTQ,ttq);
	}
	public byte getECashSup() {
		return ucECashSup;
	}
	public void setECashSup(byte ucECashSup) {
		this.ucECashSup=ucECashSup;
	}
	public byte[] getECashLmt() {
		return auECashLmt;
	}
	public void setECashLmt( byte[] eCashLmt) {
		setBytes(auECashLmt,eCashLmt);
	}
	public byte[] getTransLmt() {
		return auTransLmt;
	}
	public void setTransLmt( byte[] transLmt) {
		setBytes(auTransLmt,transLmt);
	}
	public byte getSMSup() {
		return ucSMSup;
	}
	public void setSMSup(byte ucSMSup) {
		this.ucSMSup=ucSMSup;
	}
	public byte[] getCVMLmt() {
		return auCVMLmt;
	}
	public void setCVMLmt( byte[] cvmLmt) {
		setBytes(auCVMLmt,cvmLmt);
	}
	public byte[] getFloorLmt() {
		return auFloorLmt;
	}
	public void setFloorLmt( byte[] floorLmt) {
		setBytes(auFloorLmt,floorLmt);
	}
	/**
	 * The two flag bytes come first here, not in declaration order, followed by the five buffers
	 * in their declared order.
	 */
	@Override
	public String[] getDeclaredMemberNames() {
		return new String[]{
				"ucECashSup","ucSMSup","auTTQ","auECashLmt","auTransLmt","auCVMLmt","auFloorLmt"
		};
	}
}
