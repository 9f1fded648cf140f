/*
 * Holds reader parameters: a 2-byte auRCP, a 4-byte TTQ, three 6-byte limits (transaction, CVM and
 * floor), and flags for CVN17, track 1 and track 2. Array getters return the field arrays
 * themselves, so a caller's edits change this config. Each array setter passes the new value to
 * setBytes together with the field's buffer.
 */
package emv.data;

/** 终端参数配置
*
 */
public class ReaderConfig extends com.landicorp.android.eptapi.utils.d_2 {
	private static final long serialVersionUID = 1L;
	public byte[] auRCP = new byte[2];
	public byte[] auTTQ = new byte[4];//终端交易属性
	public byte[] auTransLmt = new byte[6];//交易限额
	public byte[] auCVMLmt = new byte[6];//持卡人验证限额
	public byte[] auFloorLmt = new byte[6];//终端最低限额
	public byte ucCVN17Flag;
	public byte ucTrack1Flag;
	public byte ucTrack2Flag;
	
	public byte[] getRCP() {
		return auRCP;
	}
	public void setRCP( byte[] rcp) {
		setBytes(auRCP,rcp);
	}
	public byte[] getTTQ() {
		return auTTQ;
	}
	public void setTTQ( byte[] ttq) {
		setBytes(auTTQ,ttq);
	}
	public byte[] getTransLmt() {
		return auTransLmt;
	}
	public void setTransLmt(byte[] transLmt) {
		setBytes(auTransLmt,transLmt);
	}
	public byte[] getCVMLmt() {
		return auCVMLmt;
	}
	public void setCVMLmt( byte[] cVMLmt) {
		setBytes(auCVMLmt,cVMLmt);
	}
	public byte[] getFloorLmt() {
		return auFloorLmt;
	}
	public void setFloorLmt( byte[] floorLmt) {
		setBytes(auFloorLmt,floorLmt);
	}
	public byte getCVN17Flag() {
		return ucCVN17Flag;
	}
	public void setCVN17Flag(byte ucCVN17Flag) {
		this.ucCVN17Flag=ucCVN17Flag;
	}
	/**
	 * Lists all eight fields in declaration order.
	 */
	@Override
	public String[] getDeclaredMemberNames() {
		String[] fields={
				"auRCP","auTTQ","auTransLmt","auCVMLmt","auFloorLmt","ucCVN17Flag","ucTrack1Flag",
				"ucTrack2Flag"
		};
		return fields;
	}
	public byte getTrack1Flag() {
		return ucTrack1Flag;
	}
	public void setTrack1Flag(byte ucTrack1Flag) {
		this.ucTrack1Flag=ucTrack1Flag;
	}
	public byte getTrack2Flag() {
		return ucTrack2Flag;
	}
	public void setTrack2Flag(byte ucTrack2Flag) {
		this.ucTrack2Flag=ucTrack2Flag;
	}
}
