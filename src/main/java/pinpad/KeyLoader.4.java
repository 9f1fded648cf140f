package pinpad;

import android.util.Log;
import android.webkit.JavascriptInterface;

import bridge.BaseBridge;
import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;
import crypto.BcdUtil;
import crypto.ByteUtil;
import crypto.PosKeyManager;
import crypto.SecureKeyManager;
import i18n.Messages;
import logging.Logger;

public class KeyLoader extends BaseBridge {
	public static final int[] keyIndexTable;
	public PosKeyManager cipher = new PosKeyManager();
	public PosSecurityManager securityManager = PosSecurityManager.getDefault();
	public byte[] cachedKey = null;
	public String clickAction = "android.intent.action.CLICK";
	public int retryLimit = 6;
	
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
		
		switch (keyType) {
		case 1:						
			cipher.crypt(1 + calcAreaIndex(3, area), bcdData.length, bcdData, encDatas, 1);
			break;
		case 3:
			cipher.crypt(1 + calcAreaIndex(4, area), bcdData.length, bcdData, encDatas, 1);
			break;
		case 2:
			cipher.crypt(1 + calcAreaIndex(6, area), bcdData.length, bcdData, encDatas, 1);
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
		
		if (!OwnerPermission(area, mkid, 6)) {
			Logger.error(this.getClass(),"用户非法，请添加owner列表");
			throw new Exception(Messages.getInstance().localize("用户非法，请添加owner列表","User is illegal, please add owner list"));
		}
		
		if (!loadTek(area, mkid)) {
			throw new Exception(Messages.getInstance().localize("载入TEK失败","Failed to load TEK"));
		}
		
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
		keyManager.crypt(calcAreaIndex(6, csbIndex), bcdData.length, bcdData, encDatas, 1);
		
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
		if (len % 2 != 0) {
			// bcd编码后以整字节处理,不足的话填充为0x0
			srcData = srcData + "0";
			len++;
		}
		
		Logger.debug(this.getClass(),"len:"+len);
		Logger.debug(this.getClass(),"补0以后的数据srcData" + srcData);	
		
		byte[] bcdData = ByteUtil.hexToBcd(srcData, srcData.length());
		Logger.debug(this.getClass(),"bcdData["+bcdData.length+"] :"+ByteUtil.dumpHex(bcdData, bcdData.length));
		
		byte[] encTDatas = new byte[16];
		ByteUtil.fill(encTDatas, (byte)0xFF, 16);
		if (bcdData.length >= 17) {
			System.arraycopy(bcdData, bcdData.length-17, encTDatas, 0, 16);
		} else {
			System.arraycopy(bcdData, 0, encTDatas, 0, bcdData.length - 1);
		}
		byte[] encCodeDatas = new byte[16];
		Logger.debug(this.getClass(),"enctrack " + ByteUtil.toHexString(encTDatas, 0, 16));
		
        keyManager.crypt(63, len, encTDatas, encCodeDatas, 1);
		
		Logger.debug(this.getClass(),"enCodeTrack " + ByteUtil.toHexString(encCodeDatas, 0, 16));		
		return ByteUtil.toHexString(encCodeDatas, 0, 16);
	}
	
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
			
			String keyStr = SecureKeyManager.readKey(computeKeyId(area, 4, mkid), 4);
			
			byte[] takByte = ByteUtil.hexToBcd(keyStr, keyStr.length());

			ret = LoadKey(2, 62, 5, 63, takByte.length, takByte, 0, new byte[5]);
			ret = LoadKey(2, 62, 4, 62, takByte.length, takByte, 0, new byte[5]);
			Logger.debug(this.getClass(),"ret = " + ret);
			
			if (ret) {
				return true;
			}
			
			return false;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/** 
     * 设置为出厂密钥
     * @throws Exception 
	*/	
	@JavascriptInterface
	public boolean format() throws Exception {
		boolean ret = true;
		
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
			throw rethrow(thrown);
		}
	}
	
	@JavascriptInterface
	public String getRandom(int length) throws Exception {
		PosByteArray random = cipher.getRandom(length);
		Log.d("AIDLPinpad", "获取随机数byte为："+ByteUtil.toHexString(random.buffer, 0, random.buffer.length));
		return ByteUtil.toHexString(random.buffer, 0, length);
	}

}
