/*
 * Holds the terminal-side data of one transaction: amount, other amount, date, time, country and
 * currency codes, ATC, flow type, merchant name and a TLV block. Each value except the TLV block
 * has a flag byte kept beside it, and the value setters never touch those flags, so callers set
 * each flag themselves. Fixed-size values go through setBytes, and their getters return the field
 * arrays themselves; only the TLV block keeps a length, which setTLV fills in.
 */
package emv.data;

/** 交易数据
*
 */
public class TransactionData extends com.landicorp.android.eptapi.utils.d_2  {
	private static final long serialVersionUID = 1L;
	public byte ucAmtFlg;
	public byte[] auAmount = new byte[6];//交易金额
	public byte ucAmtOthFlg;
	public byte[] auAmountOth = new byte[6];//其他金额
	public byte ucDateFlg;
	public byte[] auDate = new byte[3];//交易日期
	public byte ucTimeFlg;
	public byte[] auTime = new byte[3];//交易时间
	public byte ucCntCFlg;
	public byte[] auCntCode = new byte[2];//国家代码
	public byte ucCurCFlg;
	public byte[] auCurCode = new byte[2];//货币代码
	public byte ucATCFlg;
	public byte[] auATC = new byte[2];// ATC  
	/**
	 * This flag pairs with ucServeType even though the names differ; setServeType leaves it
	 * unchanged.
	 */
	public byte ucSevFlg;
	public byte ucServeType;//交易流程类型
	public byte ucMchFlg;
	/**
	 * The merchant name is a fixed 30-byte array with no length field, so getMchName returns all
	 * 30 bytes.
	 */
	public byte[] szMchName = new byte[30];//商户名
	public byte ucTLVLen;
	public byte[] auTLV = new byte[256];//TLV数据

	/**
	 * Names are in declaration order, each flag directly before its value and ucTLVLen before
	 * auTLV.
	 */
	@Override
	public String[] getDeclaredMemberNames() {
		String[] fields={
			"ucAmtFlg","auAmount","ucAmtOthFlg","auAmountOth","ucDateFlg","auDate","ucTimeFlg","auTime",
			"ucCntCFlg","auCntCode","ucCurCFlg","auCurCode","ucATCFlg","auATC","ucSevFlg","ucServeType",
			"ucMchFlg","szMchName","ucTLVLen","auTLV"
		};
		return fields;
	}
	public byte getAmtFlg() {
		return ucAmtFlg;
	}
	public void setAmtFlg(byte ucAmtFlg) {
		this.ucAmtFlg=ucAmtFlg;
	}
	public byte[] getAmount() {
		return auAmount;
	}
	/**
	 * Leaves ucAmtFlg unchanged, so set it separately with setAmtFlg.
	 */
	public void setAmount(byte[] amount) {
		setBytes(auAmount,amount);
	}
	public byte getAmtOthFlg() {
		return ucAmtOthFlg;
	}
	public void setAmtOthFlg(byte ucAmtOthFlg) {
		this.ucAmtOthFlg=ucAmtOthFlg;
	}
	public byte[] getAmountOth() {
		return auAmountOth;
	}
	public void setAmountOth( byte[] amountOth) {
		setBytes(auAmountOth,amountOth);
	}
	public byte getDateFlg() {
		return ucDateFlg;
	}
	public void setDateFlg(byte ucDateFlg) {
		this.ucDateFlg=ucDateFlg;
	}
	public byte[] getDate() {
		return auDate;
	}
	public void setDate( byte[] date) {
		setBytes(auDate,date);
	}
	public byte getTimeFlg() {
		return ucTimeFlg;
	}
	public void setTimeFlg(byte ucTimeFlg) {
		this.ucTimeFlg=ucTimeFlg;
	}
	public byte[] getTime() {
		return auTime;
	}
	public void setTime( byte[] time) {
		setBytes(auTime,time);
	}
	public byte getCntCFlg() {
		return ucCntCFlg;
	}
	public void setCntCFlg(byte ucCntCFlg) {
		this.ucCntCFlg=ucCntCFlg;
	}
	public byte[] getCntCode() {
		return auCntCode;
	}
	public void setCntCode( byte[] cntCode) {
		setBytes(auCntCode,cntCode);
	}
	public byte getCurCFlg() {
		return ucCurCFlg;
	}
	public void setCurCFlg(byte ucCurCFlg) {
		this.ucCurCFlg=ucCurCFlg;
	}
	public byte[] getCurCode() {
		return auCurCode;
	}
	public void setCurCode( byte[] curCode) {
		setBytes(auCurCode,curCode);
	}
	public byte getATCFlg() {
		return ucATCFlg;
	}
	public void setATCFlg(byte ucATCFlg) {
		this.ucATCFlg=ucATCFlg;
	}
	public byte[] getATC() {
		return auATC;
	}
	public void setATC( byte[] atc) {
		setBytes(auATC,atc);
	}
	public byte getSevFlg() {
		return ucSevFlg;
	}
	public void setSevFlg(byte ucSevFlg) {
		this.ucSevFlg=ucSevFlg;
	}

	/**
	 * 设置交易流程类型
	 * @param serveType 交易流程类型
	 */
	public void setServeType(byte serveType) {
		this.ucServeType = serveType;
	}
	/**
	 * 获取交易流程类型
	 * @return 交易流程类型
	 */
	public byte getServeType() {
		return ucServeType;
	}

	public byte getMchFlg() {
		return ucMchFlg;
	}
	public void setMchFlg(byte ucMchFlg) {
		this.ucMchFlg=ucMchFlg;
	}
	public byte[] getMchName() {
		return szMchName;
	}
	public void setMchName( byte[] mchName) {
		setBytes(szMchName,mchName);
	}

	/** 设置TLV数据, 同时记录其长度
	 */
	public void setTLV( byte[] tlv) {
		setBytes(auTLV,tlv);
		// The input length is masked to a byte. 100 bytes store 100, 200 bytes store (byte)200 =
		// -56, which getTLV reads back as 200, and null stores 0.
		ucTLVLen=(byte)((tlv==null?0:tlv.length)&0xFF);
	}
	/** 获取TLV数据
	 *	由ucTLVLen决定长度
	 */
	public byte[] getTLV() {
		// The length passed here is the ucTLVLen byte read as unsigned, so lengths up to 255
		// arrive as stored.
		return com.landicorp.android.eptapi.utils.c_2.t(auTLV,0,ucTLVLen&0xFF);
	}
}
