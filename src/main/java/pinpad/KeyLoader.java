/*
 * Bridges pinpad and key management to JavaScript: it writes master, PIN, MAC and track keys into
 * the PED through PosKeyManager, computes MACs, encrypts and decrypts data and track text under
 * those keys, and starts PIN entry through PosSecurityManager. Three call styles sit side by side:
 * fixed-index methods, "New" methods that derive a PED index from the two-argument getKeyIndex,
 * and "ByArea" methods that keep key hex in SecureKeyManager under the three-argument getKeyIndex.
 * The ByArea methods reload the stored TMK, and its TLK for "havetlk" records, before they write
 * or use the work key. Area 0 sends many ByArea calls to their "New" counterparts. PIN entry
 * registers an EventHandler, whose callbacks record the shown key count and random layout for
 * setPinpadLayout and put the finished pin block into TerminalConfig's EMV data. Checked
 * exceptions inside the non-throwing helpers pass out through sneakyThrow.
 */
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
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.pos.sdk.utils.PosByteArray;
import java.util.List;
import app.crypto.CryptoUtil2;
import crypto.SecureKeyManager;
import listener.PinpadListener;
import java.util.ArrayList;
import util.Sm4Cipher;
import android.util.Log;
import pinpad.BeeperBridge;
import android.os.RemoteException;
import crypto.TransControl;
import app.emv3.PbocAppActivity;

/**
 * The androidContext field and the validate* checks used throughout are inherited through
 * BaseBridge. Manager, listener and state fields are declared in several separate groups, so check
 * which field a method names before moving code between methods.
 */
public class KeyLoader extends BaseBridge {

	/**
	 * Used by calcMAC and loadMainKey in their first overloads; the encryptMagTrack overloads
	 * create their own PosKeyManager for each call instead.
	 */
	public PosKeyManager m_SecMag = new PosKeyManager();
	/**
	 * mSecurityManager and tmsListener belong together: both inputOnlinePin overloads register
	 * tmsListener on mSecurityManager before they request a pin block.
	 */
	public PosSecurityManager mSecurityManager = PosSecurityManager
			.getDefault();
	/**
	 * Read only to log the card data held by its dataManager during the two inputOnlinePin
	 * overloads.
	 */
	public TerminalConfig manager = TerminalConfig.getInstance();
	public EventHandler tmsListener = new EventHandler();
	public int defkeytype = 1;
	public byte[] key_value = null;
	public String mAction = "android.intent.action.CLICK";
	/**
	 * Reset to 0 by the two-argument inputOnlinePin.
	 */
	public int iCurrentKeyIndex = 0;
	/**
	 * Both flags are cleared at the start of each inputOnlinePin overload.
	 */
	public boolean bCancel = false;
	public boolean bTimeout = false;
	public int iMaxRetry = 6;
	public int iMaxPinLen = 64;
	public int iMaxMKeyNumber = 10;
	/**
	 * Key types accepted by LoadKey, LoadKeyI, LoadKeySM4, OwnerPermission, addKeyOwner,
	 * deleteKeyOwner and the three-argument getKeyIndex. It holds eight values, 0 to 6 plus 9, so
	 * 7 and 8 are not in it.
	 */
	public static final int[] keyIndexTable = { 1, 4, 5, 6, 2, 3, 9, 0 };

	/**
	 * Hex-text entry to the software MAC of mac(byte[]), used by calcMAC for mode 3. After the
	 * odd-length padding, "ABC" becomes "ABC0" and converts to the two bytes 0xAB and 0xC0.
	 */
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

	/**
	 * Modes 0 to 2 return 16 hex digits of a PED MAC computed with key index 2, and mode 3 returns
	 * the software MAC. A null data or any other mode throws a localized exception. validateW9110
	 * runs before either check.
	 */
	@JavascriptInterface
	public String calcMAC(String data, int mode) throws Exception {
		validateW9110();
	
		if (data == null) {
			throw new Exception(Messages.getInstance().localize("data不可为null",
					"Data cannot be null"));
		} else if (mode == 0 || mode == 1 || mode == 2 || mode == 3) {

			// Mode 3 runs mac(String). Both of its encryptions go through encryptData key type 3,
			// which that method's switch maps to crypt index 11, and the result is the hex of 8
			// character bytes, so again 16 hex digits.
			if (mode == 3) {
				byte[] data1=mac(data);
				Logger.debug(getClass(),
						"计算MAC后的数据："
								+ ByteUtil.toHexString(data1,
										data1.length));
				return ByteUtil.toHex(
						data1, 0, data1.length);
			} else {

				// calcMac fills a 16-byte buffer; only its first 8 bytes are copied into out_data
				// and returned.
				byte[] temp_data = new byte[8 * 2];
				byte[] out_data = new byte[8];
				byte[] formal_data = new byte[data.length() / 2
						+ data.length() % 2];

				// The input is treated as ASCII characters: its raw bytes go through
				// BcdUtil2.asciiToBcd, and the length of the array returned by that call is what
				// calcMac receives.
				byte[] bytes = data.getBytes();
				formal_data = BcdUtil2.asciiToBcd(bytes, 0,
						bytes.length, false);

				// Key index 2 is fixed here; the three-argument calcMAC passes its mac_index in
				// this position.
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

	/**
	 * Frames a magnetic track and encrypts it with key 6. The '=' separators become 'D', the
	 * character count is prefixed, and the text is zero-padded to a multiple of 16 hex digits. The
	 * framed text is then converted with hexToBytes as a whole, so each digit and each 'D' becomes
	 * one nibble, and the ciphertext is returned as hex.
	 */
	@JavascriptInterface
	public String encryptMagTrack(String TrackValue) throws Exception {
		validateW9110();
		if (TrackValue == null) {
			throw new Exception(Messages.getInstance().localize("data不可为null",
					"Data cannot be null"));
		}
		Logger.debug(getClass(), "TrackValue = " + new String(TrackValue));
		// A PosKeyManager is created for this call; m_SecMag is not used here.
		PosKeyManager secMag = new PosKeyManager();
		TrackValue = TrackValue.replace('=', 'D');
		Logger.debug(getClass(), "等号替换为D以后的数据srcData" + TrackValue);
		int len = TrackValue.length();
		// Tracks longer than 50 characters get a four-character length prefix from
		// BcdUtil.padLeft. Shorter ones get the plain decimal count, so a 37-character track
		// becomes "37" plus the track, 39 characters in all, and a 9-character track gets the
		// single digit "9".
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
		// Example: 39 characters leave 39 % 16 = 7 over, so 9 zeros are appended, giving 48 hex
		// digits or 24 bytes. A length that is already a multiple of 16 is left unchanged.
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
		// Key 6 is used with a final argument of 1. desBlockdata is sized to the input, so the
		// ciphertext has as many bytes as the padded track.
		secMag.encrypt(6,
				bcdData.length, bcdData, desBlockdata, 1);
		Logger.debug(getClass(), "磁道加密后的数据:" + new String(desBlockdata));
		Logger.debug(getClass(), ByteUtil.toHexString(desBlockdata,
				desBlockdata.length));

		return ByteUtil.toHex(desBlockdata, 0,
				desBlockdata.length);
	}

	/**
	 * Starts online PIN entry with pin key 1. It clears the cancel and timeout flags, registers
	 * tmsListener, builds the allowed-length list and the 24-byte PAN block, and then calls
	 * PedGetPinBlock. The method returns once the request is made: the return code is only logged,
	 * and the pin block is handled by the listener's onPedPinBlockRet.
	 */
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
		// Lengths are joined with commas, so {4, 6, 12} gives "4,6,12" and an empty array gives an
		// empty string.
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
		 // A null PAN keeps this default of sixteen zeros, which later yields a PAN block made
		 // only of zero digits.
		 String pan = "0000000000000000";
		 if (pinPanInfo == null){}
		 else if (pinPanInfo.length() < 13)
		 {
		 // A PAN shorter than 13 characters is left-padded to 16 digits. For 10 digits the built
		 // format is "%06d", which formats 0 as "000000".
		 pan = String.format("%%0%dd", 16 - pinPanInfo.length());
		 pan =
		 String.format(pan, 0);
		 pan += pinPanInfo;
		 }
		 else
		 {
		 pan = pinPanInfo;
		 }

		// Takes the 12 digits before the last one: characters 3 to 14 of a 16-digit PAN, or
		// characters 6 to 17 of a 19-digit PAN.
		String sPan = pan.substring(pan.length() - 13, pan.length() - 1);

		 byte[] pindata = new byte[24];
		
		 // sPan is always 12 characters here, so the loop prepends exactly four zeros to reach 16.
		 int px = 16 - sPan.length();
		 for (int i = 0; i < px; i++)
		 {
		 sPan = "0" + sPan;
		 }
		 // The PAN block is these 16 ASCII digits followed by 8 zero bytes, 24 bytes in all.
		 System.arraycopy(sPan.getBytes(), 0, pindata, 0, 16);
		 System.arraycopy(new byte[8], 0, pindata, 16, 8);

		// The call gets 1, pin key 1, then 0, 60000, the PAN block and the length list; its return
		// code is only logged.
		int i = mSecurityManager.PedGetPinBlock(1, 1, 0, 60000, pindata, sLength);
		Logger.debug(getClass(), "setPinLengthLimit iRet = " + i);
	}

	/**
	 * Writes a hex master key into slot iIndex through m_SecMag and reports the outcome to
	 * mSecurityManager: 2 for failure, 0 for success. Exceptions from that report are swallowed,
	 * so only the write result decides the return value. iIndex is not range-checked here.
	 */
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
		// Arguments reach loadWorkKeyBytes by position, so nKeyType arrives as mkid, nKeyIndex as
		// keytype and nMainKeyIndex as keyid, matching the labels in this log line. The key value
		// is masked in the log, but the check value is not.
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
	/**
	 * Hex-text entry to mac(byte[], int). It pads the same way as mac(String), and both
	 * encryptions use mac_index.
	 */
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
	/**
	 * Same as the two-argument calcMAC, except that mac_index picks the key for both the PED MAC
	 * and the software MAC. A mode 3 failure is printed and gives a null return instead of an
	 * exception.
	 */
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
	/**
	 * Same framing as encryptMagTrack(String), with iEncryptVer in place of the fixed key 6.
	 */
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
	/**
	 * Same flow as the two-argument inputOnlinePin, with iEncryptVer passed as the pin key index.
	 * This overload does not call BcdUtil.reset and does not reset iCurrentKeyIndex.
	 */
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

	/**
	 * Loads a master key into slot 1, with the same reporting rules as loadMainKey(int, String).
	 * loadMainKeyWithKcv ends here after its check value matches.
	 */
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

	/**
	 * Passes the text to loadKey, which parses one or more 54-character work key records; only the
	 * null check happens at this level.
	 */
	@JavascriptInterface
	public boolean loadWorkKey(String sKeyValue) throws Exception {
		Logger.debug(getClass(), "loadWorkKey");
		validateW9110();
		if (sKeyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不能为null",
					"KeyValue cannot be null"));
		} else {
			return loadKey(sKeyValue);
		}

	}
	
	// 按8字节分组异或，取末8字节的十六进制串，前后两半依次参与加密
	@JavascriptInterface
	private byte[] mac(byte[] mactempinfo) throws Exception {
		int len = mactempinfo.length;
		byte[] xor = null;
		int step = 0;
		// Blocks are 8 bytes, and the last one is zero-filled. For example, 20 bytes give (20 + 7)
		// / 8 = 3 blocks: bytes 0–7, bytes 8–15, and bytes 16–19 followed by four zeros. The first
		// block seeds xor, and each later block is XORed into it.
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
		// The last 8 bytes of the XOR result become 16 hex characters. From here on, the ASCII
		// codes of those characters are the data, split into two 8-byte halves.
		byte[] hexBytes = HexUtil2.toHex(
				HexUtil2.subBytes(xor, xor.length - 8, xor.length))
				.getBytes();
		System.out.println("TM2:" + HexUtil2.toHex(hexBytes));
		// The first half is hex-encoded again into 16 digits and encrypted with encryptData key
		// type 3, which maps to crypt index 11.
		String tmp = HexUtil2.toHex(HexUtil2.subBytes(hexBytes, 0, 8));
		System.out.println("TM3:" + tmp);
		String das = encryptData(3, tmp);
		System.out.println("TM4--das:" + das);
		xor = HexUtil2.fromHex(das);
		System.out.println("TM4:" + HexUtil2.toHex(xor));
		// The first ciphertext is XORed with the second half of the ASCII characters and encrypted
		// again with the same key type.
		tmp = encryptData(3, HexUtil2.toHex(HexUtil2.xor(xor,
				HexUtil2.subBytes(hexBytes, 8, 16))));
		System.out.println("TM5:" + tmp);
		// Only the first 8 characters of the final hex text are kept, as their ASCII bytes.
		return HexUtil2.subBytes(tmp.getBytes(),
				0, 8);
	}
	
	/**
	 * Byte-array form of calcMAC. Modes 0 to 2 pass data to calcMac with key index 2 as it is,
	 * with no ASCII-to-BCD step. Mode 3 runs mac(byte[]) on the bytes directly, without the hex
	 * parsing and padding of mac(String).
	 */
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
		// Both encryptions go through encryptDataByindex with mac_index as the crypt key index.
		// That method has no key-type switch and no validateW9110 call.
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

    /**
     * Set from TerminalConfig's pinpad mode in the constructor and by setPinpadMode, which accepts
     * only 0 or 1. In mode 0, onKeyboardShow keeps the PED's random layout in cachedKey and
     * setPinpadLayout remaps keys through it. With any other value the layout is sent unchanged.
     */
    public int defaultKeyType = 1;
    /**
     * Holds the key count from the first onKeyboardShow, stored through setPinLength.
     * setPinpadLayout reads it to pick a 96- or 104-byte buffer, and 0 means no keyboard has been
     * shown yet.
     */
    public int currentIndex = 0;
    public boolean cancelled = false;
    public boolean initialized = false;
    /**
     * Random key layout copied in onKeyboardShow when the mode is 0. setPinpadLayout passes it to
     * switchFixToRandomBytes, which reads it as ASCII digits.
     */
    public byte[] cachedKey = null;
    // 按键点击广播字符串
    public String clickAction = "android.intent.action.CLICK";
    /**
     * Serves as the stride between master key ids in the two-argument getKeyIndex. With the
     * default of 6, each mkid owns six consecutive indices.
     */
    public int retryLimit = 6;
    public int bufferSize = 64;
    /**
     * Upper bound for mainKeyId in the two-argument getKeyIndex, and for index in
     * loadMainKeyWithKcvNew and loadMainKeyWithKcvSM4New.
     */
    public int masterKeyCount = 10;
//主密钥个数
    public EventHandler eventListener;

    /**
     * PosKeyManager behind LoadKey, LoadKeyI, LoadKeySM4, format, getRandom and the encrypt,
     * decrypt and MAC calls of the area and index methods. The track methods are the exception:
     * each builds its own PosKeyManager.
     */
    public PosKeyManager cipher;
    /**
     * Returned by getSecurityManager; ClosePinpad and the GM_* methods call it directly.
     */
    public PosSecurityManager crypto;
    public TerminalConfig keyManager;

    /**
     * These static accessors take the instance explicitly so that EventHandler's callbacks can
     * reach the fields. setPinLength stores its argument in currentIndex, and onKeyboardShow
     * passes it the shown key count.
     */
    public static void setPinLength(KeyLoader keyLoader, int pinLength) {
        keyLoader.currentIndex = pinLength;
    }

    public static void setCancelled(KeyLoader keyLoader, boolean cancelled) {
        keyLoader.cancelled = cancelled;
    }

    public static void setPendingData(KeyLoader keyLoader, byte[] pendingData) {
        keyLoader.cachedKey = pendingData;
    }


    public static boolean isReady(KeyLoader keyLoader) {
        return keyLoader.initialized;
    }

    /**
     * Reports whether the device declares the system feature "com.pos.service.keypad" through
     * PackageManager.hasSystemFeature. A true result is logged as a physical keypad and false as a
     * virtual one. It needs the androidContext set in the constructor.
     */
    @android.webkit.JavascriptInterface
    private boolean judgePhysicalKeyBoard() {
        Logger.debug(getClass(), "judgePhysicalKeyBoard1");
        PackageManager pk = androidContext.getPackageManager();
        Logger.debug(getClass(), "judgePhysicalKeyBoard2");
        boolean flag = pk.hasSystemFeature("com.pos.service.keypad");
        if (flag) {
            Logger.debug(getClass(), "judgePhysicalKeyBoard--physical");
            return true;
        } else {
            Logger.debug(getClass(), "judgePhysicalKeyBoard--virtual");
        }
        return false;
    }

    /**
     * Sets up cipher with setIntervalTime(10), takes the default security manager and the
     * TerminalConfig instance, and copies the saved pinpad mode into defaultKeyType. A failure in
     * SecureKeyManager.ensureEncKey is printed and logged but does not stop construction.
     */
    public KeyLoader(Context androidContext) {
        this.cipher = new PosKeyManager();
        this.crypto = PosSecurityManager.getDefault();
        this.keyManager = TerminalConfig.getInstance();
        // 密码键盘事件回调
        this.eventListener = new EventHandler();
        this.androidContext = androidContext;
        cipher.setIntervalTime(10);
        Logger.info(getClass(), "获取PinpadBinder");
        this.defaultKeyType = TerminalConfig.getInstance().getPinpadMode();
        try {
            SecureKeyManager.ensureEncKey();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info(getClass(), "创建Enc文件失败 " + e.getMessage());
        }
    }

    public static TerminalConfig getKeyManager(KeyLoader keyLoader) {
        return keyLoader.keyManager;
    }

    /**
     * Parses batched work key records and writes each one, stopping at the first nonzero result.
     * Records repeat every 54 characters. Within a record, characters 4–35 are 32 hex digits of
     * key data (16 bytes) and characters 38–53 are 16 hex digits of check value (8 bytes). Text
     * shorter than 55 characters returns false before anything is written.
     */
    @android.webkit.JavascriptInterface
    private boolean loadKey(String strKeyData) throws Exception {
        validateW9110();
        if (strKeyData.length() < 55) {
            return false;
        }
        Logger.debug(getClass(), "需要载入的密钥数据为 :" + strKeyData);
        // 剩余待处理的数据，用于判断当前记录的密钥类型
        String remaining = strKeyData;
        int offset = 0;
        int iRet = 0;
        while (offset < strKeyData.length()) {
            String strData = strKeyData.substring(4 + offset, 4 + offset + 32);
            String strChk = strKeyData.substring(38 + offset, 38 + offset + 16);
            byte[] data = ByteUtil.hexToBytes(strData, strData.length());
            byte[] chk = ByteUtil.hexToBytes(strChk, strChk.length());
            Logger.debug(getClass(), "strData :" + strData);
            Logger.debug(getClass(), "strChk :" + strChk);
            // The first two characters of the current record pick the write call: "97" uses
            // writeKeyTimer12, "98" writeKeyTimer10 and "99" writeKeyWithTimer, each with 1 as the
            // first argument and 16 as the length. A record with any other prefix writes nothing
            // and keeps iRet from the previous record, which starts at 0.
            if (remaining.startsWith("97")) {
                Logger.debug(getClass(), " 准备载入97密钥");
                iRet = this.cipher.writeKeyTimer12(1, data, 16, chk);
                Logger.debug(getClass(), " iRet97>>>>>>>>>" + iRet);
            }
            if (remaining.startsWith("98")) {
                Logger.debug(getClass(), " 准备载入98密钥");
                iRet = this.cipher.writeKeyTimer10(1, data, 16, chk);
                Logger.debug(getClass(), "iRet98>>>>>>>>>" + iRet);
            }
            if (remaining.startsWith("99")) {
                Logger.debug(getClass(), " 准备载入99密钥");
                iRet = this.cipher.writeKeyWithTimer(1, data, 16, chk);
                Logger.debug(getClass(), "iRet99>>>>>>>>>" + iRet);
            }
            if (iRet != 0) {
                return false;
            }
            // remaining always starts at the next record, so the prefix tests see that record's
            // type. For 108 characters the loop runs at offsets 0 and 54 and ends at 108.
            offset += 54;
            remaining = strKeyData.substring(offset, strKeyData.length());
        }
        return true;
    }

    /**
     * Writes the decoded hex key with LoadKeyI from source 0/0 to type 2, index 64. Because the
     * check argument is null, LoadKeyI sends five zero bytes. A null data returns false instead of
     * throwing. Within this class, only loadProtectKeyByArea with area 0 calls this method.
     */
    @android.webkit.JavascriptInterface
    private boolean loadProtectKeyNew2(String data) throws Exception {
        Logger.debug(getClass(), "loadProtectKeyNew");
        if (data == null) {
            return false;
        }
        int iRet;
        byte[] ptrBufIn = ByteUtil.hexToBytes(data, data.length());
        iRet = LoadKeyI(0, 0, 2, 64, ptrBufIn.length, ptrBufIn, 0, null);

        Logger.info(getClass(), "loadProtectKeyNewTMK [ret] = " + iRet);
        if (iRet == 0) {
            return true;
        }
        return false;
    }


