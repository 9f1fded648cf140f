/*
 * Holds the result of an EMV transaction as fixed-size fields: outcome codes, the selected AID,
 * card cryptogram data, amounts and terminal data. The class declares getters but no setters, so
 * nothing here writes a non-default value. Several values come as a cFlg byte paired with a data
 * array. Variable-length data keeps a length byte next to its buffer.
 */
package app.emv2;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

public class TransactionData extends d_2 {
	//结果码
	/**交易处理结果*/
	private byte cTranOutcome;
	/** CVM处理结果*/
	private byte cCVMOutcome;
	private byte cTranMode;/**ECQ交易模式,普通POS还是ECQ*/
	
	private byte cLenDFName;/***AID长度*/
	private byte[] tDFName = new byte[16];/**AID*/
	private byte cFlgTrack2;/**二磁道等效数据选择标识*/
	private byte[] tTrack2 = new byte[19];/**二磁道等效数据*/
	private byte cFlgAC;/**密文(ARQC/TC)*/
	/**
	 * tAC has no length byte, so getAC always returns the full 8-byte buffer.
	 */
	private byte[] tAC = new byte[8];
	private byte cFlgCID;/**密文类型附属数据标识*/
	private byte cCID;/**密文类型*/
	private byte cLenIssAppData;/**应用自定义数据长度*/
	private byte[] tIssAppData = new byte[32];/**应用自定义数据*/
	private byte cFlgATC;/**应用交易计数器(ATC)标识*/
	private byte[] tATC = new byte[2];/**应用交易计数器(ATC)*/
	private byte cFlgTVR;/**TVR标识*/
	private byte[] tTVR = new byte[5];/**TVR*/
	private byte[] tUnpreNumber = new byte[4];/**不可预知数*/
	/**交易数据*/
	private byte[] tTransCur = new byte[2];/**交易货币代码*/
	private byte cTransType;/**交易类型*/
	private byte[] tDate = new byte[3];/**交易日期*/
	/**
	 * Both amounts are held as raw 6-byte arrays; this class does not interpret their encoding.
	 */
	private byte[] tAmount_AuthN = new byte[6];/**授权金额*/
	private byte[] tAmount_AuthOthN = new byte[6];/**返现金额*/
	/**终端数据*/
	private byte[] tTmCntrCode = new byte[2];/**终端国家代码*/
	private byte cFlgCVMR;/**CVMR标识*/
	private byte[] tCVMR = new byte[3];/**CVMR*/
	private byte cFlgAIP;/**AIP标识*/
	private byte[] tAIP = new byte[2];/**AIP*/
	private byte[] tTmCap = new byte[3];/**终端性能*/
	private byte cTmType;/**终端类型*/
	private byte[] sTmVer = new byte[2];/**EMV内核版本号*/
	private byte[] sTransSN = new byte[4];/**交易流水号*/
	
	public TransactionData() {
		super();
	}
	public byte getTransOutcome() {
		return cTranOutcome;
	}
	public byte getCVMOutcome() {
		return cCVMOutcome;
	}
	public byte getTransMode() {
		return cTranMode;
	}
	public byte[] getDFName() {
		// The length byte, not the 16-byte buffer size, sets how much of the AID is asked for.
		return c_2.t(tDFName, 0, cLenDFName);
	}
	public byte getFlgTrack2() {
		return cFlgTrack2;
	}
	public byte[] getTrack2() {
		// Returns all 19 bytes, since no length byte is kept for the track 2 data.
		return tTrack2;
	}
	public byte getFlgAC() {
		return cFlgAC;
	}
	public byte[] getAC() {
		return tAC;
	}
	public byte getFlgCID() {
		return cFlgCID;
	}
	public byte getCID() {
		return cCID;
	}
	public byte[] getIssAppData() {
		// As with getDFName, cLenIssAppData sets how much of the 32-byte buffer is asked for.
		return c_2.t(tIssAppData, 0, cLenIssAppData);
	}
	public byte getFlgATC() {
		return cFlgATC;
	}
	public byte[] getATC() {
		return tATC;
	}
	public byte getFlgTVR() {
		return cFlgTVR;
	}
	public byte[] getTVR() {
		return tTVR;
	}
	public byte[] getUnpreNumber() {
		return tUnpreNumber;
	}
	public byte[] getTransCurrency() {
		return tTransCur;
	}
	public byte getTransType() {
		return cTransType;
	}
	public byte[] getDate() {
		return tDate;
	}
	public byte[] getAuthAmount() {
		return tAmount_AuthN;
	}
	public byte[] getOtherAuthAmount() {
		return tAmount_AuthOthN;
	}
	public byte[] getTermCountryCode() {
		return tTmCntrCode;
	}
	public byte getFlgCVMR() {
		return cFlgCVMR;
	}
	public byte[] getCVMR() {
		return tCVMR;
	}
	public byte getFlgAIP() {
		return cFlgAIP;
	}
	public byte[] getAIP() {
		return tAIP;
	}
	public byte[] getTmCap() {
		return tTmCap;
	}
	public byte getTmType() {
		return cTmType;
	}
	public byte[] getTmVersion() {
		return sTmVer;
	}
	public byte[] getTransSN() {
		return sTransSN;
	}
	
	@Override
	public String[] getDeclaredMemberNames() {
		// Lists all 32 fields by name, in the order they are declared.
		return new String[] { "cTranOutcome", "cCVMOutcome", "cTranMode",
				"cLenDFName", "tDFName", "cFlgTrack2", "tTrack2", "cFlgAC",
				"tAC", "cFlgCID", "cCID", "cLenIssAppData", "tIssAppData",
				"cFlgATC", "tATC", "cFlgTVR", "tTVR", "tUnpreNumber",
				"tTransCur", "cTransType", "tDate", "tAmount_AuthN",
				"tAmount_AuthOthN", "tTmCntrCode", "cFlgCVMR", "tCVMR",
				"cFlgAIP", "tAIP", "tTmCap", "cTmType", "sTmVer", "sTransSN" };
	}
	
	@Override
	public TransactionData clone() {
		TransactionData c = null;
		try {
			// No array field is copied here, so the clone holds whatever arrays super.clone gives
			// it. On a refused clone, the trace is printed and null is returned.
			c = (TransactionData) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return c;
	}
}
