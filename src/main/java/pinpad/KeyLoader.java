package pinpad;

import android.webkit.JavascriptInterface;

import com.pos.sdk.security.PosSecurityManager;

import bridge.BaseBridge;
import i18n.Messages;
import logging.Logger;
import crypto.BcdUtil;
import crypto.BcdUtil2;
import crypto.ByteUtil;
import crypto.HexUtil2;
import crypto.PosKeyManager;
import crypto.TerminalConfig;

public class KeyLoader extends BaseBridge {

	public PosKeyManager m_SecMag = new PosKeyManager();
	public PosSecurityManager mSecurityManager = PosSecurityManager
			.getDefault();
	public TerminalConfig manager = TerminalConfig.getInstance();
	public EventHandler tmsListener = new EventHandler();
	public int defkeytype = 1;
	public byte[] key_value = null;
	public String mAction = "android.intent.action.CLICK";
	public int iCurrentKeyIndex = 0;
	public boolean bCancel = false;
	public boolean bTimeout = false;
	public int iMaxRetry = 6;
	public int iMaxPinLen = 64;
	public int iMaxMKeyNumber = 10;
	public static final int[] keyIndexTable = { 1, 4, 5, 6, 2, 3, 9, 0 };

	@JavascriptInterface
	private byte[] mac(String mactempinfo) throws Exception {
		// 长度为奇数时末尾补'0'
		if (mactempinfo.length() % 2 != 0) {
			Logger.debug(getClass(), "传入计算mac的数据长度为 " + mactempinfo.length()
					+ "非整数，需要补齐");
			mactempinfo += '0';
		}
		Logger.debug(getClass(), "传入计算mac的数据为 " + mactempinfo);
		return mac(ByteUtil.hexToBytes(mactempinfo,
				mactempinfo.length()));
	}

	@JavascriptInterface
	public String calcMAC(String data, int mode) throws Exception {
		validateW9110();
	
		if (data == null) {
			throw new Exception(Messages.getInstance().localize("data不可为null",
					"Data cannot be null"));
		} else if (mode == 0 || mode == 1 || mode == 2 || mode == 3) {

			if (mode == 3) {
				byte[] data1=mac(data);
				Logger.debug(getClass(),
						"计算MAC后的数据："
								+ ByteUtil.toHexString(data1,
										data1.length));
				return ByteUtil.toHex(
						data1, 0, data1.length);
			} else {

				byte[] temp_data = new byte[8 * 2];
				byte[] out_data = new byte[8];
				byte[] formal_data = new byte[data.length() / 2
						+ data.length() % 2];

				byte[] bytes = data.getBytes();
				formal_data = BcdUtil2.asciiToBcd(bytes, 0,
						bytes.length, false);

				m_SecMag.calcMac(2,
						formal_data.length, formal_data, temp_data, mode);
				System.arraycopy(temp_data, 0, out_data, 0, 8);
				Logger.debug(getClass(),
						"计算MAC后的数据："
								+ ByteUtil.toHexString(out_data,
										out_data.length));
				return ByteUtil.toHex(out_data,
						0, 8);
			}
		} else {
			throw new Exception(Messages.getInstance().localize("MAC加密模式错误",
					"MAC encryption mode error"));
		}
	}

	@JavascriptInterface
	public String encryptMagTrack(String TrackValue) throws Exception {
		validateW9110();
		if (TrackValue == null) {
			throw new Exception(Messages.getInstance().localize("data不可为null",
					"Data cannot be null"));
		}
		Logger.debug(getClass(), "TrackValue = " + new String(TrackValue));
		PosKeyManager secMag = new PosKeyManager();
		TrackValue = TrackValue.replace('=', 'D');
		Logger.debug(getClass(), "等号替换为D以后的数据srcData" + TrackValue);
		int len = TrackValue.length();
		if (len > 50) {
			String str = BcdUtil.padLeft(String.valueOf(len), 4);
			TrackValue = str + TrackValue;
		} else {
			TrackValue = len + TrackValue;
		}
		Logger.debug(getClass(), "len:" + len);
		Logger.debug(getClass(), "加长度以后的数据srcData" + TrackValue);
		// 填0
		int modlen = TrackValue.length() % 16;
		if (modlen != 0) {
			String pad = "0000000000000000";
			TrackValue += pad.substring(0, 16 - modlen);
		}
		Logger.debug(getClass(), "补0以后的数据srcData" + TrackValue);
		byte bcdData[] = new byte[TrackValue.getBytes().length / 2
				+ TrackValue.getBytes().length % 2];

		bcdData = ByteUtil
				.hexToBytes(
						TrackValue,
						TrackValue.length());
		Logger.debug(getClass(), "bcdData[" + bcdData.length + "] :"
				+ ByteUtil.toHexString(bcdData, bcdData.length));

		byte desBlockdata[] = new byte[bcdData.length];
		secMag.encrypt(6,
				bcdData.length, bcdData, desBlockdata, 1);
		Logger.debug(getClass(), "磁道加密后的数据:" + new String(desBlockdata));
		Logger.debug(getClass(), ByteUtil.toHexString(desBlockdata,
				desBlockdata.length));

		return ByteUtil.toHex(desBlockdata, 0,
				desBlockdata.length);
	}