    /**
     * Writes an encrypted work key under a master key through writeKeyWithCheckValue. With a check
     * value, the buffer is 0x04 followed by the first 4 check bytes and the source argument is 1.
     * Without one, 0 and a null buffer are passed. chkword must hold at least 4 bytes, or
     * arraycopy throws IndexOutOfBoundsException.
     */
    @android.webkit.JavascriptInterface
    private boolean loadWorkKeyBytes(int mkid, int keytype, int keyid, byte[] newwk, byte[] chkword) throws Exception {
        Logger.debug(getClass(), "loadWorkKeyBytes tmkid = " + mkid + " keytype = " + keytype + " keyid = " + keyid);
        validateW9110();
        if (newwk == null)
            throw new Exception(Messages.getInstance().localize("keyValue不能为null", "KeyValue cannot be null"));
        byte[] bufchk = new byte[5];
        int previousSrcKeyIndex = 1;
        int iRet = 0;
        if (chkword != null) {
            bufchk[0] = 0x04;
            System.arraycopy(chkword, 0, bufchk, 1, 4);
            Logger.debug(getClass(), "loadWorkKeyBytes[bufIn]:" + ByteUtil.bytesToHex(newwk, newwk.length));
            Logger.debug(getClass(), "loadWorkKeyBytes[bufchk]:" + ByteUtil.bytesToHex(bufchk, 5));

            // The argument order is keytype, keyid, mkid, key, source and check buffer, which
            // differs from the order of this method's parameters.
            iRet = cipher.writeKeyWithCheckValue(keytype, keyid, mkid, newwk, previousSrcKeyIndex, bufchk);
        } else {
            Logger.debug(getClass(), "loadWorkKeyBytes[bufIn]:" + ByteUtil.bytesToHex(newwk, newwk.length));
            iRet = cipher.writeKeyWithCheckValue(keytype, keyid, mkid, newwk, 0, chkword);
        }

        Logger.debug(getClass(), "loadWorkKeyBytes[iRet]:" + iRet);
        if (iRet != 0)
            return false;

        return true;
    }

    public static byte[] getPendingData(KeyLoader keyLoader) {
        return keyLoader.cachedKey;
    }

    public static PosSecurityManager getSecurityManager(KeyLoader keyLoader) {
        return keyLoader.crypto;
    }

    /**
     * Builds the layout sent to the PED in mode 0. output starts as a copy of fixedKey, which is
     * read as 8-byte entries. Then, for each position i from 0 to 10 except 9, the ASCII digit
     * randomArray[i] picks which fixedKey entry lands at output entry i. Position 9 and positions
     * from 11 onward keep their fixed entries.
     */
    @android.webkit.JavascriptInterface
    private void switchFixToRandomBytes(byte[] output, byte[] fixedKey, byte[] randomArray) {
        Logger.debug(getClass(), "switchFixToRandomBytes");
        Logger.debug(getClass(), "random>>>" + ByteUtil.bytesToHex(randomArray, randomArray.length));
        System.arraycopy(fixedKey, 0, output, 0, fixedKey.length);
        Logger.debug(getClass(), "step1>>>" + ByteUtil.bytesToHex(output, output.length));
        for (int i = 0; i < randomArray.length; i++) {
            int pos;
            if (i != 9) {
                if (i <= 10) {
                    Logger.debug(getClass(), "i = " + i + " random[i] = " + randomArray[i]);
                    // A digit d from 1 to 9 selects byte (d − 1) × 8, so "5" copies fixedKey bytes
                    // 32–39 into the entry for position i. The digit "0" selects byte 72, the
                    // tenth entry.
                    switch (randomArray[i] - 48) {
                        case 0:
                            pos = 72;
                            break;
                        default:
                            pos = (randomArray[i] - 48 - 1) * 8;
                            break;
                    }
                    Logger.debug(getClass(), "pos = " + (randomArray[i] - 48 - 1) * 8);
                    System.arraycopy(fixedKey, pos, output, i * 8, 8);
                }
            }
        }
    }

    public static EventHandler getEventListener(KeyLoader keyLoader) {
        return keyLoader.eventListener;
    }

    public static PinpadListener getNullHelper(KeyLoader keyLoader) {
        return null;
    }

    public static boolean isCancelled(KeyLoader keyLoader) {
        return keyLoader.cancelled;
    }

    public static int getKeyVersion(KeyLoader keyLoader) {
        return keyLoader.defaultKeyType;
    }

