package app.emv2;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

/**
*参与交易的AID参数
*/
public class AidParam extends d_2 {
	private byte aidLen;/**实际AID长度*/
	private byte[] aidName = new byte[16];//AID
	private byte flag;/**AID 匹配标识*/
	private byte[] tRFU = new byte[2];/**保留字段*/
	
	public AidParam() {
		super();
	}
	public byte[] getAidName() {
		return c_2.t(aidName, 0, aidLen);
	}
	/**
	 * AID
	 * 
	 * @param aidName
	 *            <p>
	 *            AIDName ID如下：(请在EMV标准中查询)<br>
	 *            ChinaUP：A000000333<br>
	 *            Mastercard：A0000000041010<br>
	 *            Maestro: A0000000043060<br>
	 *            MasterDebit: A0000000046000<br>
	 *            Visa: A0000000031010<br>
	 *            Amex: A000000025<br>
	 *            JCB: A0000000651010<br>
	 *            Discover: A0000001523010<br>
	 *            PBOC(ICBC)：A000000333010101<br>
	 *            PBOC(SRcard)：A000000333010102<br>
	 *            PBOC(BlueSeaCard)：A000000333012101<br>
	 *            PBOC(SHS)：A000000333011001<br>
	 *            PBOC(CCH)：A000000333011002<br>
	 *            PBOC(NETSASP)：A000000333011003<br>
	 */
	public void setAidName(byte[] aidName) {
		// The length byte is what getAidName uses to trim the 16 byte field, so it is set before
		// the copy. A null AID gives length 0.
		this.aidLen = (byte) (aidName == null ? 0 : aidName.length);
		setBytes(this.aidName, aidName);
	}
	public byte getFlag() {
		return flag;
	}
	/**
	 * AID匹配标识
	 * 
	 * @param flag
	 *            <p>
	 *            为1时，AID按照精确匹配方式查找，如果不能精确匹配则终止交易。如果是部分匹配则继续查找AID表。<br>
	 *            为0时，AID按照部分（前面）匹配查找。
	 */
	public void setFlag(byte flag) {
		this.flag = flag;
	}
	@Override
	public String[] getDeclaredMemberNames() {
		// The names are listed in storage order, matching the declared fields, and include the
		// reserved tRFU. Keep this list in step with the field declarations.
		return new String[] { "aidLen", "aidName", "flag", "tRFU" };
	}
	@Override
	public AidParam clone() {
		AidParam c = null;
		try {
			// When cloning fails the stack trace is printed and null is returned, so callers must
			// allow for a null result.
			c = (AidParam) super.clone();
			c.aidName = aidName.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return c;
	}
}