	@JavascriptInterface
	public void inputOnlinePin(String pinPanInfo, byte[] pinLen)
			throws Exception {
		Logger.debug(getClass(), "进入inputOnlinePin");
		Logger.debug(getClass(), "panBlock为 " + pinPanInfo);
		validateW9110();
		
		bCancel = false;
		bTimeout = false;
		
		BcdUtil.reset();
		mSecurityManager
				.registerListener(tmsListener);

		iCurrentKeyIndex = 0;

		String sLength="";
		for (int i = 0; i < pinLen.length; i++){
			sLength += pinLen[i];
			if (i<pinLen.length-1){
				sLength += ',';
			}
		}

		Logger.debug(getClass(), "设置长度为 "
		+ sLength);
		Logger.debug(getClass(), "设置卡号为 "
				+ manager.dataManager
						.getCardData());
		 String pan = "0000000000000000";
		 if (pinPanInfo == null){}
		 else if (pinPanInfo.length() < 13)
		 {
		 pan = String.format("%%0%dd", 16 - pinPanInfo.length());
		 pan =
		 String.format(pan, 0);
		 pan += pinPanInfo;
		 }
		 else
		 {
		 pan = pinPanInfo;
		 }

		String sPan = pan.substring(pan.length() - 13, pan.length() - 1);

		 byte[] pindata = new byte[24];
		
		 int px = 16 - sPan.length();
		 for (int i = 0; i < px; i++)
		 {
		 sPan = "0" + sPan;
		 }
		 System.arraycopy(sPan.getBytes(), 0, pindata, 0, 16);
		 System.arraycopy(new byte[8], 0, pindata, 16, 8);

		int i = mSecurityManager.PedGetPinBlock(1, 1, 0, 60000, pindata, sLength);
		Logger.debug(getClass(), "setPinLengthLimit iRet = " + i);
	}

	@JavascriptInterface
	public boolean loadMainKey(int iIndex, String sKeyValue) throws Exception {
		Logger.debug(getClass(), "loadMainKey");
		validateW9110();
		if (sKeyValue == null) {
			throw new Exception(Messages.getInstance().localize("key不能为null",
					"The key cannot be null"));
		}

		byte[] Mainkey1 = new byte[sKeyValue.length() / 2
				+ sKeyValue.length() % 2];

		Mainkey1 = ByteUtil
				.hexToBytes(
						sKeyValue,
						sKeyValue.length());

		Logger.debug(getClass(), "AIDL主密钥索引为:" + iIndex);
		Logger.debug(getClass(), "AIDL主密钥为:***");
		Logger.debug(getClass(), "AIDL主密钥byte为:***");
		int iRet = m_SecMag.loadMainKey(Mainkey1, iIndex,
				Mainkey1.length);

		if (iRet != 0) {
			Logger.debug(getClass(), "载入主密钥失败");
			try {
				mSecurityManager.SysSetWriteKeyResult(2);
			} catch (Exception e) {

			}
			return false;
		} else {
			try {
				mSecurityManager.SysSetWriteKeyResult(0);
			} catch (Exception e) {

			}
			return true;
		}
	}