    /**
     * 载入指定区域的TMK后，将其TPK以SM4方式载入
     *
     * @param area 密钥区域ID
     * @param mkid 主密钥编号
     * @return 载入是否成功
     */
    public final boolean loadTpkSm4OfArea(int area, int mkid) {
        try {
            Logger.debug(getClass(), "LoadTpkSM4OfArea [area] = " + area + " [mkid] = " + mkid);
            // The TMK is loaded through the non-SM4 loadTmkOfArea before the TPK is written with
            // LoadKeySM4. A TMK failure becomes an exception rather than a false return.
            if (!loadTmkOfArea(area, mkid)) {
                throw new Exception(Messages.getInstance().localize("载入TMK失败", "Failed to load TMK"));
            }
            Logger.debug(getClass(), "载入TMK成功");
            // The stored TPK hex is read under the three-argument getKeyIndex with type 3; for
            // example, area 2 and mkid 5 give 1005. If nothing is stored, tpk.length() throws
            // NullPointerException, which sneakyThrow passes on.
            String tpk = SecureKeyManager.readKey(getKeyIndex(area, 3, mkid), 3);
            byte[] tpkData = ByteUtil.hexToBytes(tpk, tpk.length());
            Logger.debug(getClass(), "TPK = ******");
            // Two writes from source 2/62: the first goes to 5/63 and its result is dropped, the
            // second goes to 3/62 and its result is returned.
            LoadKeySM4(2, 62, 5, 63, tpkData.length, tpkData, 0, new byte[5]);
            boolean ret = LoadKeySM4(2, 62, 3, 62, tpkData.length, tpkData, 0, new byte[5]);
            Logger.debug(getClass(), "ret = " + ret);
            if (ret) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 根据密钥类型和主密钥ID计算密钥索引
     *
     * @param keyType   密钥类型 (3、4或6)
     * @param mainKeyId 主密钥编号 (1~masterKeyCount)
     * @return 计算后的密钥索引，参数非法时返回-1
     */
    public final int getKeyIndex(int keyType, int mainKeyId) {
        Logger.debug(getClass(), "getKeyIndex");
        int keyIndex = -1; // 密钥索引，默认为-1表示无效值
        // 验证密钥类型是否合法
        if (keyType != 4 && keyType != 3 && keyType != 6) {
            Logger.info(getClass(), "工作密钥类型错误!");
            return -1;
        }
        // 验证主密钥编号是否在合法范围内
        if (mainKeyId < 1 || mainKeyId > masterKeyCount) {
            Logger.info(getClass(), "主密钥索引非法!");
            return -1;
        }

        // 根据主密钥编号和密钥类型计算最终索引
        switch (keyType) {

            case 4:
                keyIndex = (mainKeyId - 1) * retryLimit + 1;
                break;

            case 3:
                keyIndex = (mainKeyId - 1) * retryLimit + 3;
                break;
            case 6:
                keyIndex = (mainKeyId - 1) * retryLimit + 5;
                break;
        }
        Logger.debug(getClass(), "mkid:" + mainKeyId + " keytype:" + keyType + " keyid:" + keyIndex);
        return keyIndex; // 返回计算后的密钥索引
    }

    /**
     * Cancels a pending pin block request on crypto; no listener is unregistered here.
     */
    @android.webkit.JavascriptInterface
    public void ClosePinpad() {
        crypto.PedCancelPinBlock();
    }

    /**
     * Sends raw data through GmTransmitData and returns the filled PosByteArray, or null when the
     * call returns nonzero. An exception is logged with a hint to check the device and leaves iRe
     * at -1, so it also gives null.
     */
    @android.webkit.JavascriptInterface
    public PosByteArray GM_RAW(byte[] sterilizeData) {
        PosByteArray posByteArray = new PosByteArray();
        int iRe = -1;
        try {
            iRe = this.crypto.GmTransmitData(sterilizeData, posByteArray);
        } catch (Exception e) {
            Logger.info(getClass(), "GM_RAW接口不支持或不存在，请确认设备是否有国密芯片");
        }
        if (iRe != 0) {
            return null;
        }
        return posByteArray;
    }

    /**
     * Same pattern as GM_RAW around GmSM2Decrypt: the output goes into a new PosByteArray, and any
     * nonzero code or exception gives null.
     */
    @android.webkit.JavascriptInterface
    public PosByteArray GM_SM2_Decrypt(byte[] destinationArray, byte[] sterilizeData) {
        PosByteArray posByteArray = new PosByteArray();
        int iRe = -1;
        try {
            iRe = this.crypto.GmSM2Decrypt(destinationArray, sterilizeData, posByteArray);
        } catch (Exception e) {
            Logger.info(getClass(), "GM_SM2_Decrypt接口不支持或不存在，请确认设备是否有国密芯片");
        }
        if (iRe != 0) {
            return null;
        }
        return posByteArray;
    }

    /**
     * Same pattern as GM_RAW around GmSM2Digest, which takes three input arrays.
     */
    @android.webkit.JavascriptInterface
    public PosByteArray GM_SM2_Digest(byte[] destinationArray, byte[] destinationArray2, byte[] destinationArray3) {
        PosByteArray posByteArray = new PosByteArray();
        int iRe = -1;
        try {
            iRe = this.crypto.GmSM2Digest(destinationArray, destinationArray2, destinationArray3, posByteArray);
        } catch (Exception e) {
            Logger.info(getClass(), "GM_SM2_Digest接口不支持或不存在，请确认设备是否有国密芯片");
        }
        if (iRe != 0) {
            return null;
        }
        return posByteArray;
    }

    /**
     * Same pattern as GM_RAW around GmSM2Encrypt.
     */
    @android.webkit.JavascriptInterface
    public PosByteArray GM_SM2_Encrypt(byte[] destinationArray, byte[] sterilizeData) {
        PosByteArray posByteArray = new PosByteArray();
        int iRe = -1;
        try {
            iRe = this.crypto.GmSM2Encrypt(destinationArray, sterilizeData, posByteArray);
        } catch (Exception e) {
            Logger.info(getClass(), "GM_SM2_Encrypt接口不支持或不存在，请确认设备是否有国密芯片");
        }
        if (iRe != 0) {
            return null;
        }
        return posByteArray;
    }

    /**
     * Same pattern as GM_RAW around GmSM2Sign.
     */
    @android.webkit.JavascriptInterface
    public PosByteArray GM_SM2_Sign(byte[] destinationArray, byte[] sterilizeData) {
        PosByteArray posByteArray = new PosByteArray();
        int iRe = -1;
        try {
            iRe = this.crypto.GmSM2Sign(destinationArray, sterilizeData, posByteArray);
        } catch (Exception e) {
            Logger.info(getClass(), "GM_SM2_Sign接口不支持或不存在，请确认设备是否有国密芯片");
        }
        if (iRe != 0) {
            return null;
        }
        return posByteArray;
    }

    /**
     * Returns true only when GmSM2Verify returns zero. An exception leaves iRe at -1 and gives
     * false, so an unsupported call reads the same as a failed verification.
     */
    @android.webkit.JavascriptInterface
    public boolean GM_SM2_Verify(byte[] destinationArray, byte[] destinationArray2, byte[] destinationArray3) {
        int iRe = -1;
        try {
            iRe = this.crypto.GmSM2Verify(destinationArray, destinationArray2, destinationArray3);
        } catch (Exception e) {
            Logger.info(getClass(), "GM_SM2_Verify接口不支持或不存在，请确认设备是否有国密芯片");
        }
        if (iRe == 0) {
            return true;
        }
        return false;
    }

    /**
     * Same pattern as GM_RAW around GmSM3Digest, which takes a single input array.
     */
    @android.webkit.JavascriptInterface
    public PosByteArray GM_SM3_Digest(byte[] sterilizeData) {
        PosByteArray posByteArray = new PosByteArray();
        int iRe = -1;
        try {
            iRe = this.crypto.GmSM3Digest(sterilizeData, posByteArray);
        } catch (Exception e) {
            Logger.info(getClass(), "GM_SM3_Digest接口不支持或不存在，请确认设备是否有国密芯片");
        }
        if (iRe != 0) {
            return null;
        }
        return posByteArray;
    }

    /**
     * Writes a key with writeKeyFull and returns whether the result was 0. The source and
     * destination types must be in keyIndexTable. The fifth writeKeyFull argument is 0 here, where
     * LoadKeySM4 passes 32. bufIn must not be null, because its length is logged before anything
     * else runs.
     */
    @android.webkit.JavascriptInterface
    public boolean LoadKey(int srcKeyIdx, int srcKeyIndex, int dstKeyIdx, int dstKeyIndex, int dstKeyLen, byte[] bufIn, int mode, byte[] aucCheckBufIn) throws Exception {
        byte[] bufchk = new byte[5];
        Logger.debug(getClass(), "LoadKey:");
        Logger.debug(getClass(), "srcKeyType:" + srcKeyIdx + " srcKeyIdx:" + srcKeyIndex + " dstKeyType:" + dstKeyIdx + " dstKeyIdx:" + dstKeyIndex
                + " dstKeyLen:" + dstKeyLen + " bufIn length:" + bufIn.length);
        Logger.debug(getClass(), "mode:" + mode);
        final int[] keyIndexTable = KeyLoader.keyIndexTable;
        validateInclude(srcKeyIdx, "srcKeyType", keyIndexTable);
        validateInclude(dstKeyIdx, "dstKeyType", keyIndexTable);
        int iRet = -1;
        // A non-null check array becomes 0x04 plus its first 4 bytes, so it must hold at least 4
        // bytes. Callers that pass new byte[5] with mode 0 therefore send 0x04 and four zeros;
        // only null leaves all five bytes zero.
        if (aucCheckBufIn != null) {
            Logger.debug(getClass(), "aucCheckBufIn:" + ByteUtil.bytesToHex(aucCheckBufIn, aucCheckBufIn.length));
            bufchk[0] = 0x04;
            System.arraycopy(aucCheckBufIn, 0, bufchk, 1, 4);
        }
        // writeKeyFull takes the source type and index, the destination type and index, 0, the
        // length, the key, the mode and the check buffer, in that order.
        iRet = this.cipher.writeKeyFull(srcKeyIdx, srcKeyIndex, dstKeyIdx, dstKeyIndex, 0, dstKeyLen, bufIn, mode, bufchk);
        if (iRet == 0) {
            Logger.debug(getClass(), "LoadKey:true");
            return true;
        }
        Logger.debug(getClass(), "LoadKey:false " + iRet);
        return false;
    }

    /**
     * Same as LoadKey, but it returns writeKeyFull's raw code. loadProtectKeyNew inspects that
     * code for one specific value, and loadProtectKeyNew2 compares it with 0.
     */
    @android.webkit.JavascriptInterface
    public int LoadKeyI(int srcKeyIdx, int srcKeyIndex, int dstKeyIdx, int dstKeyIndex, int dstKeyLen, byte[] bufIn, int mode, byte[] aucCheckBufIn) throws Exception {
        byte[] bufchk = new byte[5];
        Logger.debug(getClass(), "LoadKey:");
        Logger.debug(getClass(), "srcKeyType:" + srcKeyIdx + " srcKeyIdx:" + srcKeyIndex + " dstKeyType:" + dstKeyIdx + " dstKeyIdx:" + dstKeyIndex
                + " dstKeyLen:" + dstKeyLen + " bufIn length:" + bufIn.length);
        Logger.debug(getClass(), "mode:" + mode);
        final int[] keyIndexTable = KeyLoader.keyIndexTable;
        validateInclude(srcKeyIdx, "srcKeyType", keyIndexTable);
        validateInclude(dstKeyIdx, "dstKeyType", keyIndexTable);
        if (aucCheckBufIn != null) {
            Logger.debug(getClass(), "aucCheckBufIn:" + ByteUtil.bytesToHex(aucCheckBufIn, aucCheckBufIn.length));
            bufchk[0] = 0x04;
            System.arraycopy(aucCheckBufIn, 0, bufchk, 1, 4);
        }
        return this.cipher.writeKeyFull(srcKeyIdx, srcKeyIndex, dstKeyIdx, dstKeyIndex, 0, dstKeyLen, bufIn, mode, bufchk);
    }

    /**
     * SM4 form of LoadKey: same type checks and check buffer, with 32 instead of 0 as
     * writeKeyFull's fifth argument.
     */
    @android.webkit.JavascriptInterface
    public boolean LoadKeySM4(int srcKeyIdx, int srcKeyIndex, int dstKeyIdx, int dstKeyIndex, int dstKeyLen, byte[] bufIn, int mode, byte[] aucCheckBufIn) throws Exception {
        byte[] bufchk = new byte[5];
        Logger.debug(getClass(), "LoadKey:");
        Logger.debug(getClass(), "srcKeyType:" + srcKeyIdx + " srcKeyIdx:" + srcKeyIndex + " dstKeyType:" + dstKeyIdx + " dstKeyIdx:" + dstKeyIndex
                + " dstKeyLen:" + dstKeyLen + " bufIn length:" + bufIn.length);
        Logger.debug(getClass(), "mode:" + mode);
        final int[] keyIndexTable = KeyLoader.keyIndexTable;
        validateInclude(srcKeyIdx, "srcKeyType", keyIndexTable);
        validateInclude(dstKeyIdx, "dstKeyType", keyIndexTable);
        int iRet = -1;
        if (aucCheckBufIn != null) {
            Logger.debug(getClass(), "aucCheckBufIn:" + ByteUtil.bytesToHex(aucCheckBufIn, aucCheckBufIn.length));
            bufchk[0] = 0x04;
            System.arraycopy(aucCheckBufIn, 0, bufchk, 1, 4);

        }
        iRet = this.cipher.writeKeyFull(srcKeyIdx, srcKeyIndex, dstKeyIdx, dstKeyIndex, 32, dstKeyLen, bufIn, mode, bufchk);
        if (iRet == 0) {
            Logger.debug(getClass(), "LoadKey:true");
            return true;
        }
        Logger.debug(getClass(), "LoadKey:false " + iRet);
        return false;
    }

    //keytype的区域权限检查
    @android.webkit.JavascriptInterface
    public boolean OwnerPermission(int area, int mkid, int keyType) throws Exception {
        // Returns false only when a non-empty owner list is stored for this key and it lacks the
        // ownerName from TerminalConfig's callback. With no list or an empty list, every caller is
        // allowed. area, mkid and keyType go through their checks before the list is read.
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        validateInclude(keyType, "keyType", keyIndexTable);
        // The owner list is keyed like the key itself: type 1 uses the area alone, and other types
        // use 1000 × (area − 1) + mkid. loadPinKeyByArea registers owners under type 3,
        // loadMacKeyByArea under 4 and loadTDKeyByArea under 6, and these are the types checked by
        // inputOnlinePinByArea, calcMACByArea and encryptMagTrackByArea.
        int procId = getKeyIndex(area, keyType, mkid);
        List list = SecureKeyManager.readOwners(procId, keyType);
        if (list != null && list.size() > 0) {
            if (!list.contains(TerminalConfig.getInstance().callback.ownerName)) {
                Logger.info(getClass(), "[area] " + area + " [mkid] " + mkid + " [keyType] " + keyType + "密钥owner设置，不包含" + TerminalConfig.getInstance().callback.ownerName);
                return false;
            }
        }
        return true;
    }

    /**
     * Broadcasts an Intent with clickAction. EventHandler calls it on key input, after a pin block
     * arrives, and for two error codes.
     */
    @android.webkit.JavascriptInterface
    public void PinBeepStart() {
        androidContext.sendBroadcast(new Intent(this.clickAction));
    }

    /**
     * Re-keys an area master key. The new key arrives encrypted under the current one, is
     * decrypted with CryptoUtil2, and is then loaded as plain by loadMainKeyByArea. It needs a
     * stored key that is not a "havetlk" record.
     */
    @android.webkit.JavascriptInterface
    public boolean UpdateMainKeyByArea(int areaIndex, int SotlId, String KeyValue) throws Exception {
        Logger.debug(getClass(), "UpdateMainKeyByArea");
        validateNull(KeyValue, "key");  // 验证无效密钥

        // 根据区域、密钥类型和槽位计算密钥ID,并读取该位置当前的主密钥
        String encMK1 = SecureKeyManager.readKey(getKeyIndex(areaIndex, 2, SotlId), 2);
        if (encMK1 == null) {
            throw new Exception(Messages.getInstance().localize("主密钥未载入,无法update,第一次写入明文请使用loadMainKeyByArea接口", "The main key is unloaded, unable to update, and the first time it is written in clear, please use the loadMainKeyByArea interface"));
        }
        Logger.debug(getClass(), "原tmk明文为 ******");
        Logger.debug(getClass(), "待更新key为  " + KeyValue);
        if (encMK1.startsWith("havetlk")) {  // 检查是否存在顶层TLK
            throw new Exception(Messages.getInstance().localize("此接口无法支持存在顶层TLK情况下的TMK更新", "This interface cannot support TMK updates with top-level TLK"));
        }

        // 使用原主密钥解密待更新的密钥
        String encrypt = CryptoUtil2.decrypt(KeyValue, encMK1, 1);
        Logger.debug(getClass(), "解密完密钥为  ******");
        return loadMainKeyByArea(areaIndex, SotlId, encrypt);
    }

    // Key type 1 is stored per area; every other type gets one slot per area and master key id.
    public final int getKeyIndex(int area, int keyType, int masterKeyId) {
        try {
            Logger.debug(getClass(), "getKeyIndex");
            validateInclude(keyType, "keyType", keyIndexTable);
            validateMinNumber(area, "area", 1);
            validateMaxNumber(area, "area", 60);
            validateMinNumber(masterKeyId, "mkid", 1);
            validateMaxNumber(masterKeyId, "mkid", 1000);
            if (keyType == 1) {
                int keyid = area;
                Logger.debug(getClass(), "keyid:" + keyid);
                return keyid;
            }
            // Example: area 2 and mkid 5 give 1000 + 5 = 1005, and area 60 with mkid 1000 gives
            // 60000.
            int keyid = (1000 * (area - 1)) + masterKeyId;
            Logger.debug(getClass(), "keyid:" + keyid);
            return keyid;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    /**
     * SM4 counterpart of UpdateMainKeyByArea. The stored key is read with getKey, and
     * Sm4Cipher.decrypt takes the new key bytes first and the stored key bytes second. The plain
     * result goes to loadMainKeySM4ByArea as hex.
     */
    @JavascriptInterface
    public boolean UpdateMainKeySM4ByArea(int area, int mkid, String key) throws Exception {
        Logger.debug(getClass(), "UpdateMainKeySM4ByArea");
        validateNull(key, "key");
        // The key length is checked against 32, so only 16-byte keys in hex reach the decrypt
        // step.
        validateEqual(key.length(), "key.length()", 32);
        int keyid = getKeyIndex(area, 2, mkid);
        String tmk = SecureKeyManager.getKey(keyid, 2);
        if (tmk == null) {
            throw new Exception(Messages.getInstance().get("主密钥未载入,无法update,第一次写入明文请使用loadMainKeyByArea接口", "The main key is unloaded, unable to update, and the first time it is written in clear, please use the loadMainKeyByArea interface"));
        }
        Logger.debug(getClass(), "原tmk明文为 ");
        Logger.debug(getClass(), "待更新key为  ");
        if (tmk.startsWith("havetlk")) {
            throw new Exception(Messages.getInstance().get("此接口无法支持存在顶层TLK情况下的TMK更新", "This interface cannot support TMK updates with top-level TLK"));
        }
        byte[] toUpdate = Sm4Cipher.decrypt(ByteUtil.fromHex(key, key.length()), ByteUtil.fromHex(tmk, tmk.length()));
        Logger.debug(getClass(), "解密完密钥为  ");
        return loadMainKeySM4ByArea(area, mkid, ByteUtil.toHex(toUpdate, 0, toUpdate.length));
    }

    /**
     * Adds ownerPackName to one key's owner list and saves the list. A name already present is not
     * added twice, and a missing list is started fresh. The return value is saveOwners' result.
     */
    @JavascriptInterface
    public boolean addKeyOwner(int area, int mkid, int keyType, String ownerPackName) throws Exception {
        validateNull(ownerPackName, "ownerPackName");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        validateInclude(keyType, "keyType", keyIndexTable);
        List<String> nameList = SecureKeyManager.getOwners(getKeyIndex(area, keyType, mkid), keyType);
        if (nameList != null) {
            if (!nameList.contains(ownerPackName)) {
                nameList.add(ownerPackName);
            }
        } else {
            nameList = new ArrayList<>();
            nameList.add(ownerPackName);
        }
        // getKeyIndex is computed again with the same arguments, so the save targets the record
        // that was read.
        return SecureKeyManager.saveOwners(getKeyIndex(area, keyType, mkid), keyType, nameList);
    }

    @JavascriptInterface
    public String calcMACByArea(int area, int mkid, String data, int macType) throws Exception {
        // Area 0 goes to calcMACNew with mkid as its index, which skips both the owner check and
        // the range checks.
        if (area == 0) {
            return calcMACNew(mkid, data, macType);
        }
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (!(macType == 0 || macType == 1 || macType == 2 || macType == 3)) {
            Logger.error(getClass(), new Exception("MAC加密模式错误"));
            throw new Exception(Messages.getInstance().get("MAC加密模式错误", "MAC encryption mode error"));
        } else {
            // Owner type 4 is the type that loadMacKeyByArea registers.
            if (!OwnerPermission(area, mkid, 4)) {
                Logger.info(getClass(), "用户非法，请添加owner列表");
                throw new Exception(Messages.getInstance().get("用户非法，请添加owner列表", "User is illegal, please add owner list"));
            } else if (loadTak(area, mkid)) {
                if (macType == 3) {
                    try {
                        // An exception in mode 3 is printed and returns null instead of
                        // propagating.
                        byte[] macArray = mac(data, 63);
                        return ByteUtil.toHex(macArray, 0, macArray.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                byte[] bcdData = new byte[(data.length() / 2)
                 + (data.length() % 2)];
                byte[] dataByte = data.getBytes();
                byte[] result = BcdUtil2.asciiToBcd(dataByte, 0, dataByte.length, false);
                byte[] password = new byte[16];
                byte[] password8 = new byte[8];

                cipher.calcMac(62, result.length, result, password, macType);

                System.arraycopy(password, 0, password8, 0, 8);
                Logger.debug(getClass(), "计算MAC后的数据：" + ByteUtil.hexDump(password8, 8));
                return ByteUtil.toHex(password8, 0, password8.length);
            } else {
                throw new Exception(Messages.getInstance().get("载入TAK失败", "Failed to load TAK"));
            }
        }
    }

    /**
     * MAC without areas. The key index comes from the two-argument getKeyIndex with type 4 and
     * areaIndex as mkid. For areaIndex 1 the PED MAC uses index 1 and the software MAC index 2;
     * for areaIndex 2 they use 7 and 8.
     */
    @JavascriptInterface
    public String calcMACNew(int areaIndex, String data, int macType) throws Exception {
        validateW9110();
        validateNull(data, "data");
        if (!(macType == 0 || macType == 1 || macType == 2 || macType == 3)) {
            throw new Exception(Messages.getInstance().get("MAC加密模式错误", "MAC encryption mode error"));
        }
        int index;
        if (macType == 3) {
            try {
                index = getKeyIndex(4, areaIndex) + 1;
                byte[] macArray = mac(data, index);
                return  ByteUtil.toHex(macArray, 0, macArray.length);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        //申请内存
        byte [] bcdData = new byte[(data.length() / 2 ) + (data.length() % 2)];
        byte [] dataByte = data.getBytes();
        byte [] result = BcdUtil2.asciiToBcd(dataByte, 0, dataByte.length, false);
        byte[] password = new byte[16];
        byte[] password8 = new byte[8];
        index = getKeyIndex(4, areaIndex);
        cipher.calcMac(index, result.length, result, password, macType);
        System.arraycopy(password, 0, password8, 0, 8);
        Logger.debug(getClass(), "计算MAC后的数据：" + ByteUtil.hexDump(password8, 8));
        return ByteUtil.toHex(password8, 0, password8.length);
    }

    /**
     * SM4 form of calcMACByArea. loadTakOfArea loads the SM4 TMK and the TAK, and mode 3 uses
     * calcMacBytes with 16-byte blocks at index 63. There is no area 0 shortcut here.
     */
    @JavascriptInterface
    public String calcMACSM4ByArea(int area, int mkid, String data, int macType) throws Exception {
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (!(macType == 0 || macType == 1 || macType == 2 || macType == 3)) {
            Logger.error(getClass(), new Exception("MAC加密模式错误"));
            throw new Exception(Messages.getInstance().get("MAC加密模式错误", "MAC encryption mode error"));
        } else {
            if (!OwnerPermission(area, mkid, 4)) {
                Logger.info(getClass(), "用户非法，请添加owner列表");
                throw new Exception(Messages.getInstance().get("用户非法，请添加owner列表", "User is illegal, please add owner list"));
            } else if (loadTakOfArea(area, mkid)) {
                if (macType == 3) {
                    try {
                        byte[] mac = calcMacBytes(data, 63);
                        return ByteUtil.toHex(mac, 0, mac.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                byte[] bcdData = new byte[(data.length() / 2)
                        + (data.length() % 2)];
                byte[] dataByte = data.getBytes();
                byte[] result = BcdUtil2.asciiToBcd(dataByte, 0, dataByte.length, false);
                byte[] password = new byte[16];
                byte[] password8 = new byte[8];

                cipher.calcMac(62, result.length, result, password, macType);

                System.arraycopy(password, 0, password8, 0, 8);
                Logger.debug(getClass(), "计算MAC后的数据：" + ByteUtil.hexDump(password8, 8));
                return ByteUtil.toHex(password8, 0, password8.length);
            } else {
                throw new Exception(Messages.getInstance().get("载入TAK失败", "Failed to load TAK"));
            }
        }
    }

    /**
     * Decrypts hex data with calcDes in mode 0 under a fixed index per key type, and key type 1
     * always throws. The mapping 2→6, 3→11, 4→9, 5→12 is the same one encryptData uses for those
     * types.
     */
    @JavascriptInterface
    public String decryptData(int keyType, String encoding) throws Exception {
        validateW9110();
        if (encoding == null) {
            throw new Exception(Messages.getInstance().get("data不可为null", "Data cannot be null"));
        }
        byte[] bcdData = new byte[(encoding.length() / 2)
                + (encoding.length() % 2)];
        byte[] sourceData = null;
        sourceData = ByteUtil.fromHex(encoding, encoding.length());
        Logger.debug(getClass(), "bcdData[" + sourceData.length + "] :"
                + ByteUtil.hexDump(sourceData, sourceData.length));
        byte[] resultData = new byte[sourceData.length];
        switch (keyType) {
            case 1:
                throw new Exception(Messages.getInstance().get("KeyType.PIN_KEY不能用于解密", "KeyType.PIN_KEY cannot be used to decrypt"));
            case 2:
                cipher.calcDes(6, sourceData.length, sourceData, resultData, 0);
                break;
            case 3:
                cipher.calcDes(11, sourceData.length, sourceData, resultData, 0);
                break;
            case 4:
                cipher.calcDes(9, sourceData.length, sourceData, resultData, 0);
                break;
            case 5:
                cipher.calcDes(12, sourceData.length, sourceData, resultData, 0);
                break;
            default:
                throw new Exception(Messages.getInstance().get("keyType不存在", "KeyType does not exist"));
        }
        Logger.debug(getClass(), "解密后的数据:" + new String(resultData));
        Logger.debug(getClass(), ByteUtil.hexDump(resultData, resultData.length));
        return ByteUtil.toHex(resultData, 0, resultData.length);
    }

    @JavascriptInterface
    public String decryptDataByArea(int areaIndex, int mkid, int keyType, String encoding) throws Exception {
        // Area 0 goes to decryptDataNew with mkid in the area position. Otherwise keyType 2 loads
        // the TEK and keyType 3 the TAK, both leaving the key at index 63. A failed load returns
        // null, and keyType is also the owner type checked here.
        if (areaIndex == 0) {
            return decryptDataNew(mkid, keyType, encoding);
        }
        validateNull(encoding, "data");
        validateMinNumber(areaIndex, "area", 1);
        validateMaxNumber(areaIndex, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (OwnerPermission(areaIndex, mkid, keyType)) {
            byte[] bcdData = new byte[(encoding.length() / 2)
                    + (encoding.length() % 2)];
            byte[] sourceData = null;
            sourceData = ByteUtil.fromHex(encoding, encoding.length());
            Logger.debug(getClass(), "bcdData[" + sourceData.length + "] :"
                    + ByteUtil.hexDump(sourceData, sourceData.length));
            byte[] resultData = new byte[sourceData.length];
            switch (keyType) {
                case 1:
                    throw new Exception(Messages.getInstance().get("KeyType.PIN_KEY不能用于解密", "KeyType.PIN_KEY cannot be used for decryption"));
                case 2:
                    if (loadTek(areaIndex, mkid)) {
                        cipher.calcDes(63, sourceData.length, sourceData, resultData, 0);
                        break;
                    }
                    return null;
                case 3:
                    if (loadTak(areaIndex, mkid)) {
                        cipher.calcDes(63, sourceData.length, sourceData, resultData, 0);
                        break;
                    }
                    return null;
                default:
                    throw new Exception(Messages.getInstance().get("keyType不存在", "KeyType does not exist"));
            }

            Logger.debug(getClass(), "解密后的数据:" + new String(resultData));
            Logger.debug(getClass(), ByteUtil.hexDump(resultData, resultData.length));
            return ByteUtil.toHex(resultData, 0, resultData.length);
        } else {
            Logger.info(getClass(), "用户非法，请添加owner列表");
            throw new Exception(Messages.getInstance().get("用户非法，请添加owner列表", "User is illegal, please add owner list"));
        }
    }

    /**
     * Decrypts with the caller's key index directly, in mode 0, with no key-type mapping.
     */
    @JavascriptInterface
    public String decryptDataByindex(int keyIndex, String encoding) throws Exception {
        validateW9110();
        if (encoding == null) {
            throw new Exception(Messages.getInstance().get("data不可为null", "Data cannot be null"));
        }
        byte[] bcdData = new byte[(encoding.length() / 2)
                + (encoding.length() % 2)];
        byte[] sourceData = null;
        sourceData = ByteUtil.fromHex(encoding, encoding.length());
        Logger.debug(getClass(), "bcdData[" + sourceData.length + "] :"
                + ByteUtil.hexDump(sourceData, sourceData.length));
        byte[] resultData = new byte[sourceData.length];

        cipher.calcDes(keyIndex, sourceData.length, sourceData, resultData, 0);

        Logger.debug(getClass(), "解密后的数据:" + new String(resultData));
        Logger.debug(getClass(), ByteUtil.hexDump(resultData, resultData.length));
        return ByteUtil.toHex(resultData, 0, resultData.length);
    }

    /**
     * Uses the two-argument getKeyIndex plus 1: keyType 2 uses type 6 and keyType 3 uses type 4,
     * so areaIndex 1 gives indices 6 and 2. encryptDataNew adds 1 in the same way, so the two
     * methods use matching indices for the same key.
     */
    @JavascriptInterface
    public String decryptDataNew(int areaIndex, int keyType, String encoding) throws Exception {
        validateW9110();
        validateNull(encoding, "data");

        byte[] bcdData = new byte[(encoding.length() / 2)
                + (encoding.length() % 2)];
        byte[] sourceData = null;
        sourceData = ByteUtil.fromHex(encoding, encoding.length());
        Logger.debug(getClass(), "bcdData[" + sourceData.length + "] :"
                + ByteUtil.hexDump(sourceData, sourceData.length));
        byte[] resultData = new byte[sourceData.length];
        int index;
        switch (keyType) {
            case 1:
                throw new Exception(Messages.getInstance().get("KeyType.PIN_KEY不能用于解密", "KeyType.PIN_KEY cannot be used for decryption"));
            case 2:
                index = getKeyIndex(6, areaIndex) + 1;
                cipher.calcDes(index, sourceData.length, sourceData, resultData,
                        0);
                break;
            case 3:
                index = getKeyIndex(4, areaIndex) + 1;
                cipher.calcDes(index, sourceData.length, sourceData, resultData,
                        0);
                break;
            default:
                throw new Exception(Messages.getInstance().get("keyType不存在", "KeyType does not exist"));
        }
        Logger.debug(getClass(), "解密后的数据:" + new String(resultData));
        Logger.debug(getClass(), ByteUtil.hexDump(resultData, resultData.length));
        return ByteUtil.toHex(resultData, 0, resultData.length);
    }

    /**
     * Same body as decryptDataByindex: the caller's index goes to calcDes in mode 0.
     */
    @JavascriptInterface
    public String decryptDataSM4(int keyIndex, String encoding) throws Exception {
        validateW9110();
        validateNull(encoding, "data");

        byte[] bcdData = new byte[(encoding.length() / 2)
                + (encoding.length() % 2)];
        byte[] sourceData = null;
        sourceData = ByteUtil.fromHex(encoding, encoding.length());
        Logger.debug(getClass(), "bcdData[" + sourceData.length + "] :"
                + ByteUtil.hexDump(sourceData, sourceData.length));
        byte[] resultData = new byte[sourceData.length];
        cipher.calcDes(keyIndex, sourceData.length, sourceData, resultData, 0);
        Logger.debug(getClass(), "解密后的数据:" + new String(resultData));
        Logger.debug(getClass(), ByteUtil.hexDump(resultData, resultData.length));
        return ByteUtil.toHex(resultData, 0, resultData.length);
    }

    /**
     * SM4 form of decryptDataByArea. The TEK is loaded through loadTekSm4 and the TAK through
     * loadTakOfArea, both at index 63. A failed load throws here instead of returning null, and
     * there is no area 0 shortcut.
     */
    @JavascriptInterface
    public String decryptDataSM4ByArea(int areaIndex, int mkid, int keyType, String encoding) throws Exception {
        validateNull(encoding, "data");
        validateMinNumber(areaIndex, "area", 1);
        validateMaxNumber(areaIndex, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (OwnerPermission(areaIndex, mkid, keyType)) {
            byte[] bcdData = new byte[(encoding.length() / 2)
                    + (encoding.length() % 2)];
            byte[] sourceData = null;
            sourceData = ByteUtil.fromHex(encoding, encoding.length());
            Logger.debug(getClass(), "bcdData[" + sourceData.length + "] :"
                    + ByteUtil.hexDump(sourceData, sourceData.length));
            byte[] resultData = new byte[sourceData.length];
            int index;
            switch (keyType) {
                case 1:
                    throw new Exception(Messages.getInstance().get("KeyType.PIN_KEY不能用于解密", "KeyType.PIN_KEY cannot be used for decryption"));
                case 2:
                    if (loadTekSm4(areaIndex, mkid)) {
                        index = 63;
                        cipher.calcDes(index, sourceData.length, sourceData, resultData, 0);
                        break;
                    }
                    throw new Exception(Messages.getInstance().get("载入tek失败", "Failed to load tek"));
                case 3:
                    if (loadTakOfArea(areaIndex, mkid)) {
                        index = 63;
                        cipher.calcDes(index, sourceData.length, sourceData, resultData, 0);
                        break;
                    }

                    throw new Exception(Messages.getInstance().get("载入tak失败", "Failed to load tak"));
                default:
                    throw new Exception(Messages.getInstance().get("keyType不存在", "KeyType does not exist"));
            }
            Logger.debug(getClass(), "解密后的数据:" + new String(resultData));
            Logger.debug(getClass(), ByteUtil.hexDump(resultData, resultData.length));
            return ByteUtil.toHex(resultData, 0, resultData.length);
        } else {
            Logger.info(getClass(), "用户非法，请添加owner列表");
            throw new Exception(Messages.getInstance().get("用户非法，请添加owner列表", "User is illegal, please add owner list"));
        }
    }


    /**
     * Removes ownerPackName from one key's owner list and saves the list. A missing list returns
     * true without saving. Removing a name that is not in the list still saves the unchanged list.
     */
    @JavascriptInterface
    public boolean deleteKeyOwner(int area, int mkid, int keyType, String ownerPackName) throws Exception {
        validateNull(ownerPackName, "ownerPackName");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        validateInclude(keyType, "keyType", keyIndexTable);
        List<String> nameList = SecureKeyManager.getOwners(getKeyIndex(area, keyType, mkid), keyType);
        if (nameList != null) {
            Logger.info(getClass(), "删除之前的owner " + nameList.toString());
            nameList.remove(ownerPackName);
            Logger.info(getClass(), "删除之后的owner " + nameList.toString());
            return SecureKeyManager.saveOwners(getKeyIndex(area, keyType, mkid), keyType, nameList);
        }
        return true;
    }

    /**
     * Loads an area's stored TLK as plain, from source 0/0 into type 2, index 61. loadTmkOfArea
     * and the area master key loaders use that slot as their source. Area 0, or no stored TLK,
     * returns false.
     */
    public final boolean loadTlkOfArea(int area) {
        try {
            Logger.debug(getClass(), "LoadTlkOfArea [area] = " + area);
            if (area == 0) {
                return false;
            }
            validateMinNumber(area, "area", 1);
            validateMaxNumber(area, "area", 60);
            String tlk = SecureKeyManager.getKey(area, 1);
            Logger.debug(getClass(), area + "区域TLK = " + (tlk != null));
            if (tlk != null) {
                byte[] key = ByteUtil.fromHex(tlk, tlk.length());
                // new byte[5] with mode 0 makes LoadKey send 0x04 followed by four zeros.
                if (LoadKey(0, 0, 2, 61, key.length, key, 0, new byte[5]))
                    return true;
            }
            return false;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
	/**
	 * Another handle to the default security manager. The later key loaders use it for
	 * SysSetWriteKeyResult, and the later PIN methods use it to register eventHandler and request
	 * pin blocks.
	 */
	public PosSecurityManager securityManager = PosSecurityManager.getDefault();
	
	/**
     * 使用指定类型的密钥对信息进行加密操作
     * @param keyType      密钥类型(1~5)
     * @param data         加密数据
     * @return 加密结果
	*/
	@JavascriptInterface
	public String encryptData(int keyType, String data) throws Exception {
		validateW9110();
		if (data == null) {
			throw new Exception(Messages.getInstance().localize("data不可为null","Data cannot be null"));
		}
		
		byte[] originData = new byte[data.length() / 2 + data.length() % 2];
		
		byte[] bcdData = ByteUtil.hexToBcd(data, data.length());
		Logger.debug(this.getClass(),"bcdData["+ bcdData.length + "] :" + ByteUtil.dumpHex(bcdData, bcdData.length));
		
		byte[] encDatas = new byte[bcdData.length];
		
		// Key type maps to crypt index as 1→10, 2→6, 3→11, 4→9 and 5→12, always with a final
		// argument of 1. Type 3 is the key that mac(byte[]) uses, and loadMainKeyWithKcv uses type
		// 5 to compute its check value.
		switch (keyType) {
		case 1:
			cipher.crypt(10, bcdData.length, bcdData, encDatas, 1);
			break;
		case 2:
			cipher.crypt(6, bcdData.length, bcdData, encDatas, 1);
			break;
		case 3:
			cipher.crypt(11, bcdData.length, bcdData, encDatas, 1);
			break;
		case 4:
			cipher.crypt(9, bcdData.length, bcdData, encDatas, 1);
			break;
		case 5:
			cipher.crypt(12, bcdData.length, bcdData, encDatas, 1);
			break;
		default:
			throw new Exception(Messages.getInstance().localize("keyType不存在","KeyType does not exist"));
		}
		
		Logger.debug(this.getClass(),"加密后的数据:" + ByteUtil.dumpHex(encDatas, encDatas.length));
		return ByteUtil.toHexString(encDatas, 0, encDatas.length);
	}
	
	/**
     * 使用主密钥分散后的密钥对信息进行加密操作
	 * @param area         密钥区域号
     * @param mkid         主密钥索引
     * @param keyType      密钥类型(1,TPK;2,TEK;3,TAK)
     * @param data         加密数据
     * @return 加密结果
	 * @throws Exception 
	*/
	@JavascriptInterface
	public String encryptDataByArea(int area, int mkid, int keyType, String data) throws Exception {		
		// 当区域为0时，按原有流程进行操作
		if (area == 0) {
			// mkid becomes encryptDataNew's area argument, which that method feeds to the
			// two-argument getKeyIndex.
			return this.encryptDataNew(mkid, keyType, data);
		}
		
		validateNull(data, "data");
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		
		if (!OwnerPermission(area, mkid, keyType)) {
			Logger.error(this.getClass(),"用户非法，请添加owner列表");
			throw new Exception(Messages.getInstance().localize("用户非法，请添加owner列表","User is illegal, please add owner list"));
		}
		
		byte[] originData = new byte[data.length() / 2 + data.length() % 2];
		
		byte[] bcdData = ByteUtil.hexToBcd(data, data.length());
		Logger.debug(this.getClass(),"bcdData["+ bcdData.length + "] :" + ByteUtil.dumpHex(bcdData, bcdData.length));
		
		byte[] encDatas = new byte[bcdData.length];
		
		// Type 1 loads the TPK, 3 the TAK and 2 the TEK, and each loader leaves its key at index
		// 63, which crypt then uses. A failed load returns null.
		switch (keyType) {
		case 1:
			// 使用TPK加解密，先载入TPK
			if (!loadTpkOfArea(area, mkid)) {
				return null;
			}
			
			cipher.crypt(63, bcdData.length, bcdData, encDatas, 1);
			break;
		case 3:
			// 使用TAK加解密，先载入TAK
			if (!loadTak(area, mkid)) {
				return null;
			}
			cipher.crypt(63, bcdData.length, bcdData, encDatas, 1);
			break;
		case 2:
			// 使用TEK加解密，先载入TEK
			if (!loadTek(area, mkid)) {
				return null;
			}
			
			cipher.crypt(63, bcdData.length, bcdData, encDatas, 1);
			break;
		default:
			throw new Exception(Messages.getInstance().localize("keyType不存在","KeyType does not exist"));
		}
		
		Logger.debug(this.getClass(),"加密后的数据:" + ByteUtil.dumpHex(encDatas, encDatas.length));
		return ByteUtil.toHexString(encDatas, 0, encDatas.length);
	}
	
	/**
     * 根据密钥索引加密数据
     * @param keyIndex     密钥索引
     * @param data         加密数据
     * @return 加密结果
	 * @throws Exception 
	*/
	@JavascriptInterface
	public String encryptDataByindex(int keyIndex, String data) throws Exception {		
		if (data == null) {
			throw new Exception("data不可为null");
		}
		
		byte[] originData = new byte[data.length() / 2 + data.length() % 2];
		
		byte[] bcdData = ByteUtil.hexToBcd(data, data.length());
		Logger.debug(this.getClass(),"bcdData["+ bcdData.length + "] :" + ByteUtil.dumpHex(bcdData, bcdData.length));
		
		byte[] encDatas = new byte[bcdData.length];
		
		cipher.crypt(keyIndex, bcdData.length, bcdData, encDatas, 1);
		
		Logger.debug(this.getClass(),"加密后的数据:" + ByteUtil.dumpHex(encDatas, encDatas.length));
		return ByteUtil.toHexString(encDatas, 0, encDatas.length);
	}
	
	/** 
	 *	 对信息进行加密操作
	 * @param area         密钥区域号
     * @param keyType      密钥类型(1,TPK;2,TEK;3,TAK)
     * @param data         加密数据
     * @return 加密结果
	*/
	@JavascriptInterface
	public String encryptDataNew(int area, int keyType, String data) throws Exception {		
		this.validateW9110();
		validateNull(data, "data");
		
		byte[] originData = new byte[data.length() / 2 + data.length() % 2];
		
		byte[] bcdData = ByteUtil.hexToBcd(data, data.length());
		Logger.debug(this.getClass(),"bcdData["+ bcdData.length + "] :" + ByteUtil.dumpHex(bcdData, bcdData.length));
		
		byte[] encDatas = new byte[bcdData.length];
		
		// The key index is 1 plus the two-argument getKeyIndex for type 3, 4 or 6. Area 1 gives 4,
		// 2 and 6 for keyTypes 1, 3 and 2; area 2 gives 10, 8 and 12.
		switch (keyType) {
		case 1:						
			cipher.crypt(1 + getKeyIndex(3, area), bcdData.length, bcdData, encDatas, 1);
			break;
		case 3:
			cipher.crypt(1 + getKeyIndex(4, area), bcdData.length, bcdData, encDatas, 1);
			break;
		case 2:
			cipher.crypt(1 + getKeyIndex(6, area), bcdData.length, bcdData, encDatas, 1);
			break;
		default:
			throw new Exception(Messages.getInstance().localize("keyType不存在","KeyType does not exist"));
		}
		
		Logger.debug(this.getClass(),"加密后的数据:" + ByteUtil.dumpHex(encDatas, encDatas.length));
		return ByteUtil.toHexString(encDatas, 0, encDatas.length);
	}
	
	/** 
	 *	 使用SM4密钥对信息进行加密操作
     * @param keyIndex     密钥索引
     * @param data         加密数据
     * @return 加密结果
	*/
	@JavascriptInterface
	public String encryptDataSM4(int keyIndex, String data) throws Exception {		
		this.validateW9110();
		validateNull(data, "data");
		
		byte[] originData = new byte[data.length() / 2 + data.length() % 2];

		byte[] bcdData = ByteUtil.hexToBcd(data, data.length());
		Logger.debug(this.getClass(),"bcdData["+ bcdData.length + "] :" + ByteUtil.dumpHex(bcdData, bcdData.length));
		
		byte[] encDatas = new byte[bcdData.length];
		
		cipher.crypt(keyIndex, bcdData.length, bcdData, encDatas, 1);
		Logger.debug(this.getClass(),"加密后的数据:" + ByteUtil.dumpHex(encDatas, encDatas.length));
		
		return ByteUtil.toHexString(encDatas, 0, encDatas.length);
	}
	
	/**
     * 使用主密钥分散后的密钥对信息进行加密操作
	 * @param area         密钥区域号
     * @param mkid         主密钥索引
     * @param keyType      密钥类型(1,TPK;2,TEK;3,TAK)
     * @param data         加密数据
     * @return 加密结果
	 * @throws Exception 
	*/
	@JavascriptInterface
	public String encryptDataSM4ByArea(int area, int mkid, int keyType, String data) throws Exception {		
		validateNull(data, "data");
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		
		if (!OwnerPermission(area, mkid, keyType)) {
			Logger.error(this.getClass(),"用户非法，请添加owner列表");
			throw new Exception(Messages.getInstance().localize("用户非法，请添加owner列表","User is illegal, please add owner list"));
		}
		
		byte[] originData = new byte[data.length() / 2 + data.length() % 2];
		
		byte[] bcdData = ByteUtil.hexToBcd(data, data.length());
		Logger.debug(this.getClass(),"bcdData["+ bcdData.length + "] :" + ByteUtil.dumpHex(bcdData, bcdData.length));
		
		byte[] encDatas = new byte[bcdData.length];
		
		// Unlike encryptDataByArea, a failed load throws here. TPK and TEK go through the SM4
		// loaders while the TAK uses loadTakOfArea, and there is no area 0 shortcut.
		switch (keyType) {
		case 1:
			// 使用TPK加解密，先载入TPK
			if (!loadTpkSm4OfArea(area, mkid)) {
				throw new Exception(Messages.getInstance().localize("载入tpk失败","Load TPK failure"));
			}
			
			cipher.crypt(63, bcdData.length, bcdData, encDatas, 1);
			break;
		case 3:
			// 使用TAK加解密，先载入TAK
			if (!loadTakOfArea(area, mkid)) {
				throw new Exception(Messages.getInstance().localize("载入tak失败","Failed to load tak"));
			}			
						
			cipher.crypt(63, bcdData.length, bcdData, encDatas, 1);
			break;
		case 2:
			// 使用TEK加解密，先载入TEK
			if (!loadTekSm4(area, mkid)) {
				throw new Exception(Messages.getInstance().localize("载入tek失败","Failed to load tek"));
			}
			
			cipher.crypt(63, bcdData.length, bcdData, encDatas, 1);
			break;
		default:
			throw new Exception(Messages.getInstance().localize("keyType不存在","KeyType does not exist"));
		}
		
		Logger.debug(this.getClass(),"加密后的数据:" + ByteUtil.dumpHex(encDatas, encDatas.length));
		return ByteUtil.toHexString(encDatas, 0, encDatas.length);
	}
	
	// 磁道加密
	@JavascriptInterface
	public String encryptMagTrackByArea(int area, int mkid, String srcData) throws Exception {
		// 当区域为0时，按原有流程进行操作
		if (area == 0) {
			return this.encryptMagTrackNew(mkid, srcData);
		}
	
		validateNull(srcData, "data");
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		
		// Owner type 6 is the type that loadTDKeyByArea registers.
		if (!OwnerPermission(area, mkid, 6)) {
			Logger.error(this.getClass(),"用户非法，请添加owner列表");
			throw new Exception(Messages.getInstance().localize("用户非法，请添加owner列表","User is illegal, please add owner list"));
		}
		
		// loadTek leaves the TEK at index 63, which the fresh PosKeyManager below uses.
		if (!loadTek(area, mkid)) {
			throw new Exception(Messages.getInstance().localize("载入TEK失败","Failed to load TEK"));
		}
		
		// 将输入的track信息前面填充数据长度
		Logger.debug(this.getClass(),"TrackValue = " + new String(srcData));
		PosKeyManager keyManager = new PosKeyManager();
		srcData = srcData.replace('=', (char)68);
		Logger.debug(this.getClass(),"等号替换为D以后的数据srcData" + srcData);
		int len = srcData.length();
		// Framing matches encryptMagTrack: a four-character prefix from BcdUtil.leftPad above 50
		// characters, and the plain count otherwise.
		if (len > 50) {
			String lenStr = Integer.toString(len);
			lenStr = BcdUtil.leftPad(lenStr, 4);
			srcData = lenStr + srcData;
		} else {
			srcData = Integer.toString(len) + srcData;
		}
		Logger.debug(this.getClass(),"len:"+len);
		
		Logger.debug(this.getClass(),"加长度以后的数据srcData" + srcData);
		
		// 补0
		int strLen = srcData.length();
		int strLenWithout = strLen % 16;
		
		// As in encryptMagTrack, a 39-character framed text gets 9 zeros and becomes 48 hex
		// digits.
		if (strLenWithout != 0) {
			StringBuilder sb = new StringBuilder(srcData);
			String tmp_s0 = "0000000000000000";
			tmp_s0 = tmp_s0.substring(0, 16 - strLenWithout);
			
			sb.append(tmp_s0);
			srcData = sb.toString();
		}
		
		Logger.debug(this.getClass(),"补0以后的数据srcData" + srcData);
		
		byte[] originData = srcData.getBytes();
		originData = new byte[srcData.length() / 2 + srcData.length() % 2];
		
		byte[] bcdData = ByteUtil.hexToBcd(srcData, srcData.length());
		Logger.debug(this.getClass(),"bcdData["+bcdData.length+"] :"+ByteUtil.dumpHex(bcdData, bcdData.length));
		
		byte[] encDatas = new byte[bcdData.length];
		keyManager.crypt(63, bcdData.length, bcdData, encDatas, 1);
		Logger.debug(this.getClass(),"磁道加密后的数据:" + new String(encDatas));
		Logger.debug(this.getClass(),ByteUtil.dumpHex(encDatas, encDatas.length));
		
		String result = ByteUtil.toHexString(encDatas, 0, encDatas.length);
		return result;
		
	}
	
	@JavascriptInterface
	public String encryptMagTrackNew(int csbIndex, String srcData) throws Exception {
		this.validateW9110();
		validateNull(srcData, "data");
		
		// 将输入的track信息前面填充数据长度
		Logger.debug(this.getClass(),"TrackValue = " + new String(srcData));
		PosKeyManager keyManager = new PosKeyManager();
		srcData = srcData.replace('=', (char)68);
		Logger.debug(this.getClass(),"等号替换为D以后的数据srcData" + srcData);
		int len = srcData.length();
		if (len > 50) {
			String lenStr = Integer.toString(len);
			lenStr = BcdUtil.leftPad(lenStr, 4);
			srcData = lenStr + srcData;
		} else {
			srcData = Integer.toString(len) + srcData;
		}
		Logger.debug(this.getClass(),"len:"+len);
		
		Logger.debug(this.getClass(),"加长度以后的数据srcData" + srcData);
		
		// 补0
		int strLen = srcData.length();
		int strLenWithout = strLen % 16;
		
		if (strLenWithout != 0) {
			StringBuilder sb = new StringBuilder(srcData);
			String tmp_s0 = "0000000000000000";
			tmp_s0 = tmp_s0.substring(0, 16 - strLenWithout);
			
			sb.append(tmp_s0);
			srcData = sb.toString();
		}
		
		Logger.debug(this.getClass(),"补0以后的数据srcData" + srcData);
		
		byte[] originData = srcData.getBytes();
		originData = new byte[srcData.length() / 2 + srcData.length() % 2];
		
		byte[] bcdData = ByteUtil.hexToBcd(srcData, srcData.length());
		Logger.debug(this.getClass(),"bcdData["+bcdData.length+"] :"+ByteUtil.dumpHex(bcdData, bcdData.length));
		
		byte[] encDatas = new byte[bcdData.length];
		keyManager.crypt(getKeyIndex(6, csbIndex), bcdData.length, bcdData, encDatas, 1);
		
		Logger.debug(this.getClass(),"磁道加密后的数据:" + new String(encDatas));
		Logger.debug(this.getClass(),ByteUtil.dumpHex(encDatas, encDatas.length));
		
		String result = ByteUtil.toHexString(encDatas, 0, encDatas.length);
		return result;
		
	}
	
	@JavascriptInterface
	public String encryptMagTrackSM4ByArea(int area, int mkid, String srcData) throws Exception {
		validateNull(srcData, "data");
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		
		if (!OwnerPermission(area, mkid, 6)) {
			Logger.error(this.getClass(),"用户非法，请添加owner列表");
			throw new Exception(Messages.getInstance().localize("用户非法，请添加owner列表","User is illegal, please add owner list"));
		}
		
		if (!loadTekSm4(area, mkid)) {
			throw new Exception(Messages.getInstance().localize("载入TEK失败","Failed to load TEK"));
		}
		
		Logger.debug(this.getClass(),"TrackValue = " + new String(srcData));
		PosKeyManager keyManager = new PosKeyManager();
		srcData = srcData.replace('=', (char)68);
		Logger.debug(this.getClass(),"等号替换为D以后的数据srcData" + srcData);
		int len = srcData.length();
		// Example: 37 characters become 38, which convert to 19 bytes.
		if (len % 2 != 0) {
			// bcd编码后以整字节处理,不足的话填充为0x0
			srcData = srcData + "0";
			len++;
		}
		
		Logger.debug(this.getClass(),"len:"+len);
		Logger.debug(this.getClass(),"补0以后的数据srcData" + srcData);	
		
		byte[] bcdData = ByteUtil.hexToBcd(srcData, srcData.length());
		Logger.debug(this.getClass(),"bcdData["+bcdData.length+"] :"+ByteUtil.dumpHex(bcdData, bcdData.length));
		
		// The block starts as sixteen 0xFF bytes, so any byte not copied below stays 0xFF.
		byte[] encTDatas = new byte[16];
		ByteUtil.fill(encTDatas, (byte)0xFF, 16);
		// The last byte of bcdData is always left out. With 17 or more bytes, the 16 before it are
		// copied, e.g. bytes 3–18 of 20. With fewer, all but the last are copied to the front: 10
		// bytes put bytes 0–8 in place and leave seven 0xFF bytes. An empty bcdData makes the
		// length −1, and arraycopy throws.
		if (bcdData.length >= 17) {
			System.arraycopy(bcdData, bcdData.length-17, encTDatas, 0, 16);
		} else {
			System.arraycopy(bcdData, 0, encTDatas, 0, bcdData.length - 1);
		}
		byte[] encCodeDatas = new byte[16];
		Logger.debug(this.getClass(),"enctrack " + ByteUtil.toHexString(encTDatas, 0, 16));
		
        // Exactly 16 bytes are encrypted and returned as 32 hex digits, whatever the track length.
        keyManager.crypt(63, 16, encTDatas, encCodeDatas, 1);
		
		Logger.debug(this.getClass(),"enCodeTrack " + ByteUtil.toHexString(encCodeDatas, 0, 16));		
		return ByteUtil.toHexString(encCodeDatas, 0, 16);
	}
	
	/**
	 * Loads the area TMK, then writes the stored TAK to 5/63 and to 4/62, and returns only the
	 * second result. Area 0 returns false, and a TMK failure throws through sneakyThrow.
	 */
	public final boolean loadTak(int area, int mkid) {
		try {
			Logger.debug(this.getClass(),"LoadTakOfArea [area] = " + area + " [mkid] = " + mkid);
			
			if (area == 0) {
				return false;
			}
			
			boolean ret = false;

			if (!loadTmkOfArea(area, mkid)) {
				throw new Exception(Messages.getInstance().localize("载入TMK失败","Failed to load TMK"));
			}
			Logger.debug(this.getClass(),"载入TMK成功");
			
			// A missing TAK record makes keyStr.length() throw NullPointerException, which
			// sneakyThrow passes on.
			String keyStr = SecureKeyManager.readKey(getKeyIndex(area, 4, mkid), 4);
			
			byte[] takByte = ByteUtil.hexToBcd(keyStr, keyStr.length());

			ret = LoadKey(2, 62, 5, 63, takByte.length, takByte, 0, new byte[5]);
			ret = LoadKey(2, 62, 4, 62, takByte.length, takByte, 0, new byte[5]);
			Logger.debug(this.getClass(),"ret = " + ret);
			
			if (ret) {
				return true;
			}
			
			return false;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/** 
     * 设置为出厂密钥
     * @throws Exception 
	*/	
	@JavascriptInterface
	public boolean format() throws Exception {
		boolean ret = true;
		
		// The PED is formatted first, and SecureKeyManager.reset runs whatever that result was,
		// with its exceptions ignored. Only formatRet decides the return value.
		int formatRet = cipher.format();
		try {
			SecureKeyManager.reset();	
        } catch (Exception e) {
            // ignored
        }
		
		if (formatRet != 0) {
			ret = false;
		} else {
			Logger.debug(this.getClass(), "format() sucess");
		}

		return ret;
	}
		
	/**
     * 载入TLK
	 * @param type         tlk索引
     * @param keyValue     密钥数据
     * @return true载入tlk成功，false载入tlk失败
	*/	
	public final boolean loadTlk(int type, String keyValue) {
		try {
			Logger.debug(this.getClass(), "loadTlk");
			
			boolean ret = false;		

			if (keyValue == null) {
				return ret;
			}
			
			validateNull(keyValue, "key");		
			byte[] tlkData = ByteUtil.hexToBcd(keyValue, keyValue.length());
			Logger.debug(this.getClass(), "AIDLtlk索引为:" + type);
			
			// The TLK bytes are written with writeKey at 61, the same index that loadTlkOfArea
			// fills; type is used only for the saved record.
			int keyResult = cipher.writeKey(tlkData, 61, tlkData.length);
			
			if (keyResult != 0) { // 载入主密钥失败
				Logger.debug(this.getClass(), "载入主密钥失败 " + keyResult);
				// 设置载入密钥结果
				try {
					securityManager.SysSetWriteKeyResult(2);
	            } catch (Exception e) {
	                // ignored
	            }
				return false;
			} else {
				// The hex is saved under (type, 1) only after the write succeeds. loadTlkOfArea
				// reads (area, 1), so it finds this record when type is the area number, which is
				// how loadProtectKeyByArea calls this method.
				SecureKeyManager.saveKey(type, 1, keyValue);
				// 设置载入密钥结果
				try {
					securityManager.SysSetWriteKeyResult(0);
	            } catch (Exception e) {
	                // ignored
	            }
				return true;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	@JavascriptInterface
	public String getRandom(int length) throws Exception {
		PosByteArray random = cipher.getRandom(length);
		Log.d("AIDLPinpad", "获取随机数byte为："+ByteUtil.toHexString(random.buffer, 0, random.buffer.length));
		return ByteUtil.toHexString(random.buffer, 0, length);
	}

    /**
     * Another group of state fields: terminalConfig and eventHandler serve inputOfflinePin and the
     * area and New online PIN methods, and each of those clears pinDone and pinCancelled before
     * its request.
     */
    public TerminalConfig terminalConfig = TerminalConfig.getInstance();

    public EventHandler eventHandler = new EventHandler();

    public int resultCode = 0;

    public boolean pinDone = false;

    public boolean pinCancelled = false;

    public int pinLengthLimit = 6;

    /**
     * Upper bound checked by loadMainKey2.
     */
    public int maxMasterKeyIndex = 10;

    /**
     * Writes a plain master key with loadMasterKey at keyIndex, with an optional check value, and
     * reports 0 or 2 to securityManager. keyIndex values from 0 to maxMasterKeyIndex (10 by
     * default) pass the check. Report exceptions are swallowed.
     */
    public final boolean loadMainKey2(int keyIndex, String keyText2, String chkText) {
        try {
            Logger.debug(getClass(), "loadMainKeyNew");

            if (keyText2 == null)
                throw new Exception(
                        Messages.getInstance()
                                .localize("", "Key cannot be null")
                );

            if (keyIndex < 0 || keyIndex > this.maxMasterKeyIndex)
                throw new Exception(Messages.getInstance().localize(
                        "主密钥索引超限[1-" + this.maxMasterKeyIndex + "]:" + keyIndex,
                        "Master key index overlimit [1-" + this.maxMasterKeyIndex + "]:" + keyIndex
                ));

            int iRet;
            byte[] arrOut = new byte[keyText2.length() / 2 + keyText2.length() % 2];
            byte[] chkArr = null;
            byte[] byRectangularKey = null;

            // Check value buffer: length byte followed by the first 4 check bytes
            if (chkText != null) {
                byRectangularKey = ByteUtil.hexToBytes(chkText, chkText.length());
                byte[] byChecked = new byte[5];
                byChecked[0] = 4;
                System.arraycopy(byRectangularKey, 0, byChecked, 1, 4);
                chkArr = byChecked;
            }

            byte[] arrIn = ByteUtil.hexToBytes(keyText2, keyText2.length());
            Logger.debug(getClass(), "AIDL主密钥索引为:" + keyIndex);
            Logger.debug(getClass(), keyText2.length() + "");
            Logger.debug(getClass(), arrIn.length + "");
            Logger.debug(getClass(), chkText + "");
            if (byRectangularKey != null) {
                Logger.debug(getClass(), ByteUtil.bytesToHex(byRectangularKey, 0, byRectangularKey.length) + "");
            }

            // chkArr stays null when chkText is null, and that null is passed to loadMasterKey.
            iRet = this.cipher.loadMasterKey(arrIn, keyIndex, arrIn.length, chkArr);
            if (iRet == 0) {
                try {
                    this.securityManager.SysSetWriteKeyResult(0);
                } catch (Exception e) {
                }
                return true;
            } else {
                Logger.debug(getClass(), "载入主密钥失败");
                try {
                    this.securityManager.SysSetWriteKeyResult(2);
                } catch (Exception e2) {
                }
                return false;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @JavascriptInterface
    public void inputOfflinePin(byte[] pinLength, int timeOut) throws Exception {
        this.securityManager.registerListener(this.eventHandler);
        this.pinDone = false;
        this.pinCancelled = false;
        String lenghtString = "";
        for (int i = 0; i < pinLength.length; i++) {
            lenghtString = lenghtString + pinLength[i];
            if (i < pinLength.length - 1)
                lenghtString = lenghtString + ',';
        }

        Logger.debug(getClass(), lenghtString + "");
        Logger.debug(getClass(), "");
        Logger.debug(getClass(), "timeout " + timeOut);

        // Timeout examples: -1 gives 300000, 30 gives 30000, 1000 gives 1000000, 1500 is passed as
        // 1500, and 0 stays 0.
        int iRet;

        // Negative timeout means the default; values up to 1000 are taken as seconds
        iRet = this.securityManager.PedVerifyPlainPin(
                0,
                0,
                timeOut < 0 ? 300000 : (timeOut <= 1000) ? timeOut * 1000 : timeOut,
                lenghtString
        );

        Logger.debug(getClass(), "PedVerifyPlainPin iRet = " + iRet);
    }

    /**
     * Area PIN entry. Area 0 goes to inputOnlinePinNew with mkid. Otherwise the caller must pass
     * the type 3 owner check, and loadTpkOfArea must place the TPK at 3/62 before PedGetPinBlock
     * runs with index 62. A failed TPK load throws, and the listener is registered only after a
     * successful load.
     */
    @JavascriptInterface
    public void inputOnlinePinByArea(
            int area,
            int mkid,
            String pan,
            byte[] pinLength
    ) throws Exception {
        if (area == 0) {
            inputOnlinePinNew(mkid, pan, pinLength);
            return;
        }

        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);

        // Owner type 3 is the type that loadPinKeyByArea and loadPinKeySM4ByArea register.
        if (!OwnerPermission(area, mkid, 3)) {
            Logger.error(getClass(), "");

            throw new Exception(
                    Messages.getInstance()
                            .localize("", "User is illegal, please add owner list")
            );
        }

        if (loadTpkOfArea(area, mkid)) {
            Logger.debug(getClass(), "进入inputOnlinePin");
            this.pinDone = false;
            this.pinCancelled = false;
            this.securityManager.registerListener(this.eventHandler);
            String pinLengthString = "";
            int iRet = -1;
            for (int i = 0; i < pinLength.length; i++) {
                pinLengthString = pinLengthString + pinLength[i];
                if (i < pinLength.length - 1) {
                    pinLengthString = pinLengthString + ',';
                }
            }

            Logger.debug(getClass(), pinLengthString + "");
            Logger.debug(getClass(), this.terminalConfig.dataManager.describe() + "");
            // PAN block: 12 rightmost digits without the check digit, zero-padded to 16
            if (pan == null) {
                // A null PAN becomes empty, and the loop below pads it to sixteen zeros.
                pan = "";
            } else {
                if (pan.length() < 13) {
                    pan = String.format(String.format("", new Object[]{Integer.valueOf((16 - pan.length()))}), new Object[]{Integer.valueOf(0)}) + pan;
                }

                // For 13 or more digits this keeps the 12 digits before the last one, e.g.
                // characters 6 to 17 of a 19-digit PAN.
                pan = pan.substring(pan.length() - 13, pan.length() - 1);
            }
            byte[] pinBlock16 = new byte[24];
            int len = 16 - pan.length();
            for (int i2 = 0; i2 < len; i2++) {
                pan = "0" + pan;
            }
            System.arraycopy(pan.getBytes(), 0, pinBlock16, 0, 16);
            System.arraycopy(new byte[8], 0, pinBlock16, 16, 8);
            int pinkeyindex = 62;
            Logger.debug(getClass(), "pinkeyindex = " + pinkeyindex);
            // The call gets 1, index 62, 0, 60000, the 24-byte PAN block and the length list; its
            // return code is only logged.
            iRet = this.securityManager.PedGetPinBlock(1, pinkeyindex, 0, 60000, pinBlock16, pinLengthString);
            Logger.debug(getClass(), "setPinLengthLimit iRet = " + iRet);
            return;
        }

        throw new Exception(
                Messages.getInstance()
                        .localize("", "Load TPK failure")
        );
    }

    /**
     * Non-area PIN entry, with the PIN key index from the two-argument getKeyIndex for type 3:
     * mkid 1 uses 3 and mkid 2 uses 9.
     */
    @JavascriptInterface
    public void inputOnlinePinNew(
            int mkid,
            String pan,
            byte[] pinLength
    ) throws Exception {
        Logger.debug(getClass(), "进入inputOnlinePin");
        validateW9110();

        this.pinDone = false;
        this.pinCancelled = false;
        this.securityManager.registerListener(this.eventHandler);
        String pinLengthString = "";
        int iRet = -1;
        for (int i = 0; i < pinLength.length; i++) {
            pinLengthString = pinLengthString + pinLength[i];
            if (i < pinLength.length - 1) {
                pinLengthString = pinLengthString + ',';
            }
        }

        Logger.debug(getClass(), pinLengthString + "");
        Logger.debug(getClass(), this.terminalConfig.dataManager.describe() + "");

        // PAN block: 12 rightmost digits without the check digit, zero-padded to 16
        if (pan == null) {
            pan = "";
        } else {
            if (pan.length() < 13) {
                pan = String.format(String.format("", new Object[]{Integer.valueOf((16 - pan.length()))}), new Object[]{Integer.valueOf(0)}) + pan;
            }

            pan = pan.substring(pan.length() - 13, pan.length() - 1);
        }
        byte[] pinBlock16 = new byte[24];
        int len = 16 - pan.length();
        for (int i2 = 0; i2 < len; i2++) {
            pan = "0" + pan;
        }
        System.arraycopy(pan.getBytes(), 0, pinBlock16, 0, 16);
        System.arraycopy(new byte[8], 0, pinBlock16, 16, 8);
        int pinkeyindex = getKeyIndex(3, mkid);
        Logger.debug(getClass(), "pinkeyindex = " + pinkeyindex);
        iRet = this.securityManager.PedGetPinBlock(1, pinkeyindex, 0, 60000, pinBlock16, pinLengthString);
        Logger.debug(getClass(), "setPinLengthLimit iRet = " + iRet);
    }

    /**
     * SM4 form of inputOnlinePinByArea. There is no area 0 shortcut, and loadTpkSm4OfArea places
     * the key at 3/62 before the request with index 62.
     */
    @JavascriptInterface
    public void inputOnlinePinSM4ByArea(
            int area,
            int mkid,
            String pan,
            byte[] pinLength
    ) throws Exception {
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);

        // Same owner type 3 as the non-SM4 area method.
        if (!OwnerPermission(area, mkid, 3)) {
            Logger.error(getClass(), "");

            throw new Exception(
                    Messages.getInstance()
                            .localize("", "User is illegal, please add owner list")
            );
        }

        if (loadTpkSm4OfArea(area, mkid)) {
            Logger.debug(getClass(), "");
            this.pinDone = false;
            this.pinCancelled = false;
            this.securityManager.registerListener(this.eventHandler);
            String pinLengthString = "";
            int iRet = -1;
            for (int i = 0; i < pinLength.length; i++) {
                pinLengthString = pinLengthString + pinLength[i];
                if (i < pinLength.length - 1) {
                    pinLengthString = pinLengthString + ',';
                }
            }

            Logger.debug(getClass(), pinLengthString + "");
            Logger.debug(getClass(), this.terminalConfig.dataManager.describe() + "");

            // PAN block: 12 rightmost digits without the check digit, zero-padded to 16
            if (pan == null) {
                pan = "";
            } else {
                if (pan.length() < 13) {
                    pan = String.format(String.format("", new Object[]{Integer.valueOf((16 - pan.length()))}), new Object[]{Integer.valueOf(0)}) + pan;
                }

                pan = pan.substring(pan.length() - 13, pan.length() - 1);
            }
            byte[] pinBlock16 = new byte[24];
            int len = 16 - pan.length();
            for (int i2 = 0; i2 < len; i2++) {
                pan = "0" + pan;
            }
            System.arraycopy(pan.getBytes(), 0, pinBlock16, 0, 16);
            System.arraycopy(new byte[8], 0, pinBlock16, 16, 8);
            int pinkeyindex = 62;
            Logger.debug(getClass(), "pinkeyindex = " + pinkeyindex);
            iRet = this.securityManager.PedGetPinBlock(1, pinkeyindex, 0, 60000, pinBlock16, pinLengthString);
            Logger.debug(getClass(), "setPinLengthLimit iRet = " + iRet);
            return;
        }

        throw new Exception(
                Messages.getInstance()
                        .localize("", "Load TPK failure")
        );
    }

    /**
     * Hex-text entry for computeMacBlocks; an odd length gets a trailing "0", as in mac(String).
     * mkid is forwarded as the key index that encryptDataByindex uses, and calcMACSM4ByArea passes
     * 63.
     */
    public final byte[] calcMacBytes(String keyText, int mkid) {
        if (keyText.length() % 2 != 0) {
            Logger.debug(
                    getClass(),
                    "传入计算macSM4的数据长度为 " + keyText.length() + "非整数，需要补齐"
            );

            keyText = keyText + '0';
        }

        return computeMacBlocks(
                ByteUtil.hexToBytes(keyText, keyText.length()),
                mkid
        );
    }

    /**
     * Software MAC over 16-byte blocks, the 16-byte counterpart of mac(byte[]).
     */
    public final byte[] computeMacBlocks(byte[] messages, int mkid) {
        try {
            Logger.debug(
                    getClass(),
                    "唯一标识计算数据bytes  " + messages.length
            );

            int tmp2 = 0;
            byte[] tem = null;
            // Example: 40 bytes give (40 + 15) / 16 = 3 blocks, bytes 0–15, bytes 16–31, and bytes
            // 32–39 followed by eight zeros.
            int blockCount = (messages.length + 15) / 16;

            // XOR all 16-byte blocks together, the last one zero-padded
            for (int i = 0; i < blockCount; i++) {
                byte[] data16 = new byte[16];
                if (i != blockCount - 1) {
                    System.arraycopy(messages, tmp2, data16, 0, 16);
                    tmp2 += 16;
                } else {
                    System.arraycopy(messages, tmp2, data16, 0, messages.length - tmp2);
                }

                if (i != 0) {
                    tem = HexUtil2.xorBytes(tem, data16);
                } else {
                    tem = data16;
                }
            }

            String edata = HexUtil2.bytesToHex(tem);
            System.out.println("TM2--edate:" + edata);
            // The 16-byte XOR result becomes 32 hex characters, whose ASCII codes are then used as
            // two 16-byte halves.
            byte[] lData = HexUtil2.bytesToHex(HexUtil2.copyRange(tem, 0, 16)).getBytes();
            System.out.println("" + HexUtil2.bytesToHex(lData));

            // The first half is hex-encoded again into 32 digits and encrypted under mkid.
            String lData_new = HexUtil2.bytesToHex(HexUtil2.copyRange(lData, 0, 16));
            System.out.println("" + lData_new);
            String tmp3_new = encryptDataByindex(mkid, lData_new);
            System.out.println("" + tmp3_new);
            byte[] hBytes = HexUtil2.hexToBytes(tmp3_new);
            System.out.println("" + HexUtil2.bytesToHex(hBytes));

            // The first ciphertext is XORed with the second half and encrypted again.
            String tmp4_new = HexUtil2.bytesToHex(HexUtil2.xorBytes(hBytes, HexUtil2.copyRange(lData, 16, 32)));
            String tmp5_new = encryptDataByindex(mkid, tmp4_new);
            System.out.println("" + tmp5_new);

            // The MAC is the first 8 characters of the final hex text, as ASCII bytes.
            return HexUtil2.copyRange(tmp5_new.getBytes(), 0, 8);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads a MAC key into the fixed work key slot through loadMacKeyBytes; an odd-length hex key
     * throws here.
     */
    @JavascriptInterface
    public boolean loadMacKey(String keyValue, String mKeyCheckValue) throws Exception {
        Logger.debug(getClass(), "loadWorkKey");
        validateW9110();

        if (keyValue == null) {
            throw new Exception(Messages.getInstance().localize("keyValue不能为null", "KeyValue cannot be null"));
        } else if (keyValue.length() % 2 > 0) {
            throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
        } else if (mKeyCheckValue != null) {
            return loadMacKeyBytes(ByteUtil.hexToBytes(keyValue, keyValue.length()), ByteUtil.hexToBytes(mKeyCheckValue, mKeyCheckValue.length()));
        } else {
            return loadMacKeyBytes(ByteUtil.hexToBytes(keyValue, keyValue.length()), null);
        }
    }

    /**
     * Area MAC key load. Area 0 goes to loadMacKeyNew. Otherwise prepareAreaMacKey must succeed,
     * and the key is written from source 2/62 to 4/62. The caller is then added as a type 4 owner,
     * and the hex is saved under the type 4 key id, whose result is returned.
     */
    @JavascriptInterface
    public boolean loadMacKeyByArea(
            int area,
            int mkid,
            String keyValue,
            String mKeyCheckValue
    ) throws Exception {
        Logger.debug(getClass(), "loadWorkKey");

        if (area == 0)
            return loadMacKeyNew(mkid, keyValue, mKeyCheckValue);

        validateNull(keyValue, "keyValue");
        // The odd-length test runs before the area and mkid checks, so a bad key length is
        // reported first.
        if (keyValue.length() % 2 > 0) {
            throw new Exception(
                    Messages.getInstance()
                            .localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2")
            );
        }

        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);

        if (prepareAreaMacKey(area, mkid)) {
            if (mKeyCheckValue != null) {
                byte[] keyArr = ByteUtil.hexToBytes(keyValue, keyValue.length());
                byte[] chkArr = ByteUtil.hexToBytes(mKeyCheckValue, mKeyCheckValue.length());
                // The check array goes to LoadKey as it is; LoadKey adds the 0x04 prefix and keeps
                // the first 4 bytes.
                if (!LoadKey(2, 62, 4, 62, keyArr.length, keyArr, 1, chkArr))
                    return false;
            } else {
                byte[] keyArr = ByteUtil.hexToBytes(keyValue, keyValue.length());
                byte[] chkArr = new byte[5];
                if (!LoadKey(2, 62, 4, 62, keyArr.length, keyArr, 0, chkArr))
                    return false;
            }

            addKeyOwner(area, mkid, 4, TerminalConfig.getInstance().callback.ownerName);
            return SecureKeyManager.saveKeyString(getKeyIndex(area, 4, mkid), 4, keyValue);
        }

        return false;
    }

    /**
     * Writes the MAC key with loadWorkKey and first argument 1. Check bytes become 0x04 plus the
     * first 4, and with no check value null is passed.
     */
    @JavascriptInterface
    public boolean loadMacKeyBytes(byte[] keyValue, byte[] mKeyCheckValue) throws Exception {
        Logger.debug(getClass(), "loadMacKeyBytes");
        validateW9110();

        int iRet;
        if (keyValue == null) {
            throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be nul"));
        }

        byte[] byChecked = new byte[5];
        if (mKeyCheckValue != null) {
            byChecked[0] = 4;
            System.arraycopy(mKeyCheckValue, 0, byChecked, 1, 4);
            Logger.debug(getClass(), "loadWorkKey[bufIn length]:" + keyValue.length);
            Logger.debug(getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHexString(byChecked, 5));
            iRet = this.cipher.loadWorkKey(1, keyValue, keyValue.length, byChecked);
        } else {
            Logger.debug(getClass(), "loadWorkKey[bufIn length]:" + keyValue.length);
            iRet = this.cipher.loadWorkKey(1, keyValue, keyValue.length, null);
        }

        Logger.debug(getClass(), "loadWorkKey[iRet]:" + iRet);
        return iRet == 0;
    }

    /**
     * Indexed MAC key load: loadWorkKeyByIndex gets mkid and the two-argument getKeyIndex for type
     * 4, so mkid 1 targets index 1 and mkid 3 targets index 13.
     */
    @JavascriptInterface
    public boolean loadMacKeyBytesNew(
            int mkid,
            byte[] keyValue,
            byte[] mKeyCheckValue
    ) throws Exception {
        Logger.debug(getClass(), "loadMacKeyBytes");
        validateW9110();

        int iRet;
        if (keyValue == null) {
            throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
        }

        byte[] byChecked = new byte[5];
        if (mKeyCheckValue != null) {
            byChecked[0] = 4;
            System.arraycopy(mKeyCheckValue, 0, byChecked, 1, 4);
            Logger.debug(getClass(), "loadWorkKey[bufIn length]:" + keyValue.length);
            Logger.debug(getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHexString(byChecked, 5));
            iRet = this.cipher.loadWorkKeyByIndex(
                    mkid,
                    getKeyIndex(4, mkid),
                    keyValue,
                    keyValue.length,
                    byChecked
            );
        } else {
            Logger.debug(getClass(), "loadWorkKey[bufIn length]:" + keyValue.length);
            iRet = this.cipher.loadWorkKeyByIndex(
                    mkid,
                    getKeyIndex(4, mkid),
                    keyValue,
                    keyValue.length,
                    null
            );
        }

        Logger.debug(getClass(), "loadWorkKey[iRet]:" + iRet);
        return iRet == 0;
    }

    /**
     * SM4 form through loadSm4WorkKeyByIndex, with the same index rule.
     */
    @JavascriptInterface
    public boolean loadMacKeyBytesSM4New(
            int mkid,
            byte[] keyValue,
            byte[] mKeyCheckValue
    ) throws Exception {
        Logger.debug(getClass(), "loadMacKeyBytes");
        validateW9110();

        int iRet;
        validateNull(keyValue, "keyValue");

        byte[] byChecked = new byte[5];
        if (mKeyCheckValue != null) {
            byChecked[0] = 4;
            System.arraycopy(mKeyCheckValue, 0, byChecked, 1, 4);
            Logger.debug(getClass(), "loadWorkKey[bufIn length]:" + keyValue.length);
            Logger.debug(getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHexString(byChecked, 5));
            iRet = this.cipher.loadSm4WorkKeyByIndex(
                    mkid,
                    getKeyIndex(4, mkid),
                    keyValue,
                    keyValue.length,
                    byChecked
            );
        } else {
            Logger.debug(getClass(), "loadWorkKey[bufIn length]:" + keyValue.length);
            iRet = this.cipher.loadSm4WorkKeyByIndex(mkid, getKeyIndex(4, mkid), keyValue, keyValue.length, null);
        }

        Logger.debug(getClass(), "loadWorkKey[iRet]:" + iRet);
        return iRet == 0;
    }

    /**
     * Hex wrapper for loadMacKeyBytesNew; null or odd-length keys throw before any conversion.
     */
    @JavascriptInterface
    public boolean loadMacKeyNew(int mkid, String keyValue, String mKeyCheckValue) throws Exception {
        Logger.debug(getClass(), "loadWorkKey");
        validateW9110();

        if (keyValue == null) {
            throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
        } else if (keyValue.length() % 2 > 0) {
            throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
        } else if (mKeyCheckValue != null) {
            return loadMacKeyBytesNew(
                    mkid,
                    ByteUtil.hexToBytes(keyValue, keyValue.length()),
                    ByteUtil.hexToBytes(mKeyCheckValue, mKeyCheckValue.length())
            );
        } else {
            return loadMacKeyBytesNew(
                    mkid,
                    ByteUtil.hexToBytes(keyValue, keyValue.length()),
                    null
            );
        }
    }

    /**
     * Loads a plain MAC key. Here success is a positive return from loadPlainMacKey, so 0 or a
     * negative value gives false.
     */
    @JavascriptInterface
    public boolean loadMacKeyNotDecrpt(String keyValue) throws Exception {
        Logger.debug(getClass(), "loadWorkKey");
        validateW9110();

        if (keyValue == null) {
            throw new Exception(Messages.getInstance().localize("keyValue不能为null", "KeyValue cannot be null"));
        } else if (keyValue.length() % 2 > 0) {
            throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
        }

        byte[] keyArray = ByteUtil.hexToBytes(keyValue, keyValue.length());
        return this.cipher.loadPlainMacKey(keyArray, keyArray.length) > 0;
    }
    /**
     * Used for the master key writes of loadMainKeyNew, loadMainKeySM4New, loadMainKeyWithKcv,
     * loadMainKeyWithKcvNew and loadMainKeyWithKcvSM4New.
     */
    public PosKeyManager posKeyManager = new PosKeyManager();

    /**
     * 载入MACkey_SM4
     */
    @JavascriptInterface
    public boolean loadMacKeySM4ByArea(int tlk, int index, String keyValue, String checkVal) throws Exception {
        Logger.log(getClass(),"loadWorkKey");
        validateNull(keyValue,"keyValue");
        // Hex text carries two digits per byte, so an odd length cannot be converted and is
        // rejected up front. For example, "A1B" is rejected, while "A1B2" becomes 2 bytes.
        if (keyValue.length() % 2 > 0) {
            throw new Exception(Messages.getInstance().select("keyValue长度不能被2整除","The length of keyValue cannot be divisible by 2"));
        }
        validateMinNumber(tlk,"area",1);
        validateMaxNumber(tlk,"area",60);
        validateMinNumber(index,"mkid",1);
        validateMaxNumber(index,"mkid",1000);
        // The area's master key has to be loaded before the work key can be written under it. If
        // that fails, nothing is written, no owner is recorded and nothing is saved.
        if(!loadTmkSm4OfArea(tlk, index)){
            return false;
        }
        // With a check value the load passes flag 0x01 and the decoded check bytes. Without one it
        // passes 0x00 and five zero bytes, so the same call serves both cases.
        if (checkVal != null) {
            byte[] pinKeyBytes = ByteUtil.hexToBytes(keyValue, keyValue.length());
            byte[] checkBytes = ByteUtil.hexToBytes(checkVal, checkVal.length());

            if (!LoadKeySM4(0x02, 0x3E, 0x04,
                    0x3E, pinKeyBytes.length, pinKeyBytes, 0x01, checkBytes)) {
                return false;
            }
        } else {
            byte[] pinKeyBytes = ByteUtil.hexToBytes(keyValue, keyValue.length());

            if (!LoadKeySM4(0x02, 0x3E, 0x04,
                    0x3E, pinKeyBytes.length, pinKeyBytes, 0x00, new byte[5])) return false;
        }
        // The owner is recorded only after the key load has succeeded. The hex text is saved after
        // that, so a failed load leaves neither an owner nor a stored copy.
        addKeyOwner(tlk, index, 0x04, TerminalConfig.getInstance().callback.ownerName);
        // The saveKey result is the method's return. For example, area 2 and index 5 store the key
        // under 1000 + 5 = 1005 with type 4.
        return SecureKeyManager.saveKey(getKeyIndex(tlk, 0x04, index),
                0x04, keyValue);
    }


    /**
     * 载入MACkey_SM4
     */
    @JavascriptInterface
    public boolean loadMacKeySM4New(int index, String keyValue, String checkVal) throws Exception {
        Logger.log(getClass(),"loadWorkKey");
        validateW9110();
        validateNull(keyValue,"keyValue");
        // The length must be even for the same reason as in the area variant: two hex digits make
        // one byte.
        if (keyValue.length() % 2 > 0) {
            throw new Exception(Messages.getInstance().select("keyValue不能被2整除","KeyValue cannot be divisible by 2"));
        }
        // The hex is converted here and handed to loadMacKeyBytesSM4New, which runs validateW9110
        // again.
        if (null!=checkVal){
            byte[] keyBytes = ByteUtil.hexToBytes(keyValue, keyValue.length());
            byte[] checkBytes = ByteUtil.hexToBytes(checkVal, checkVal.length());
            return loadMacKeyBytesSM4New(index, keyBytes, checkBytes);
        }else{
            byte[] keyBytes = ByteUtil.hexToBytes(keyValue, keyValue.length());
            return loadMacKeyBytesSM4New(index, keyBytes, null);
        }
    }

    @JavascriptInterface
    public boolean loadMainKeyByArea(int tlk, int index, String key) throws Exception {
        Logger.log(getClass(),"loadMainKeyByArea");
        // Area 0 is handed to the non-area path, so the 1..60 area range below applies only when
        // an area is given.
        if(tlk == 0){
            return loadMainKeyNew(index, key);
        }
        validateMinNumber(tlk,"area",1);
        validateMaxNumber(tlk,"area",60);
        validateMinNumber(index,"index",1);
        validateMaxNumber(index,"index",1000);

        // A null key throws NullPointerException at key.length(). The plain key goes from source
        // 0/0 into 2/62 whatever the area and index are; those two only decide the key id of the
        // saved record.
        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(),"AIDL主密钥索引为:"+index);

        // The write result is reported to the security manager only on success. Any exception from
        // that report is swallowed, so it cannot change the return value.
        if(LoadKey(0x00,0x00,0x02,0x3E,keyBytes.length,keyBytes,0x00,new byte[5])){
         //返回写入主密钥结果
            try {
                securityManager.SysSetWriteKeyResult(0);
            } catch (Exception e) {}
            // The saved text is the bare key with no "havetlk" prefix, so loadTmkOfArea later
            // reloads it as plain from source 0/0.
            return SecureKeyManager.saveKey(getKeyIndex(tlk, 0x02, index),
                    0x02, key);
         }else {
            return false;
        }
    }

    @JavascriptInterface
    public boolean loadMainKeyNew(int index, String key) throws Exception {
        Logger.log(getClass(),"loadMainKeyNew");
        validateW9110();
        if(null==key){
            throw new Exception(Messages.getInstance().select("key不可为null","Key cannot be null"));
        }
        // index is not range-checked here; loadMainKeyByArea with area 0 passes its index through
        // unchanged.
        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(),"AIDL主密钥索引为:"+index);

        // The result code is reported to the security manager as 2 for failure and 0 for success.
        // Exceptions from the report are swallowed in both cases, so the return value depends only
        // on writeKeyResult.
        int writeKeyResult = posKeyManager.writeKeyDebug(keyBytes, index, keyBytes.length);
        if(writeKeyResult != 0){
            //返回写入主密钥结果
            Logger.log(getClass(),"载入主密钥失败 "+writeKeyResult);
            try {
                securityManager.SysSetWriteKeyResult(2);
            } catch (Exception e) {}
            return false;
        }
        //返回写入主密钥结果
        try {
            securityManager.SysSetWriteKeyResult(0);
        } catch (Exception e) {}
        return true;
    }




    @JavascriptInterface
    public boolean loadMainKeySM4ByArea(int tlk, int index, String key) throws Exception {
        Logger.log(getClass(),"loadMainKeySM4ByArea");
        validateMinNumber(tlk, "area", 1);
        validateMaxNumber(tlk, "area", 60);
        validateMinNumber(index, "index", 1);
        validateMaxNumber(index, "index", 1000);
        // The key must be exactly 32 hex digits, which is 16 bytes. For example,
        // "00112233445566778899AABBCCDDEEFF" is accepted.
        validateEqual(key.length(),"key.length()",32);
        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(), "AIDL主密钥索引为:" + index);

        if (LoadKeySM4(0x00,0x00,0x02,0x3E,keyBytes.length,keyBytes,0x00,new byte[5])) {
            //返回写入主密钥结果
            try {
                securityManager.SysSetWriteKeyResult(0);
            } catch (Exception e) {
            }
            // As in loadMainKeyByArea, the write goes to 2/62 and the saved record is the bare
            // key, which loadTmkSm4OfArea reloads as plain.
            return SecureKeyManager.saveKey(getKeyIndex(tlk, 0x02, index),
                    0x02, key);
        } else {
            return false;
        }
    }

    @JavascriptInterface
    public boolean loadMainKeySM4New(int index, String key) throws Exception {
        Logger.log(getClass(),"loadMainKeyNew");
        validateW9110();
        if(null==key){
            throw new Exception(Messages.getInstance().select("key不可为null","Key cannot be null"));
        }
        byte[] keyStrBytes = new byte[key.length()/2+key.length()%2];
        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        // index is not range-checked before writeKeyType2.
        Logger.log(getClass(),"AIDL主密钥索引为:"+index);

        // Any nonzero code from the key manager counts as failure. Failure is reported as 2 and
        // makes the method return false.
        int writeKeyResult = posKeyManager.writeKeyType2(keyBytes, index, keyBytes.length);
        if(writeKeyResult != 0){
            //返回写入主密钥结果
            Logger.log(getClass(),"载入主密钥失败");
            try {
                securityManager.SysSetWriteKeyResult(2);
            } catch (Exception e) {}

            return false;
        }
        //返回写入主密钥结果
        try {
            securityManager.SysSetWriteKeyResult(0);
        } catch (Exception e) {}

        return true;
    }

    /**
     * 加载主密钥，key 先用protect密钥解密，kcv 不为null时先比对kcv
     * @param key 主密钥密文
     * @param kcv 校验值，可为null
     * @return 是否成功
     */

    @JavascriptInterface
    public boolean loadMainKeyWithKcv(String key, String kcv) throws Exception {

        Logger.log(getClass(),"loadMainKeyWithKcv: kcv = "+kcv);
        validateW9110();
        if(null==key){
            throw new Exception(Messages.getInstance().select("key不可为null","Key cannot be null"));
        }
        // The incoming key is ciphertext. It is decrypted first, and both the check and the final
        // load work on the decrypted hex.
        key = decryptData(0x04,key);

       if(null!=kcv){
           byte[] keyStrBytes = new byte[key.length()/2+key.length()%2];
           byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
           // The decrypted key is first written to a temporary slot. This lets its check value be
           // computed without touching the real master key.
           posKeyManager.writeMasterKey(keyBytes,keyBytes.length);
           // decryptData type 4 above maps to calcDes index 9, and encryptData type 5 below maps
           // to crypt index 12.
           Logger.log(getClass(),"将主密钥明文写入tmp密钥");
           // The check value is the encryption of sixteen zero hex digits, which is 8 zero bytes,
           // under that temporary key.
           String kcvTmp = encryptData(0x05, "0000000000000000");
           Logger.log(getClass(),"tmp密钥计算kcv为 = "+kcvTmp);
           // The comparison is a prefix match. A caller may pass only the leading digits of the
           // computed value, for example its first 8 hex digits.
           if (kcvTmp.startsWith(kcv)) {
               Logger.log(getClass(),"kcv比对正确");
               // The real master key is loaded only after the check value has matched. On a
               // mismatch nothing beyond the temporary key is written.
               return loadMainKey(key);
           } else {
               Logger.log(getClass(),"kcv比对错误");
               return false;
           }
       }else{
           Logger.log(getClass(),"kcv 为null,直接写入主密钥");
           // loadMainKey(String) writes to slot 1 and reports the result to mSecurityManager.
           return loadMainKey(key);
       }
    }

    /**
     * 按区域加载主密钥
     * @param tlk 区域
     * @param tmkid 密钥索引
     * @param key 主密钥
     * @param kcv 校验值，可为null
     * @return 是否成功
     */
    @JavascriptInterface
    public boolean loadMainKeyWithKcvByArea(int tlk, int tmkid, String key, String kcv) throws Exception {
        Logger.log(getClass(),"loadMainKeyWithKcvByArea");

        // Area 0 is handed to the default-area method, so the null check and range checks below
        // apply only to areas 1..60.
        if(tlk ==0){
            return loadMainKeyWithKcvDefaultArea(tmkid,key,kcv);
        }
        validateNull(key,"key");
        validateMinNumber(tlk,"area",1);
        validateMaxNumber(tlk,"area",60);
        validateMinNumber(tmkid,"tmkid",1);
        validateMaxNumber(tmkid,"tmkid",1000);
        // The area's transport key is loaded before the master key that is loaded under it.
        loadTlkOfArea(tlk);
        byte[] keyStrBytes = new byte[key.length() / 2 + key.length() % 2];
        byte[] kcvStrBytes = null;
        // The check value must hold at least 4 bytes, which is 8 hex digits. Otherwise the copy
        // into the 5-byte buffer throws.
        if (kcv != null) {
            kcvStrBytes = ByteUtil.hexToBytes(kcv, kcv.length());
            byte[] checkBytes = new byte[5];
            checkBytes[0] = 0x04;
            System.arraycopy(kcvStrBytes, 0, checkBytes, 1, 4);
        }

        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(),"AIDL主密钥索引为:"+tmkid);
        Logger.log(getClass(),"AIDL主密钥kcv为:"+kcv);
        if(null!=kcvStrBytes){
            Logger.log(getClass(),"AIDL主密钥kcv byte为:"+ByteUtil.bytesToHex(kcvStrBytes, 0, kcvStrBytes.length));
        }

        // Check value and flag go together: a check value is passed with flag 0x01, and its
        // absence with 0x00 and five zero bytes.
        if (kcvStrBytes != null) {

            Logger.log(getClass(),"kcv不为null");
            // Source 2/61 is where loadTlkOfArea, called above, writes the TLK; the master key
            // goes to 2/62, as in the plain area load.
            if (!LoadKey(0x02, 0x3D, 0x02,
                    0x3E, keyBytes.length, keyBytes, 0x01, kcvStrBytes)) return false;

            // The stored record is "havetlk&" plus the key and, when present, "&" plus the check
            // value. For example, "havetlk&<key>&<kcv>" or "havetlk&<key>".
            return SecureKeyManager.saveKey(getKeyIndex(tlk, 0x02, tmkid),
                    0x02, "havetlk&" +
                            key+"&"+kcv);
        } else {
            Logger.log(getClass(),"kcv为null");
            if (!LoadKey(0x02, 0x3D, 0x02,
                    0x3E, keyBytes.length, keyBytes, 0x00, new byte[5])) return false;

            return SecureKeyManager.saveKey(getKeyIndex(tlk, 0x02, tmkid),
                    0x02, "havetlk&" +
                            key);
        }
    }

    @JavascriptInterface
    public boolean loadMainKeyWithKcvNew(int index, String key, String kcv) throws Exception {
        Logger.log(getClass(),"loadMainKeyNew");
        validateW9110();
        if(null==key){
            throw new Exception(Messages.getInstance().select("key不可为null","Key cannot be null"));
        }
        // The index is rejected when it is below 0 or above masterKeyCount, which defaults to 10.
        if(index < 0 || index > masterKeyCount){
            throw new Exception(Messages.getInstance().select("主密钥索引超限[1-"+masterKeyCount+"]:"+index,
                    "Master key index overlimit [1-"+masterKeyCount+"]:"+index));
        }

        byte[] keyStrBytes = new byte[key.length() / 2 + key.length() % 2];
        byte[] kcvStrBytes = null;
        byte[] checkBytes = null;
        // When a check value is given, checkBytes is 0x04 followed by the first 4 check bytes, and
        // it is passed to the write call. Otherwise null is passed.
        if (kcv != null) {
            kcvStrBytes = ByteUtil.hexToBytes(kcv, kcv.length());
            checkBytes = new byte[5];
            checkBytes[0] = 0x04;
            System.arraycopy(kcvStrBytes, 0, checkBytes, 1, 4);
        }

        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(),"AIDL主密钥索引为:"+index);
        Logger.log(getClass(),"AIDL主密钥kcv为:"+kcv);
        if(null!=kcvStrBytes){
            Logger.log(getClass(),"AIDL主密钥kcv byte为:"+ByteUtil.bytesToHex(kcvStrBytes, 0, kcvStrBytes.length));
        }

        // Any nonzero code from the key manager counts as failure. Failure is reported as 2,
        // success as 0, and exceptions from the report are swallowed.
        int writeKeyResult = posKeyManager.writeKeyTypeCheck(keyBytes,index,keyBytes.length,checkBytes);
        if(writeKeyResult != 0){
            //返回载入主密钥失败结果
            Logger.log(getClass(),"载入主密钥失败");
            try {
                securityManager.SysSetWriteKeyResult(2);
            } catch (Exception e) {
            }

            return false;
        }
        //表示设置主密钥成功
        try {
            securityManager.SysSetWriteKeyResult(0);
        } catch (Exception e) {
        }
        return true;
    }


    /**
     * 按区域加载SM4主密钥
     * @param tlk 区域
     * @param tmkid 密钥索引
     * @param key 主密钥，长度32
     * @param kcv 校验值，可为null
     * @return 是否成功
     */
    @JavascriptInterface
    public boolean loadMainKeyWithKcvSM4ByArea(int tlk, int tmkid, String key, String kcv) throws Exception {
        Logger.log(getClass(),"loadMainKeyWithKcvByArea");

        validateNull(key,"key");
        validateMinNumber(tlk,"area",1);
        validateMaxNumber(tlk,"area",60);
        validateMinNumber(tmkid,"tmkid",1);
        validateMaxNumber(tmkid,"tmkid",1000);
        // An SM4 master key must be exactly 32 hex digits, which is 16 bytes.
        validateEqual(key.length(),"key.length()",32);

        // The area's SM4 transport key is loaded before the master key that is loaded under it.
        loadTlkSm4OfArea(tlk);
        byte[] keyStrBytes = new byte[key.length() / 2 + key.length() % 2];
        byte[] kcvStrBytes = null;
        // At least 8 hex digits of check value are needed for the 4-byte copy.
        if (kcv != null) {
            kcvStrBytes = ByteUtil.hexToBytes(kcv, kcv.length());
            byte[] checkBytes = new byte[5];
            checkBytes[0] = 0x04;
            System.arraycopy(kcvStrBytes, 0, checkBytes, 1, 4);
        }

        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(),"AIDL主密钥索引为:"+tmkid);
        Logger.log(getClass(),"AIDL主密钥kcv为:"+kcv);
        if(null!=kcvStrBytes){
            Logger.log(getClass(),"AIDL主密钥kcv byte为:"+ByteUtil.bytesToHex(kcvStrBytes, 0, kcvStrBytes.length));
        }

        if (kcvStrBytes != null) {

            Logger.log(getClass(),"kcv不为null");
            // Source 2/61 as in the non-SM4 area load, written here through LoadKeySM4.
            if (!LoadKeySM4(0x02, 0x3D, 0x02,
                    0x3E, keyBytes.length, keyBytes, 0x01, kcvStrBytes)) return false;

            // The record uses the same "havetlk&key[&kcv]" format as the non-SM4 area load.
            return SecureKeyManager.saveKey(getKeyIndex(tlk, 0x02, tmkid),
                    0x02, "havetlk&" +
                            key+"&"+kcv);
        } else {
            Logger.log(getClass(),"kcv为null");
            if (!LoadKeySM4(0x02, 0x3D, 0x02,
                    0x3E, keyBytes.length, keyBytes, 0x00, new byte[5])) return false;

            return SecureKeyManager.saveKey(getKeyIndex(tlk, 0x02, tmkid),
                    0x02, "havetlk&" +
                            key);
        }
    }

    @JavascriptInterface
    public boolean loadMainKeyWithKcvSM4New(int index, String key, String kcv) throws Exception {
        Logger.log(getClass(),"loadMainKeyNew");
        validateW9110();
        if(null==key){
            throw new Exception(Messages.getInstance().select("key不可为null","Key cannot be null"));
        }
        // The index is rejected when it is below 0 or above masterKeyCount.
        if(index < 0 || index > masterKeyCount){
            throw new Exception(Messages.getInstance().select("主密钥索引超限[1-"+masterKeyCount+"]:"+index,
                    "Master key index overlimit [1-"+masterKeyCount+"]:"+index));
        }

        byte[] keyStrBytes = new byte[key.length() / 2 + key.length() % 2];
        byte[] kcvStrBytes = null;
        byte[] checkBytes = null;
        if (kcv != null) {
            kcvStrBytes = ByteUtil.hexToBytes(kcv, kcv.length());
            checkBytes = new byte[5];
            checkBytes[0] = 0x04;
            System.arraycopy(kcvStrBytes, 0, checkBytes, 1, 4);
        }

        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(),"AIDL主密钥索引为:"+index);
        Logger.log(getClass(),"AIDL主密钥kcv为:"+kcv);
        if(null!=kcvStrBytes){
            Logger.log(getClass(),"AIDL主密钥kcv byte为:"+ByteUtil.bytesToHex(kcvStrBytes, 0, kcvStrBytes.length));
        }

        // checkBytes is null when no check value was given, and that null is passed on to the
        // write call as is.
        int writeKeyResult = posKeyManager.writeTdkWithCheck(keyBytes,index,keyBytes.length,checkBytes);
        if(writeKeyResult != 0){
            Logger.log(getClass(),"载入主密钥失败");
            //返回写入主密钥结果
            try {
                securityManager.SysSetWriteKeyResult(2);
            } catch (Exception e) {
            }

            return false;
        }
        //返回写入主密钥结果
        try {
            securityManager.SysSetWriteKeyResult(0);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * 载入PinKey
     */
    @JavascriptInterface
    public boolean loadPinKey(String keyValue, String checkVal) throws Exception {
        Logger.log(getClass(),"loadPinKey");
        validateW9110();
        if (keyValue == null){
            throw new Exception(Messages.getInstance().select("keyValue不能为null","KeyValue cannot be null"));
        }
        // The PIN key must have an even number of hex digits before it is converted to bytes.
        if (keyValue.length() % 2 > 0) {
            throw new Exception(Messages.getInstance().select("keyValue长度不能被2整除","The length of keyValue cannot be divisible by 2"));
        }
        // A null check value is passed on as null bytes rather than as an empty array.
        if(null!=checkVal){
            // loadPinKeyBytes writes with writeKeyTimer10 and first argument 1, the same call that
            // loadKey makes for records starting with "98".
            return loadPinKeyBytes(ByteUtil.hexToBytes(keyValue, keyValue.length()),
                    ByteUtil.hexToBytes(checkVal, checkVal.length()));
        }else{
            return  loadPinKeyBytes(ByteUtil.hexToBytes(keyValue, keyValue.length()), null);
        }
    }




    @JavascriptInterface
    public boolean loadPinKeyByArea(int tlk, int index, String keyValue, String checkVal) throws Exception {
        Logger.log(getClass(),"loadPinKeyByArea");
        // Area 0 goes to the non-area PIN key path, so the area checks below are skipped for it.
        if(tlk == 0){
            return loadPinKeyNew(index,keyValue,checkVal);
        }
        validateNull(keyValue,"keyValue");
        if (keyValue.length() % 2 > 0) {
            throw new Exception(Messages.getInstance().select("keyValue长度不能被2整除","The length of keyValue cannot be divisible by 2"));
        }
        validateMinNumber(tlk,"area",1);
        validateMaxNumber(tlk,"area",60);
        validateMinNumber(index,"mkid",1);
        validateMaxNumber(index,"mkid",1000);
        // The master key at this area and index must load before the PIN key can be written. If it
        // fails, the method returns false with nothing saved.
        if(!loadTmkOfArea(tlk, index)){
            return false;
        }
        // A check value selects flag 0x01 with its bytes, and its absence selects 0x00 with five
        // zero bytes.
        if (checkVal != null) {
            byte[] pinKeyBytes = ByteUtil.hexToBytes(keyValue, keyValue.length());
            byte[] checkBytes = ByteUtil.hexToBytes(checkVal, checkVal.length());


            // Destination 3/62 is also where loadTpkOfArea writes the TPK; it reads the hex saved
            // below and writes it to 3/62 again.
            if (!LoadKey(0x02, 0x3E, 0x03,
                    0x3E, pinKeyBytes.length, pinKeyBytes, 0x01, checkBytes)) return false;
        } else {
            byte[] pinKeyBytes = ByteUtil.hexToBytes(keyValue, keyValue.length());

            if (!LoadKey(0x02, 0x3E, 0x03,
                    0x3E, pinKeyBytes.length, pinKeyBytes, 0x00, new byte[5])) return false;
        }
        // The owner is recorded, then the key text is saved, and both happen only after a
        // successful load.
        addKeyOwner(tlk, index, 0x03, TerminalConfig.getInstance().callback.ownerName);
        return SecureKeyManager.saveKey(getKeyIndex(tlk, 0x03, index),
                0x03, keyValue);
    }

	@JavascriptInterface
	public boolean loadPinKeyBytes(byte[] keyValue, byte[] check) throws Exception {
		Logger.debug(getClass(), "loadPinKeyBytes");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			boolean ok = false;
			// check block: length byte followed by the 4 check value bytes
			byte[] bufchk = new byte[5];
			int iRet;
			if (check != null) {
				bufchk[0] = 4;
				System.arraycopy(check, 0, bufchk, 1, 4);
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));
				Logger.debug(this.getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHex(bufchk, bufchk.length));

				iRet = this.cipher.writeKeyTimer10(1, keyValue, keyValue.length, bufchk);
			} else {
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));

				iRet = this.cipher.writeKeyTimer10(1, keyValue, keyValue.length, (byte[])null);
			}

			Logger.debug(this.getClass(), "loadPinKey[iRet]:" + iRet);
			if (iRet == 0) {
				ok = true;
			}

			return ok;
		}
	}
	
	@JavascriptInterface
	public boolean loadPinKeyBytesNew(int areaOfKeySwitch, byte[] keyValue, byte[] check) throws Exception {
		Logger.debug(getClass(), "loadPinKeyBytes");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			boolean ok = false;
			byte[] bufchk = new byte[5];
			int iRet;
			if (check != null) {
				bufchk[0] = 4;
				System.arraycopy(check, 0, bufchk, 1, 4);
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));
				Logger.debug(this.getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHex(bufchk, bufchk.length));

				iRet = this.cipher.writeKeyLoggedCheck(areaOfKeySwitch, getKeyIndex(3, areaOfKeySwitch), keyValue, keyValue.length, bufchk);
			} else {
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));

				iRet = this.cipher.writeKeyLoggedCheck(areaOfKeySwitch, getKeyIndex(3, areaOfKeySwitch), keyValue, keyValue.length, (byte[])null);
			}

			Logger.debug(this.getClass(), "loadPinKey[iRet]:" + iRet);
			if (iRet == 0) {
				ok = true;
			}

			return ok;
		}
	}

	@JavascriptInterface
	public boolean loadPinKeyBytesSM4New(int areaOfKeySwitch, byte[] keyValue, byte[] check) throws Exception {
		Logger.debug(getClass(), "loadPinKeyBytes");
		validateW9110();
		validateNull(keyValue, "keyValue");
		boolean ok = false;
		byte[] bufchk = new byte[5];
		int iRet;
		if (check != null) {
			bufchk[0] = 4;
			System.arraycopy(check, 0, bufchk, 1, 4);
			Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));
			Logger.debug(this.getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHex(bufchk, bufchk.length));

			iRet = this.cipher.writeKeyWithCheckA(areaOfKeySwitch, getKeyIndex(3, areaOfKeySwitch), keyValue, keyValue.length, bufchk);
		} else {
			Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));

			iRet = this.cipher.writeKeyWithCheckA(areaOfKeySwitch, getKeyIndex(3, areaOfKeySwitch), keyValue, keyValue.length, (byte[])null);
		}

		Logger.debug(this.getClass(), "loadPinKey[iRet]:" + iRet);
		if (iRet == 0) {
			ok = true;
		}

		return ok;
	}
	
	@JavascriptInterface
	public boolean loadPinKeyNew(int areaOfKeySwitch, String keyValue, String check) throws Exception {
		Logger.debug(getClass(), "loadPinKey");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else if (keyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
		} else {
			if (check != null) {
				return this.loadPinKeyBytesNew(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), ByteUtil.fromHex(check, check.length()));
			} 
			return this.loadPinKeyBytesNew(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), null);
		}
	}
	
	@JavascriptInterface
	public boolean loadPinKeySM4New(int areaOfKeySwitch, String keyValue, String check) throws Exception {
		Logger.debug(getClass(), "loadPinKey");
		validateW9110();
		validateNull(keyValue, "keyValue");
		if (keyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue不能被2整除", "KeyValue cannot be divisible by 2"));
		} else {
			if (check != null) {
				return this.loadPinKeyBytesSM4New(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), ByteUtil.fromHex(check, check.length()));
			} 
			return this.loadPinKeyBytesSM4New(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), null);
		}
	}
	
