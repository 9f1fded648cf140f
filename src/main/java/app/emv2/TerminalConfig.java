package app.emv2;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

public class TerminalConfig extends d_2 {
	private byte[] tTmID = new byte[8];/**终端号*/
	private byte[] tMerchantID = new byte[15];/**商户号*/
	private short wMCHLOCLen;/**商户名和地址的长度*/
	private byte[] tMCHNAMELOC = new byte[256];/**商户名和地址*/
	private byte tTmTransCateCode;/**交易种类码*/
	private byte[] tAppVerNo = new byte[2];/**应用版本号*/
	private byte cTmRmCheckFlg;/**终端风险管理标识*/
	private byte[] tTAC_Denial = new byte[5];/**终端行为代码TAC(拒绝)*/
	private byte[] tTAC_Online = new byte[5];/**终端行为代码TAC(联机)*/
	private byte[] tTAC_Default = new byte[5];/**终端行为代码TAC(缺省)*/
	private byte cLenTDOL;/**TDOL的长度*/
	private byte[] tTDOL = new byte[252];/**TDOL*/
	private byte cLenDDOL;/**DDOL的长度*/
	private byte[] tDDOL = new byte[252];/**DDOL*/
	private byte[] tFloorLmt = new byte[11];/**终端最低限额*/
	private byte[] tLmt = new byte[11];/**终端脱机最低限额*/
	private byte[] tPercent = new byte[3];/**目标百分数*/
	private byte[] tMaxPercent = new byte[3];/**最大目标百分数*/
	