	// 装载工作密钥，kcv 可为 null
	@JavascriptInterface
	public boolean loadWorkKey(int nKeyType, int nKeyIndex, int nMainKeyIndex,
			String sKeyValue, String byKCVValue) throws Exception {
		Logger.debug(getClass(), "loadWorkKey tmkid = " + nKeyType+" keytype = "+
		nKeyIndex+" keyid = "+ nMainKeyIndex+
				" keyValue = " + (sKeyValue == null ? "null" : "***")+" kcv = "+ byKCVValue);
		validateW9110();
		if (sKeyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不能为null",
					"KeyValue cannot be null"));
		} else if (sKeyValue.length() % 2 > 0) {
			return false;
		} else {
			if (byKCVValue != null) {
				return this.loadWorkKeyBytes(nKeyType, nKeyIndex,
						nMainKeyIndex, ByteUtil.hexToBytes(
								sKeyValue, sKeyValue.length()),
						ByteUtil.hexToBytes(byKCVValue, byKCVValue.length()));
			} else {
				return this.loadWorkKeyBytes(nKeyType, nKeyIndex,
						nMainKeyIndex, ByteUtil.hexToBytes(
								sKeyValue, sKeyValue.length()), null);
			}

		}

	}
	@JavascriptInterface
	private byte[] mac(String mactempinfo, int mac_index) throws Exception {
		// 长度为奇数时末尾补'0'
		if (mactempinfo.length() % 2 != 0) {
			Logger.debug(getClass(), "传入计算mac的数据长度为 " + mactempinfo.length()
					+ "非整数，需要补齐");
			mactempinfo += '0';
		}
		return mac(ByteUtil.hexToBytes(mactempinfo,
				mactempinfo.length()), mac_index);
	}
	@JavascriptInterface
	public String calcMAC(String data, int mode, int mac_index) throws Exception {
		validateW9110();
		
		if (data == null) {
			throw new Exception(Messages.getInstance().localize("data不可为null",
					"Data cannot be null"));
		} else if (mode == 0 || mode == 1 || mode == 2 || mode == 3) {

			if (mode == 3)
				try {
					byte[] data1= mac(data, mac_index);
					return ByteUtil.toHex(
							data1, 0, data1.length);

				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			else {
				byte[] temp_data = new byte[8 * 2];
				byte[] out_data = new byte[8];
				byte[] formal_data = new byte[data.length() / 2
						+ data.length() % 2];

				byte[] bytes = data.getBytes();
				formal_data = BcdUtil2.asciiToBcd(bytes, 0,
						bytes.length, false);

				m_SecMag.calcMac(mac_index, formal_data.length,
						formal_data, temp_data, mode);
				System.arraycopy(temp_data, 0, out_data, 0, 8);
				Logger.debug(getClass(),
						"计算MAC后的数据："
								+ ByteUtil.toHexString(out_data,
										out_data.length));
				return ByteUtil.toHex(out_data,
						0, 8);
			}
		} else {
			throw new Exception(Messages.getInstance().localize("MAC加密模式错误",
					"MAC encryption mode error"));
		}

	}
	@JavascriptInterface
	public String encryptMagTrack(String TrackValue, int iEncryptVer)
			throws Exception {
		validateW9110();
		if (TrackValue == null) {
			throw new Exception(Messages.getInstance().localize("data不可为null",
					"Data cannot be null"));
		}
		Logger.debug(getClass(), "TrackValue = " + new String(TrackValue));
		PosKeyManager secMag = new PosKeyManager();
		TrackValue = TrackValue.replace('=', 'D');
		Logger.debug(getClass(), "等号替换为D以后的数据srcData" + TrackValue);
		int len = TrackValue.length();
		if (len > 50) {
			String str = BcdUtil.padLeft(String.valueOf(len), 4);
			TrackValue = str + TrackValue;
		} else {
			TrackValue = len + TrackValue;
		}
		Logger.debug(getClass(), "len:" + len);
		Logger.debug(getClass(), "加长度以后的数据srcData" + TrackValue);
		// 填0
		int modlen = TrackValue.length() % 16;
		if (modlen != 0) {
			String pad = "0000000000000000";
			TrackValue += pad.substring(0, 16 - modlen);
		}
		Logger.debug(getClass(), "补0以后的数据srcData" + TrackValue);
		byte bcdData[] = new byte[TrackValue.getBytes().length / 2
				+ TrackValue.getBytes().length % 2];

		bcdData = ByteUtil
				.hexToBytes(
						TrackValue,
						TrackValue.length());
		Logger.debug(getClass(), "bcdData[" + bcdData.length + "] :"
				+ ByteUtil.toHexString(bcdData, bcdData.length));

		byte desBlockdata[] = new byte[bcdData.length];
		secMag.encrypt(iEncryptVer,
				bcdData.length, bcdData, desBlockdata, 1);
		Logger.debug(getClass(), "磁道加密后的数据:" + new String(desBlockdata));
		Logger.debug(getClass(), ByteUtil.toHexString(desBlockdata,
				desBlockdata.length));

		return ByteUtil.toHex(desBlockdata, 0,
				desBlockdata.length);
	}
	@JavascriptInterface
	public void inputOnlinePin(String pinPanInfo, byte[] pinLen,
			int iEncryptVer) throws Exception {
		Logger.debug(getClass(), "进入inputOnlinePin");
		Logger.debug(getClass(), "panBlock为 " + pinPanInfo);
		validateW9110();
		
		bCancel = false;
		bTimeout = false;
		
		mSecurityManager
				.registerListener(tmsListener);

		String sLength="";
		for (int i = 0; i < pinLen.length; i++){
			sLength += pinLen[i];
			if (i<pinLen.length-1){
				sLength += ',';
			}
		}

		Logger.debug(getClass(), "设置长度为 "
		+ sLength);
		Logger.debug(getClass(), "设置卡号为 "
				+ manager.dataManager
						.getCardData());
		 String pan = "0000000000000000";
		 if (pinPanInfo == null){}
		 else if (pinPanInfo.length() < 13)
		 {
		 pan = String.format("%%0%dd", 16 - pinPanInfo.length());
		 pan =
		 String.format(pan, 0);
		 pan += pinPanInfo;
		 }
		 else
		 {
		 pan = pinPanInfo;
		 }

		String sPan = pan.substring(pan.length() - 13, pan.length() - 1);

		 byte[] pindata = new byte[24];
		
		 int px = 16 - sPan.length();
		 for (int i = 0; i < px; i++)
		 {
		 sPan = "0" + sPan;
		 }
		 System.arraycopy(sPan.getBytes(), 0, pindata, 0, 16);
		 System.arraycopy(new byte[8], 0, pindata, 16, 8);

		int i = mSecurityManager.PedGetPinBlock(1, iEncryptVer, 0, 60000, pindata, sLength);
		Logger.debug(getClass(), "setPinLengthLimit iRet = " + i);
	}

	@JavascriptInterface
	public boolean loadMainKey(String sKeyValue) throws Exception {
		Logger.debug(getClass(), "loadMainKey");
		validateW9110();
		int iIndex = 1;
		if (sKeyValue == null) {
			throw new Exception(Messages.getInstance().localize("key不能为null",
					"The key cannot be null"));
		}

		byte[] Mainkey1 = new byte[sKeyValue.length() / 2
				+ sKeyValue.length() % 2];

		Mainkey1 = ByteUtil
				.hexToBytes(
						sKeyValue,
						sKeyValue.length());

		Logger.debug(getClass(), "AIDL主密钥为:***");
		Logger.debug(getClass(), "AIDL主密钥byte为:***");
		int iRet = m_SecMag.loadMainKey(Mainkey1, iIndex,
				Mainkey1.length);

		if (iRet != 0) {
			Logger.debug(getClass(), "载入主密钥失败");
			try {
				mSecurityManager.SysSetWriteKeyResult(2);
			} catch (Exception e) {

			}
			return false;
		} else {
			try {
				mSecurityManager.SysSetWriteKeyResult(0);
			} catch (Exception e) {

			}
			return true;
		}
	}

	@JavascriptInterface
	public boolean loadWorkKey(String sKeyValue) throws Exception {
		Logger.debug(getClass(), "loadWorkKey");
		validateW9110();
		if (sKeyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不能为null",
					"KeyValue cannot be null"));
		} else {
			loadKey(sKeyValue);
			return true;
		}

	}
	
	// 按8字节分组异或，取末8字节的十六进制串，前后两半依次参与加密
	@JavascriptInterface
	private byte[] mac(byte[] mactempinfo) throws Exception {
		int len = mactempinfo.length;
		byte[] xor = null;
		int step = 0;
		for (int i = 0; i < (len + 7) / 8; i++) {
			byte[] dat = new byte[8];
			if (i != (len + 7) / 8 - 1) {
				System.arraycopy(mactempinfo, step, dat, 0, 8);
				step += 8;
			} else {
				System.arraycopy(mactempinfo, step, dat, 0, len - step);
			}
			if (i != 0) {
				xor = HexUtil2.xor(xor, dat);
			} else {
				xor = dat;
			}
		}
		System.out.println("TM2--edate:" + HexUtil2.toHex(xor));
		byte[] hexBytes = HexUtil2.toHex(
				HexUtil2.subBytes(xor, xor.length - 8, xor.length))
				.getBytes();
		System.out.println("TM2:" + HexUtil2.toHex(hexBytes));
		String tmp = HexUtil2.toHex(HexUtil2.subBytes(hexBytes, 0, 8));
		System.out.println("TM3:" + tmp);
		String das = encryptData(3, tmp);
		System.out.println("TM4--das:" + das);
		xor = HexUtil2.fromHex(das);
		System.out.println("TM4:" + HexUtil2.toHex(xor));
		tmp = encryptData(3, HexUtil2.toHex(HexUtil2.xor(xor,
				HexUtil2.subBytes(hexBytes, 8, 16))));
		System.out.println("TM5:" + tmp);
		return HexUtil2.subBytes(tmp.getBytes(),
				0, 8);
	}
	
	@JavascriptInterface
	public String calcMAC(byte[] data, int mode) throws Exception {
		validateW9110();
		
		if (data == null) {
			throw new Exception(Messages.getInstance().localize("data不可为null",
					"Data cannot be null"));
		} else if (mode == 0 || mode == 1 || mode == 2 || mode == 3) {

			if (mode == 3) {
				byte[] data1=mac(data);
				Logger.debug(getClass(),
						"计算MAC后的数据："
								+ ByteUtil.toHexString(data1,
										data1.length));
				return ByteUtil.toHex(
						data1, 0, data1.length);
			} else {
				byte[] temp_data = new byte[8 * 2];
				byte[] out_data = new byte[8];
				m_SecMag.calcMac(2, data.length,
						data, temp_data, mode);
				System.arraycopy(temp_data, 0, out_data, 0, 8);
				Logger.debug(getClass(),
						"计算MAC后的数据："
								+ ByteUtil.toHexString(out_data,
										out_data.length));
				return ByteUtil.toHex(out_data,
						0, 8);
			}
		} else {
			throw new Exception(Messages.getInstance().localize("MAC加密模式错误",
					"MAC encryption mode error"));
		}
	}
	
	// 同 mac(byte[])，使用指定索引的密钥加密
	@JavascriptInterface
	private byte[] mac(byte[] mactempinfo, int mac_index) throws Exception {
		int len = mactempinfo.length;
		byte[] xor = null;
		int step = 0;
		for (int i = 0; i < (len + 7) / 8; i++) {
			byte[] dat = new byte[8];
			if (i != (len + 7) / 8 - 1) {
				System.arraycopy(mactempinfo, step, dat, 0, 8);
				step += 8;
			} else {
				System.arraycopy(mactempinfo, step, dat, 0, len - step);
			}
			if (i != 0) {
				xor = HexUtil2.xor(xor, dat);
			} else {
				xor = dat;
			}
		}
		System.out.println("TM2--edate:" + HexUtil2.toHex(xor));
		byte[] hexBytes = HexUtil2.toHex(
				HexUtil2.subBytes(xor, xor.length - 8, xor.length))
				.getBytes();
		System.out.println("TM2:" + HexUtil2.toHex(hexBytes));
		String tmp = HexUtil2.toHex(HexUtil2.subBytes(hexBytes, 0, 8));
		System.out.println("TM3:" + tmp);
		System.out.println("encryptDataByindex:[index] = " + mac_index
				+ " [data] = " + tmp);
		String das = encryptDataByindex(mac_index, tmp);
		System.out.println("TM4--das:" + das);
		xor = HexUtil2.fromHex(das);
		System.out.println("TM4:" + HexUtil2.toHex(xor));
		tmp = encryptDataByindex(mac_index, HexUtil2.toHex(HexUtil2.xor(
				xor, HexUtil2.subBytes(hexBytes, 8, 16))));
		System.out.println("TM5:" + tmp);
		return HexUtil2.subBytes(tmp.getBytes(),
				0, 8);
	}
}