	@JavascriptInterface
	public boolean loadPinKeySM4ByArea(int area, int index, String encryptedKeyValue, String keyCheckValue) throws Exception {
		Logger.debug(getClass(), "loadPinKeyByArea");
		validateNull(encryptedKeyValue, "keyValue");
		if (encryptedKeyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
		} else {
			validateMinNumber(area, "area", 1);
			validateMaxNumber(area, "area", 60);
			validateMinNumber(index, "mkid", 1);
			validateMaxNumber(index, "mkid", 1000);
			if (loadTmkSm4OfArea(area, index)) {
				boolean ok = false;
				if (keyCheckValue != null) {
					byte[] workKeyByte = ByteUtil.fromHex(encryptedKeyValue, encryptedKeyValue.length());
					byte[] check = ByteUtil.fromHex(keyCheckValue, keyCheckValue.length());
					ok = LoadKeySM4(2, 62, 3, 62, workKeyByte.length, workKeyByte, 1, check);
					if (!ok) {
						return false;
					}
				} else {
					byte[] workKeyByte = ByteUtil.fromHex(encryptedKeyValue, encryptedKeyValue.length());
					ok = LoadKeySM4(2, 62, 3, 62, workKeyByte.length, workKeyByte, 0, new byte[5]);
					if (!ok) {
						return false;
					}
				}

				String deviceSN = TerminalConfig.getInstance().deviceInfo.serialNumber;
				addKeyOwner(area, index, 3, TerminalConfig.getInstance().callback.ownerName);
				return SecureKeyManager.storeKey(getKeyIndex(area, 3, index), 3, encryptedKeyValue);
			} else {
				return false;
			}

		}
	}
	