	public TerminalConfig() {
		super();
	}
	public byte[] getTerminalID() {
		return tTmID;
	}
	public byte[] getMerchantID() {
		return tMerchantID;
	}
	public String getMerchantNameAndLocation() {
		// The name is read back from the whole 256 byte field, not trimmed by wMCHLOCLen.
		return getString(tMCHNAMELOC);
	}
	public byte getTransactionCategoryCode() {
		return tTmTransCateCode;
	}
	public byte[] getAppVersion() {
		return tAppVerNo;
	}
	public byte getRiskManageCheckFlag() {
		return cTmRmCheckFlg;
	}
	public byte[] getTACDenial() {
		return tTAC_Denial;
	}
	public byte[] getTACOnline() {
		return tTAC_Online;
	}
	public byte[] getTACDefault() {
		return tTAC_Default;
	}
	public byte[] getTDOL() {
		return c_2.t(tTDOL, 0, cLenTDOL & 0xFF);
	}
	public byte[] getDDOL() {
		return c_2.t(tDDOL, 0, cLenDDOL & 0xFF);
	}
	public byte[] getFloorLimit() {
		return tFloorLmt;
	}
	public byte[] getLmt() {
		return tLmt;
	}
	public byte[] getPercent() {
		return tPercent;
	}
	public byte[] getMaxPercent() {
		return tMaxPercent;
	}
	/**
	 * 终端号
	 * <p>
	 * 必须设置！
	 * 
	 * @param tmID
	 *            <p>
	 *            规范表示：ans 8
	 */
	public void setTerminalID(byte[] tmID) {
		setBytes(this.tTmID, tmID);
	}
	/**
	 * 商户号
	 * <p>
	 * 必须设置！
	 * 
	 * @param mchID
	 *            <p>
	 *            规范表示：ans 15
	 */
	public void setMerchantID(byte[] mchID) {
		setBytes(this.tMerchantID, mchID);
	}
	/**
	 * 商户名和地址
	 * <p>
	 * 必须设置！
	 * 
	 * @param mchNameLoc
	 *            <p>
	 *            规范表示：ans (大于20)
	 */
	public void setMerchantNameAndLocation(byte[] mchNameLoc) {
        // A null array throws here before anything is copied. The length is cast to short, so
        // input over 32767 bytes wraps negative. The field itself holds 256 bytes.
        this.wMCHLOCLen = (short)mchNameLoc.length;
		setBytes(this.tMCHNAMELOC, mchNameLoc);
	}
	/**
	 * 交易种类码
	 * <p>
	 * 必须设置！
	 * 
	 * @param transCateCode
	 *            <p>
	 *            规范表示：n 2
	 */
	public void setTransactionCategoryCode(byte transCateCode) {
		this.tTmTransCateCode = transCateCode;
	}
	/**
	 * 应用版本号
	 * <p>
	 * 必须设置！
	 * 
	 * @param appVersion
	 *            <p>
	 *            规范表示：n 4
	 */
	public void setAppVersion(byte[] appVersion) {
		setBytes(this.tAppVerNo, appVersion);
	}
	/**
	 * 终端风险管理标识
	 * <p>
	 * 必须设置！
	 * 
	 * @param flag
	 *            <p>
	 *            为1时终端风险管理流程需要进行校验。为0时跳过终端风险管理。
	 */
	public void setRiskManageCheckFlag(byte flag) {
		this.cTmRmCheckFlg = flag;
	}
	/**
	 * 终端行为代码TAC(拒绝)
	 * <p>
	 * 必须设置！
	 * 
	 * @param tac_D
	 *            <p>
	 *            规范表示：b 10
	 */
	public void setTACDenial(byte[] tac_D) {
		setBytes(this.tTAC_Denial, tac_D);
	}
	/**
	 * 终端行为代码TAC(联机)
	 * <p>
	 * 必须设置！
	 * 
	 * @param tac_O
	 *            <p>
	 *            规范表示：b 10
	 */
	public void setTACOnline(byte[] tac_O) {
		setBytes(this.tTAC_Online, tac_O);
	}
	/**
	 * 终端行为代码TAC(缺省)
	 * <p>
	 * 必须设置！
	 * 
	 * @param tac_D
	 *            <p>
	 *            规范表示：b 10
	 */
	public void setTACDefault(byte[] tac_D) {
		setBytes(this.tTAC_Default, tac_D);
	}
	/**
	 * TDOL(终端默认值)
	 * <p>
	 * 必须设置！
	 * 
	 * @param tdol
	 */
	public void setTDOL(byte[] tdol) {
		// The length is masked to one byte, so 256 becomes 0 and 300 becomes 44, while the stored
		// field holds only 252 bytes. The getters trim with this byte, so keep the input at 252
		// bytes or fewer.
		this.cLenTDOL = (byte) (tdol.length & 0xFF);
		setBytes(this.tTDOL, tdol);
	}
	/**
	 * DDOL(缺省值)
	 * <p>
	 * 必须设置！
	 * 
	 * @param ddol
	 *            <p>
	 *            规范表示：b ...
	 */
	public void setDDOL(byte[] ddol) {
		// Same as for TDOL: null throws, and the one byte length only matches the 252 byte field
		// for input of 252 bytes or fewer.
		this.cLenDDOL = (byte) (ddol.length & 0xFF);
		setBytes(this.tDDOL, ddol);
	}
	/**
	 * 终端最低限额
	 * <p>
	 * tmFloorLimit字段由key、len、value三个部分组成, {key , len , value }
	 * <p>
	 * key值为9F1B，值长度为4，值为终端最低限额如:0000001F4，实际金额为500元。
	 * <p>
	 * 可多次调用，只接受以上这一种指定包。
	 * <p>
	 * 若之前设置过了，则覆盖。
	 * <p>
	 * 必须设置！
	 * 
	 * @param tmFlrLmt
	 *            <p>
	 *            规范表示：b 11
	 */
	public void setFloorLimit(byte[] tmFlrLmt) {
		// Going by the doc comment, the 11 bytes hold the tag 9F1B, a length byte and a 4 byte
		// amount. The value is stored as given, with no parsing.
		setBytes(this.tFloorLmt, tmFlrLmt);
	}
	/**
	 * 终端脱机最低限额
	 * <p>
	 * 必须设置！
	 * 
	 * @param offlineLimit
	 *            <p>
	 *            规范表示：b 11
	 */
	public void setLmt(byte[] offlineLimit) {
		setBytes(this.tLmt, offlineLimit);
	}
	/**
	 * 目标百分数
	 * <p>
	 * 必须设置！
	 * 
	 * @param targetPercent
	 *            <p>
	 *            规范表示：n 2
	 */
	public void setPercent(byte[] targetPercent) {
		setBytes(this.tPercent, targetPercent);
	}
	/**
	 * 最大目标百分数
	 * <p>
	 * 必须设置！
	 * 
	 * @param maxTargetPercent
	 *            <p>
	 *            规范表示：n 2
	 */
	public void setMaxPercent(byte[] maxTargetPercent) {
		setBytes(this.tMaxPercent, maxTargetPercent);
	}
	@Override
	public TerminalConfig clone() {
		TerminalConfig c = null;
		try {
			// Returns null if cloning fails, after printing the stack trace.
			c = (TerminalConfig) super.clone();
			c.tTmID = tTmID.clone();
			c.tMerchantID = tMerchantID.clone();
			c.tMCHNAMELOC = tMCHNAMELOC.clone();
			c.tAppVerNo = tAppVerNo.clone();
			c.tTAC_Denial = tTAC_Denial.clone();
			c.tTAC_Online = tTAC_Online.clone();
			c.tTAC_Default = tTAC_Default.clone();
			c.tTDOL = tTDOL.clone();
			c.tDDOL = tDDOL.clone();
			c.tFloorLmt = tFloorLmt.clone();
			c.tLmt = tLmt.clone();
			c.tPercent = tPercent.clone();
			c.tMaxPercent = tMaxPercent.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return c;
	}
	
	@Override
	public String[] getDeclaredMemberNames() {
		// Field order here must match the declarations, with each length placed right before the
		// bytes it describes.
		return new String[] { "tTmID", "tMerchantID", "wMCHLOCLen", "tMCHNAMELOC",
				"tTmTransCateCode", "tAppVerNo", "cTmRmCheckFlg", "tTAC_Denial",
				"tTAC_Online", "tTAC_Default", "cLenTDOL", "tTDOL",
				"cLenDDOL", "tDDOL", "tFloorLmt", "tLmt", "tPercent",
				"tMaxPercent" };
	}
}