	@JavascriptInterface
	public boolean loadProtectKey(String keyValue) throws Exception {
		Logger.debug(getClass(), "loadProtectKey");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			byte[] byte_key = new byte[keyValue.length() / 2 + keyValue.length() % 2];
			byte_key = ByteUtil.fromHex(keyValue, keyValue.length());
			int iRet = this.cipher.writeProtectKey(byte_key, byte_key.length);
			Logger.debug(this.getClass(), "loadProtectKey " + iRet);
			return iRet == 0;
		}
	}
	
	@JavascriptInterface
	public boolean loadProtectKeyByArea(int area, String keyValue) throws Exception {
		Logger.debug(getClass(), "loadProtectKeyByArea");
		if (area == 0) {
			return this.loadProtectKeyNew2(keyValue);
		} else {
			validateNull(keyValue, "keyValue");
			validateMinNumber(area, "area", 1);
			validateMaxNumber(area, "area", 60);
			return this.loadTlk(area, keyValue);
		}
	}
	
	@JavascriptInterface
	public boolean loadProtectKeyNew(String keyValue) throws Exception {
		Logger.debug(getClass(), "loadProtectKeyNew");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			String sn = null;
			
			try {
				sn = SecureKeyManager.queryKey(1, 16);
			} catch (Exception e) {
				sn = null;
			}

			if (sn != null) {
				throw new Exception(Messages.getInstance().localize("存在SN序列号密钥，无法使用此接口，请使用第三套ByArea密钥接口替代!", "With the SN serial number key, this interface cannot be used. Please use the third set of ByArea key interface instead!"));
			} else {
				byte[] byte_key = ByteUtil.fromHex(keyValue, keyValue.length());
				int ret = LoadKeyI(0, 0, 1, 1, byte_key.length, byte_key, 0, null);
				Logger.info(this.getClass(), "loadProtectKeyNew [ret] = " + ret);
				if (ret == 0) {
					return true;
				} else if (ret == 0xFEC7) {
					Logger.info(this.getClass(), "原来设备存在TLK，准备执行format操作");
					this.format();
					return this.loadProtectKeyNew(keyValue);
				} else {
					return false;
				}
			}
		}
	}
	
	@JavascriptInterface
	public boolean loadProtectKeySM4ByArea(int area, String keyValue) throws Exception {
		Logger.debug(getClass(), "loadProtectKeyByArea");
		validateNull(keyValue, "keyValue");
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateEqual(keyValue.length(), "keyValue长度", 32);
		return this.loadTlkSm4(area, keyValue);
	}
	
	@JavascriptInterface
	public boolean loadProtectKeySM4New(String keyValue) throws Exception {
		Logger.debug(getClass(), "loadProtectKeyNew");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			byte[] byte_key = ByteUtil.fromHex(keyValue, keyValue.length());
			return LoadKeySM4(0, 0, 1, 1, byte_key.length, byte_key, 0, null);
		}
	}
	
	@JavascriptInterface
	public boolean loadSM4KeyWithoutEncrypt(int keyType, byte[] keyValue) throws Exception {
		Logger.debug(getClass(), "loadSM4KeyWithoutEncrypt");
		validateW9110();
		validateNull(keyValue, "keyValue");

		Logger.debug(this.getClass(), "loadSM4KeyWithoutEncrypt[bufIn] length:" + keyValue.length);
		int iRet = this.cipher.writeSm4PlainKey(keyType, keyValue, keyValue.length);
		Logger.debug(this.getClass(), "loadSM4KeyWithoutEncrypt[iRet]:" + iRet);
		return iRet == 0;
	}
	
	@JavascriptInterface
	public boolean loadTDKey(String keyValue, String check) throws Exception {
		Logger.debug(getClass(), "loadEncKey");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不能为null", "KeyValue cannot be null"));
		} else if (keyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
		} else {
			if (check != null) {
				return this.loadTDKeyBytes(ByteUtil.fromHex(keyValue, keyValue.length()), ByteUtil.fromHex(check, check.length()));
			} 
			return this.loadTDKeyBytes(ByteUtil.fromHex(keyValue, keyValue.length()), (byte[])null);
		}
	}
	
	@JavascriptInterface
	public boolean loadTDKeyByArea(int area, int index, String encryptedKeyValue, String keyCheckValue) throws Exception {
		Logger.debug(getClass(), "loadTDKeyByArea");
		if (area == 0) {
			return this.loadTDKeyNew(index, encryptedKeyValue, keyCheckValue);
		} else {
			validateNull(encryptedKeyValue, "keyValue");
			if (encryptedKeyValue.length()%2 > 0) {
				throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
			} else {
				validateMinNumber(area, "area", 1);
				validateMaxNumber(area, "area", 60);
				validateMinNumber(index, "mkid", 1);
				validateMaxNumber(index, "mkid", 1000);
				if (loadTmkOfArea(area, index)) {
					boolean ok = false;
					if (keyCheckValue != null) {
						byte[] workKeyByte = ByteUtil.fromHex(encryptedKeyValue, encryptedKeyValue.length());
						byte[] check = ByteUtil.fromHex(keyCheckValue, keyCheckValue.length());
						ok = LoadKey(2, 62, 6, 62, workKeyByte.length, workKeyByte, 1, check);
						if (!ok) {
							return false;
						}
					} else {
						byte[] workKeyByte = ByteUtil.fromHex(encryptedKeyValue, encryptedKeyValue.length());
						ok = LoadKey(2, 62, 6, 62, workKeyByte.length, workKeyByte, 0, new byte[5]);
						if (!ok) {
							return false;
						}
					}

					String deviceSN = TerminalConfig.getInstance().deviceInfo.serialNumber;

					addKeyOwner(area, index, 6, TerminalConfig.getInstance().callback.ownerName);
					return SecureKeyManager.storeKey(getKeyIndex(area, 6, index), 6, encryptedKeyValue);
				} else {
					return false;
				}

			}
		}
	}
	
	@JavascriptInterface
	public boolean loadTDKeyBytes(byte[] keyValue, byte[] check) throws Exception {
		Logger.debug(getClass(), "loadTDKeyBytes");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			boolean ok = false;
			byte[] bufchk = new byte[5];
			int iRet;
			if (check != null) {
				bufchk[0] = 4;
				System.arraycopy(check, 0, bufchk, 1, 4);
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));
				Logger.debug(this.getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHex(bufchk, bufchk.length));

				iRet = this.cipher.writeTdKey(1, keyValue, keyValue.length, bufchk);
			} else {
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));

				iRet = this.cipher.writeTdKey(1, keyValue, keyValue.length, (byte[])null);
			}

			Logger.debug(this.getClass(), "loadTDKey[iRet]:" + iRet);
			if (iRet == 0) {
				ok = true;
			}

			return ok;
		}
	}

	@JavascriptInterface
	public boolean loadTDKeyBytesNew(int areaOfKeySwitch, byte[] keyValue, byte[] check) throws Exception {
		Logger.debug(getClass(), "loadTDKeyBytes");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			boolean ok = false;
			byte[] bufchk = new byte[5];
			int iRet;
			if (check != null) {
				bufchk[0] = 4;
				System.arraycopy(check, 0, bufchk, 1, 4);
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));
				Logger.debug(this.getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHex(bufchk, bufchk.length));

				iRet = this.cipher.writeTdKeyByArea(areaOfKeySwitch, getKeyIndex(6, areaOfKeySwitch), keyValue, keyValue.length, bufchk);
			} else {
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));

				iRet = this.cipher.writeTdKeyByArea(areaOfKeySwitch, getKeyIndex(6, areaOfKeySwitch), keyValue, keyValue.length, (byte[])null);
			}

			Logger.debug(this.getClass(), "loadTDKey[iRet]:" + iRet);
			if (iRet == 0) {
				ok = true;
			}

			return ok;
		}
	}

	@JavascriptInterface
	public boolean loadTDKeyBytesSM4New(int areaOfKeySwitch, byte[] keyValue, byte[] check) throws Exception {
		Logger.debug(getClass(), "loadTDKeyBytes");
		validateW9110();
		validateNull(keyValue, "keyValue");
		boolean ok = false;
		byte[] bufchk = new byte[5];
		int iRet;
		if (check != null) {
			bufchk[0] = 4;
			System.arraycopy(check, 0, bufchk, 1, 4);
			Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));
			Logger.debug(this.getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHex(bufchk, bufchk.length));

			iRet = this.cipher.writeTdKeySm4ByArea(areaOfKeySwitch, getKeyIndex(6, areaOfKeySwitch), keyValue, keyValue.length, bufchk);
		} else {
			Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));

			iRet = this.cipher.writeTdKeySm4ByArea(areaOfKeySwitch, getKeyIndex(6, areaOfKeySwitch), keyValue, keyValue.length, (byte[])null);
		}

		Logger.debug(this.getClass(), "loadTDKey[iRet]:" + iRet);
		if (iRet == 0) {
			ok = true;
		}

		return ok;
	}
	
	@JavascriptInterface
	public boolean loadTDKeyNew(int areaOfKeySwitch, String keyValue, String check) throws Exception {
		Logger.debug(getClass(), "loadEncKey");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else if (keyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
		} else {
			if (check != null) {
				return this.loadTDKeyBytesNew(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), ByteUtil.fromHex(check, check.length()));
			} 
			return this.loadTDKeyBytesNew(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), null);
		}
	}

	@JavascriptInterface
	public boolean loadTDKeySM4ByArea(int area, int index, String encryptedKeyValue, String keyCheckValue) throws Exception {
		Logger.debug(getClass(), "loadTDKeyByArea");
		validateNull(encryptedKeyValue, "keyValue");
		if (encryptedKeyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
		} else {
			validateMinNumber(area, "area", 1);
			validateMaxNumber(area, "area", 60);
			validateMinNumber(index, "mkid", 1);
			validateMaxNumber(index, "mkid", 1000);
			if (loadTmkSm4OfArea(area, index)) {
				boolean ok = false;
				if (keyCheckValue != null) {
					byte[] workKeyByte = ByteUtil.fromHex(encryptedKeyValue, encryptedKeyValue.length());
					byte[] check = ByteUtil.fromHex(keyCheckValue, keyCheckValue.length());
					ok = LoadKeySM4(2, 62, 6, 62, workKeyByte.length, workKeyByte, 1, check);
					if (!ok) {
						return false;
					}
				} else {
					byte[] workKeyByte = ByteUtil.fromHex(encryptedKeyValue, encryptedKeyValue.length());
					ok = LoadKeySM4(2, 62, 6, 62, workKeyByte.length, workKeyByte, 0, new byte[5]);
					if (!ok) {
						return false;
					}
				}

				String deviceSN = TerminalConfig.getInstance().deviceInfo.serialNumber;

				addKeyOwner(area, index, 6, TerminalConfig.getInstance().callback.ownerName);
				return SecureKeyManager.storeKey(getKeyIndex(area, 6, index), 6, encryptedKeyValue);
			} else {
				return false;
			}

		}
	}

	@JavascriptInterface
	public boolean loadTDKeySM4New(int areaOfKeySwitch, String keyValue, String check) throws Exception {
		Logger.debug(getClass(), "loadEncKey");
		validateW9110();
		validateNull(keyValue, "keyValue");
		if (keyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue不能被2整除", "KeyValue cannot be divisible by 2"));
		} else {
			if (check != null) {
				return this.loadTDKeyBytesSM4New(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), ByteUtil.fromHex(check, check.length()));
			} 
			return this.loadTDKeyBytesSM4New(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), null);
		}
	}
	
	@JavascriptInterface
	public boolean loadTDKeyWithoutEncrypt(byte[] keyValue) throws Exception {
		Logger.debug(getClass(), "loadTDKeyWithoutEncrypt");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			Logger.debug(this.getClass(), "loadTDKeyWithoutEncrypt[bufIn] length:" + keyValue.length);
			int iRet = this.cipher.writePlainKey(6, keyValue, keyValue.length);
			Logger.debug(this.getClass(), "loadTDKey[iRet]:" + iRet);
			return iRet == 0;
		}
	}
    public static final int[] KEY_CODES;

    /**
     * The SM4 TMK must load first, otherwise an exception is thrown. The TAK is written twice,
     * first to slot 5/63 and then to 4/62, and only the second result is returned.
     */
    public final boolean loadTakOfArea(int index, int mkid) {
        try {
            Logger.log(getClass(), "LoadTakOfArea [area] = " + index + " [mkid] = " + mkid);
            if (!loadTmkSm4OfArea(index, mkid)) {
                throw new Exception(Messages.getInstance().localize("载入TMK失败", "Failed to load TMK"));
            }
            Logger.log(getClass(), "载入TMK成功");
            // The key id combines area, key type 4 and mkid.
            String takStr = SecureKeyManager.loadKeyString(getKeyIndex(index, 4, mkid), 4);
            // A missing TAK record makes takStr.length() throw NullPointerException, which
            // sneakyThrow passes on.
            byte[] tk = ByteUtil.hexToBytes(takStr, takStr.length());
            Logger.log(getClass(), "TAK length = " + takStr.length());
            LoadKeySM4(2, 62, 5, 63, tk.length, tk, 0, new byte[5]);
            boolean ret = LoadKeySM4(2, 62, 4, 62, tk.length, tk, 0, new byte[5]);
            Logger.log(getClass(), "ret = " + ret);
            return ret;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null key returns false without reporting anything to the security manager. For any other
     * key the write result is reported, 2 for failure and 0 for success.
     */
    public final boolean loadTlkSm4(int index, String tlk) {
        try {
            boolean result;
            Logger.log(getClass(), "loadTlkSM4");
            if (tlk == null) {
                return false;
            }
            validateNull(tlk, "key");
            byte[] tlkBytes = ByteUtil.hexToBytes(tlk, tlk.length());
            Logger.log(getClass(), "AIDLtlk索引为:" + index);
            Logger.log(getClass(), "AIDLtlk长度为:" + tlk.length());
            Logger.log(getClass(), "AIDLtlkbyte长度为:" + tlkBytes.length);
            // Index 61 is also where loadTlk writes the non-SM4 TLK; this path uses writeKeyType2.
            int iloadkey = this.cipher.writeKeyType2(tlkBytes, 61, tlkBytes.length);
            if (iloadkey != 0) {
                result = false;
                Logger.log(getClass(), "载入主密钥失败 " + iloadkey);
                try {
                    this.securityManager.SysSetWriteKeyResult(2);
                } catch (Exception e) {
                    // reporting the write result is best effort
                }
            } else {
                result = true;
                // The key string is saved only after the PED write has succeeded, so a failed
                // write leaves the stored key unchanged.
                SecureKeyManager.saveKeyString(index, 1, tlk);
                try {
                    this.securityManager.SysSetWriteKeyResult(0);
                } catch (Exception e2) {
                    // reporting the write result is best effort
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Area 0 returns false at once. Otherwise the TMK must load first or an exception is thrown.
     * The TEK is written to slot 5/63 and then to 6/62, and only the second result is returned.
     */
    public final boolean loadTek(int index, int mkid) {
        try {
            Logger.log(getClass(), "LoadTekOfArea [area] = " + index + " [mkid] = " + mkid);
            if (index == 0) {
                return false;
            }
            if (!loadTmkOfArea(index, mkid)) {
                throw new Exception(Messages.getInstance().localize("载入TMK失败", "Failed to load TMK"));
            }
            Logger.log(getClass(), "载入TMK成功");
            // Reads the type 6 record saved by loadTDKeyByArea; for example, area 1 and mkid 2
            // give key id 2.
            String tekStr = SecureKeyManager.loadKeyString(getKeyIndex(index, 6, mkid), 6);
            byte[] tek = ByteUtil.hexToBytes(tekStr, tekStr.length());
            Logger.log(getClass(), "TEK length = " + tekStr.length());
            LoadKey(2, 62, 5, 63, tek.length, tek, 0, new byte[5]);
            boolean ret = LoadKey(2, 62, 6, 62, tek.length, tek, 0, new byte[5]);
            Logger.log(getClass(), "ret = " + ret);
            return ret;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * SM4 counterpart of loadTek. Area 0 is not filtered here; it fails validation inside
     * loadTmkSm4OfArea.
     */
    public final boolean loadTekSm4(int index, int mkid) {
        try {
            Logger.log(getClass(), "LoadTekOfArea [area] = " + index + " [mkid] = " + mkid);
            if (!loadTmkSm4OfArea(index, mkid)) {
                throw new Exception(Messages.getInstance().localize("载入TMK失败", "Failed to load TMK"));
            }
            Logger.log(getClass(), "载入TMK成功");
            // Reads the type 6 record stored by loadTDKeySM4ByArea.
            String tekStr = SecureKeyManager.loadKeyString(getKeyIndex(index, 6, mkid), 6);
            byte[] tek = ByteUtil.hexToBytes(tekStr, tekStr.length());
            Logger.log(getClass(), "TEK length = " + tekStr.length());
            LoadKeySM4(2, 62, 5, 63, tek.length, tek, 0, new byte[5]);
            boolean ret = LoadKeySM4(2, 62, 6, 62, tek.length, tek, 0, new byte[5]);
            Logger.log(getClass(), "ret = " + ret);
            return ret;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @JavascriptInterface
    public void setOnPinInputListener(PinpadListener listener) throws Exception {
        Logger.log(getClass(), "setOnPinInputListener---0");
        // A null listener is rejected with an exception.
        if (listener == null) {
            throw new Exception(Messages.getInstance().localize("OnPinInputListener不能为null", "The OnPinInputListener cannot be null"));
        }
        Logger.log(getClass(), "pinpad_listener为空");
    }

    @JavascriptInterface
    public void setPinpadLayout(byte[] keyValue) throws Exception {
        // Buffer size follows the layout in use: 96 bytes for the twelve-key layout, 104
        // otherwise. A 96-byte input is also accepted into a 104-byte buffer, so its last 8 bytes
        // stay zero.
        byte[] byteKS = null;
        // currentIndex is the key count from the last onKeyboardShow. It stays 0 until a keyboard
        // has been shown, and then the merchant setting picks the layout.
        if (this.currentIndex == 0) {
            if (TransControl.useTwelveKeyLayout(this.keyManager.merchantName)) {
                byteKS = new byte[96];
                if (keyValue.length != 96) {
                    throw new Exception(Messages.getInstance().localize("setPinpadLayout下送键值长度错误", "SetPinpadLayout error of key-value length"));
                }
            } else {
                byteKS = new byte[104];
                if (keyValue.length != 96 && keyValue.length != 104) {
                    throw new Exception(Messages.getInstance().localize("setPinpadLayout下送键值长度错误", "SetPinpadLayout error of key-value length"));
                }
            }
        } else if (this.currentIndex == 12) {
            byteKS = new byte[96];
            if (keyValue.length != 96) {
                throw new Exception(Messages.getInstance().localize("setPinpadLayout下送键值长度错误", "SetPinpadLayout error of key-value length"));
            }
        } else if (this.currentIndex == 13) {
            byteKS = new byte[104];
            if (keyValue.length != 96 && keyValue.length != 104) {
                throw new Exception(Messages.getInstance().localize("setPinpadLayout下送键值长度错误", "SetPinpadLayout error of key-value length"));
            }
        } else {
            // Any recorded count other than 0, 12 or 13 falls back to the same merchant-based
            // choice as 0.
            if (TransControl.useTwelveKeyLayout(this.keyManager.merchantName)) {
                byteKS = new byte[96];
                if (keyValue.length != 96) {
                    throw new Exception(Messages.getInstance().localize("setPinpadLayout下送键值长度错误", "SetPinpadLayout error of key-value length"));
                }
            } else {
                byteKS = new byte[104];
                if (keyValue.length != 96 && keyValue.length != 104) {
                    throw new Exception(Messages.getInstance().localize("setPinpadLayout下送键值长度错误", "SetPinpadLayout error of key-value length"));
                }
            }
        }
        // The input is copied to the front of byteKS, so a 96-byte layout in a 104-byte buffer
        // leaves the last 8 bytes zero, and each 8-byte entry keeps its position.
        System.arraycopy(keyValue, 0, byteKS, 0, keyValue.length);
        int iret = -1;
        // In mode 0 the fixed positions are remapped through cachedKey before they are sent. In
        // mode 1 they are sent unchanged.
        if (this.defaultKeyType == 0) {
            int mappedLen = byteKS.length;
            byte[] mappedKS = new byte[mappedLen];
            // cachedKey must already hold the layout from onKeyboardShow. If it is null,
            // switchFixToRandomBytes throws NullPointerException when it reads the length.
            switchFixToRandomBytes(mappedKS, byteKS, this.cachedKey);
            Logger.log(getClass(), "inputOnlinePin:转换完成的乱序按键位置为 = " + ByteUtil.toHexString(mappedKS, mappedLen));
            iret = this.securityManager.PedSetKeyLayout(mappedKS, 0);
        } else {
            iret = this.securityManager.PedSetKeyLayout(byteKS, 0);
        }
        Logger.log(getClass(), "inputOnlinePin:PedSetKeyLayout iret = " + iret);
    }

    @JavascriptInterface
    public void setPinpadMode(int keyType) throws Exception {
        if (keyType == 0 || keyType == 1) {
            TerminalConfig.getInstance().setPinpadMode(keyType);
            this.defaultKeyType = keyType;
            return;
        }
        throw new Exception(Messages.getInstance().localize("pinpad模式出错", "The pinpad mode went wrong"));
    }

    /**
     * Loads the terminal master key for an area into the PED. It returns false when no key is
     * stored, the stored format is not recognised, or the load fails.
     */
    public final boolean loadTmkOfArea(int area, int mkid) {
        try {
            Logger.log(getClass(), "LoadTmkOfArea [area] = " + area + " [mkid] = " + mkid);
            // Area 0 returns false before validation, so it never reaches the range checks below.
            if (area == 0) {
                return false;
            }
            // area must be 1 to 60 and mkid 1 to 1000. Other values fail validation before
            // anything is read.
            validateMinNumber(area, "area", 1);
            validateMaxNumber(area, "area", 60);
            validateMinNumber(mkid, "mkid", 1);
            validateMaxNumber(mkid, "mkid", 1000);
            String tmk = SecureKeyManager.loadKeyString(getKeyIndex(area, 2, mkid), 2);
            Logger.log(getClass(), area + "区域TMK loaded = " + (tmk != null));
            if (tmk != null) {
                byte[] tmkTlk;
                boolean ret;
                // a TMK protected by a TLK is stored as "havetlk&<key>[&<check value>]"
                if (tmk.startsWith("havetlk")) {
                    // The TLK has to be in the PED before the TMK that it protects is loaded.
                    loadTlkOfArea(area);
                    // "havetlk&K&C" splits into three parts and "havetlk&K" into two; any other
                    // count returns false.
                    String[] tmklist = tmk.split("&");
                    Logger.log(getClass(), "tmklist.length = " + tmklist.length);
                    Logger.log(getClass(), "tmklist.toString = " + tmklist.toString());
                    // With three parts the stored check value is passed and the check flag is 1.
                    // With two parts the flag is 0 and five zero bytes are passed instead.
                    if (tmklist.length == 3) {
                        Logger.log(getClass(), "tmklist[0] = " + tmklist[0]);
                        Logger.log(getClass(), "tmklist[1] length = " + tmklist[1].length());
                        Logger.log(getClass(), "tmklist[2] length = " + tmklist[2].length());
                        tmkTlk = ByteUtil.hexToBytes(tmklist[1], tmklist[1].length());
                        byte[] check = ByteUtil.hexToBytes(tmklist[2], tmklist[2].length());
                        // Source 2/61 is the slot that loadTlkOfArea, called above, writes.
                        ret = LoadKey(2, 61, 2, 62, tmkTlk.length, tmkTlk, 1, check);
                        if (ret) {
                            return true;
                        }
                    } else if (tmklist.length == 2) {
                        Logger.log(getClass(), "tmklist[0] = " + tmklist[0]);
                        Logger.log(getClass(), "tmklist[1] length = " + tmklist[1].length());
                        tmkTlk = ByteUtil.hexToBytes(tmklist[1], tmklist[1].length());
                        ret = LoadKey(2, 61, 2, 62, tmkTlk.length, tmkTlk, 0, new byte[5]);
                        if (ret) {
                            return true;
                        }
                    } else {
                        return false;
                    }
                } else {
                    // A TMK without a TLK is loaded in plain form, with source 0, 0.
                    tmkTlk = ByteUtil.hexToBytes(tmk, tmk.length());
                    ret = LoadKey(0, 0, 2, 62, tmkTlk.length, tmkTlk, 0, new byte[5]);
                    if (ret) {
                        return true;
                    }
                }
            }
            // A missing record ends here, and so does a stored key whose load failed.
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as loadTmkOfArea but through LoadKeySM4. It has no early return for area 0, so area 0
     * fails validation instead.
     */
    public final boolean loadTmkSm4OfArea(int index, int offset) {
        try {
            Logger.log(getClass(), "LoadTmkSM4OfArea [area] = " + index + " [mkid] = " + offset);
            validateMinNumber(index, "area", 1);
            validateMaxNumber(index, "area", 60);
            validateMinNumber(offset, "mkid", 1);
            validateMaxNumber(offset, "mkid", 1000);
            String str = SecureKeyManager.loadKeyString(getKeyIndex(index, 2, offset), 2);
            Logger.log(getClass(), index + "区域TMK loaded = " + (str != null));
            if (str != null) {
                if (str.startsWith("havetlk")) {
                    // loadTlkSm4OfArea runs before the havetlk TMK is written from 2/61, as in the
                    // non-SM4 loader.
                    loadTlkSm4OfArea(index);
                    String[] tmklist = str.split("&");
                    Logger.log(getClass(), "tmklist.length = " + tmklist.length);
                    Logger.log(getClass(), "tmklist.toString = " + tmklist.toString());
                    byte[] tmkTlk;
                    byte[] check;
                    if (tmklist.length == 3) {
                        Logger.log(getClass(), "tmklist[0] = " + tmklist[0]);
                        Logger.log(getClass(), "tmklist[1] length = " + tmklist[1].length());
                        Logger.log(getClass(), "tmklist[2] length = " + tmklist[2].length());
                        tmkTlk = ByteUtil.hexToBytes(tmklist[1], tmklist[1].length());
                        check = ByteUtil.hexToBytes(tmklist[2], tmklist[2].length());
                        if (LoadKeySM4(2, 61, 2, 62, tmkTlk.length, tmkTlk, 1, check)) {
                            return true;
                        }
                    } else if (tmklist.length == 2) {
                        Logger.log(getClass(), "tmklist[0] = " + tmklist[0]);
                        Logger.log(getClass(), "tmklist[1] length = " + tmklist[1].length());
                        tmkTlk = ByteUtil.hexToBytes(tmklist[1], tmklist[1].length());
                        check = new byte[5];
                        if (LoadKeySM4(2, 61, 2, 62, tmkTlk.length, tmkTlk, 0, check)) {
                            return true;
                        }
                    } else {
                        return false;
                    }
                } else {
                    byte[] tk = ByteUtil.hexToBytes(str, str.length());
                    if (LoadKeySM4(0, 0, 2, 62, tk.length, tk, 0, new byte[5])) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Area 0 returns false. The TMK must load first or an exception is thrown. The TPK goes to
     * slot 5/63 and then to 3/62, and only the second result is returned.
     */
    public final boolean loadTpkOfArea(int area, int mkid) {
        try {
            Logger.log(getClass(), "LoadTpkOfArea [area] = " + area + " [mkid] = " + mkid);
            if (area == 0) {
                return false;
            }
            if (!loadTmkOfArea(area, mkid)) {
                throw new Exception(Messages.getInstance().localize("载入TMK失败", "Failed to load TMK"));
            }
            Logger.log(getClass(), "载入TMK成功");
            // Reads the type 3 record saved by loadPinKeyByArea.
            String tpkStr = SecureKeyManager.loadKeyString(getKeyIndex(area, 3, mkid), 3);
            byte[] tpk = ByteUtil.hexToBytes(tpkStr, tpkStr.length());
            Logger.log(getClass(), "TPK length = " + tpkStr.length());
            // The result of this first write is ignored.
            LoadKey(2, 62, 5, 63, tpk.length, tpk, 0, new byte[5]);
            boolean ret = LoadKey(2, 62, 3, 62, tpk.length, tpk, 0, new byte[5]);
            Logger.log(getClass(), "ret = " + ret);
            return ret;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // lets checked exceptions pass through methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Listener registered for PIN entry, as tmsListener or as eventHandler. Its callbacks reach
     * the outer KeyLoader through the static accessors. onKeyboardShow records the key count and
     * random layout, and onPedPinBlockRet and onError unregister the object from getEventListener
     * and release the pinpad.
     */
    public class EventHandler implements PosSecurityManager.EventListener {
        public EventHandler() {
        }

        public void onError(PosSecurityManager manager, int errorType, int errorCode) {
            Logger.log(getClass(), "onError:" + errorType + " " + errorCode);
            // Only error type 131 is acted on. The listener is unregistered and the pinpad
            // released first, and the beep is played only for codes 65231 and 64524.
            if (errorType == 131) {
                try {
                    KeyLoader.getSecurityManager(KeyLoader.this).unregisterListener(KeyLoader.getEventListener(KeyLoader.this));
                    TransControl.releasePinpad();
                    if (errorCode == 65231 || errorCode == 64524) {
                        KeyLoader.this.PinBeepStart();
                    }
                    KeyLoader.getPinInputListener(KeyLoader.this);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // On a RemoteException the listener is unregistered and the pinpad released
                    // again before returning.
                    KeyLoader.getSecurityManager(KeyLoader.this).unregisterListener(KeyLoader.getEventListener(KeyLoader.this));
                    TransControl.releasePinpad();
                    return;
                }
                throw null;
            }
        }

        public void onHwSelfCheckRet(PosSecurityManager manager, int result, int extra) {
            Logger.log(getClass(), "onHwSelfCheckRet:" + result);
        }

        public void onHwSensorTriggered(PosSecurityManager manager, int sensor, byte[] data, byte[] extra) {
            Logger.log(getClass(), "onHwSensorTriggered:" + sensor);
        }

        public void onKeyboardInfo(PosSecurityManager manager, int info, int extra) {
            Logger.log(getClass(), "onKeyboardonInfo:" + info + " " + extra);
        }

        public void onKeyboardInput(PosSecurityManager manager, int key) {
            Logger.log(getClass(), "onKeyboardInput:" + key);
            // Only key codes 0 to 36 produce a beep and the listener lookup. Other codes are only
            // logged.
            if (key >= 0 && key <= 36) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    KeyLoader.this.PinBeepStart();
                    KeyLoader.getPinInputListener(KeyLoader.this);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return;
                }
                throw null;
            }
        }

        public void onKeyboardShow(PosSecurityManager manager, byte[] keys, int timeout) {
            Logger.log(getClass(), "onKeyboardShow: length = " + keys.length + " data = " + ByteUtil.toHexString(keys, keys.length));
            Logger.log(getClass(), "onKeyboardShow: timeout = " + timeout);
            // Only the first onKeyboardShow is handled. Later calls are ignored while the shown
            // flag stays set.
            if (!KeyLoader.isKeyboardShown(KeyLoader.this)) {
                KeyLoader.setKeyboardShown(KeyLoader.this, true);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The key count is kept so setPinpadLayout can choose the buffer size.
                    KeyLoader.setPinLength(KeyLoader.this, keys.length);
                    if (KeyLoader.getKeyVersion(KeyLoader.this) == 0) {
                        // In mode 0 the random layout sent by the PED is kept, and an ordered copy
                        // is built next to it for logging.
                        KeyLoader.setPendingData(KeyLoader.this, new byte[keys.length]);
                        int length = keys.length;
                        byte[] orderedKeys = new byte[length];
                        System.arraycopy(keys, 0, KeyLoader.getPendingData(KeyLoader.this), 0, keys.length);
                        // keys must hold at least 11 entries, or writing index 10 throws
                        // ArrayIndexOutOfBoundsException. The positions overwritten below are the
                        // ones that switchFixToRandomBytes remaps.
                        System.arraycopy(keys, 0, orderedKeys, 0, keys.length);
                        // ordered layout: digits '1' to '9', then '0' at position 10
                        orderedKeys[0] = 49;
                        orderedKeys[1] = 50;
                        orderedKeys[2] = 51;
                        orderedKeys[3] = 52;
                        orderedKeys[4] = 53;
                        orderedKeys[5] = 54;
                        orderedKeys[6] = 55;
                        orderedKeys[7] = 56;
                        orderedKeys[8] = 57;
                        orderedKeys[10] = 48;
                        Logger.log(getClass(), "onKeyboardShow: 乱序按键 "
                                + ByteUtil.toHexString(KeyLoader.getPendingData(KeyLoader.this), KeyLoader.getPendingData(KeyLoader.this).length));
                        Logger.log(getClass(), "onKeyboardShow: 顺序按键" + ByteUtil.toHexString(orderedKeys, length));
                    }
                    KeyLoader.getPinInputListener(KeyLoader.this);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return;
                }
                throw null;
            }
        }

        public void onPedKeyManageRet(PosSecurityManager manager, int result) {
            Logger.log(getClass(), "onPedKeyManageRet:" + result);
        }

        public void onPedPinBlockRet(PosSecurityManager manager, int result, byte[] data) {
            Logger.log(getClass(), "onPedPinBlockRet: length = " + data.length);
            // When PIN entry was cancelled, the pin block is not read. The listener is still
            // unregistered and the pinpad released.
            if (!KeyLoader.isPinCancelled(KeyLoader.this)) {
                // the first byte holds the length of the pin block that follows
                byte pinBlockLength = data[0];
                // For data = {8, b1…b8}, the pin block is 8 bytes. The length byte is signed, so a
                // value above 127 is negative and new byte[] throws.
                byte[] pinBlock = new byte[pinBlockLength];
                System.arraycopy(data, 1, pinBlock, 0, pinBlockLength);
                // The online PIN result is reported to the EMV kernel before the pin block is
                // stored.
                PbocAppActivity.emvKernel.EmvSetOnlinePinResult(0);
                // The pin block is stored in emvData[52] with its present flag, value and length
                // kept consistent.
                KeyLoader.getKeyManager(KeyLoader.this).emvData[52].present = true;
                KeyLoader.getKeyManager(KeyLoader.this).emvData[52].value = new byte[pinBlockLength];
                System.arraycopy(pinBlock, 0, KeyLoader.getKeyManager(KeyLoader.this).emvData[52].value, 0, pinBlockLength);
                KeyLoader.getKeyManager(KeyLoader.this).emvData[52].length = pinBlockLength;
                String pinBlockHex = ByteUtil.bytesToHex(KeyLoader.getKeyManager(KeyLoader.this).emvData[52].value, 0, pinBlockLength);
                try {
                    // The listener is unregistered and the pinpad released before the beep. On a
                    // RemoteException both are done again before returning.
                    KeyLoader.getSecurityManager(KeyLoader.this).unregisterListener(KeyLoader.getEventListener(KeyLoader.this));
                    TransControl.releasePinpad();
                    KeyLoader.this.PinBeepStart();
                    KeyLoader.getPinInputListener(KeyLoader.this);
                    pinBlockHex.getBytes();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    KeyLoader.getSecurityManager(KeyLoader.this).unregisterListener(KeyLoader.getEventListener(KeyLoader.this));
                    TransControl.releasePinpad();
                    return;
                }
                throw null;
            }
            // This point is reached only when PIN entry was cancelled. The same unregister,
            // release and beep run without reading data.
            try {
                KeyLoader.getSecurityManager(KeyLoader.this).unregisterListener(KeyLoader.getEventListener(KeyLoader.this));
                TransControl.releasePinpad();
                KeyLoader.this.PinBeepStart();
                KeyLoader.getPinInputListener(KeyLoader.this);
            } catch (RemoteException e) {
                e.printStackTrace();
                KeyLoader.getSecurityManager(KeyLoader.this).unregisterListener(KeyLoader.getEventListener(KeyLoader.this));
                TransControl.releasePinpad();
                return;
            }
            throw null;
        }

        public void onPedDataRet(PosSecurityManager manager, int result, byte[] data) {
        }
    }
}
