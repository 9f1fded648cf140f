package pinpad;

import android.webkit.JavascriptInterface;

import bridge.BaseBridge;
import i18n.Messages;
import logging.Logger;
import java.util.ArrayList;
import java.util.List;
import crypto.BcdUtil2;
import crypto.ByteUtil;
import crypto.PosKeyManager;
import crypto.SecureKeyManager;
import util.Sm4Cipher;

public class KeyLoader extends BaseBridge {
    public static final int[] keyIndexTable = {1, 2, 3, 4, 5};

    public boolean initialized = false;
    public byte[] cachedKey = null;
    public int defaultKeyType = 1;

    public PosKeyManager cipher = new PosKeyManager();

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
            int keyid = (1000 * (area - 1)) + masterKeyId;
            Logger.debug(getClass(), "keyid:" + keyid);
            return keyid;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    @JavascriptInterface
    public boolean UpdateMainKeySM4ByArea(int area, int mkid, String key) throws Exception {
        Logger.debug(getClass(), "UpdateMainKeySM4ByArea");
        validateNull(key, "key");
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
        return SecureKeyManager.saveOwners(getKeyIndex(area, keyType, mkid), keyType, nameList);
    }

    @JavascriptInterface
    public String calcMACByArea(int area, int mkid, String data, int macType) throws Exception {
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
            if (!OwnerPermission(area, mkid, 4)) {
                Logger.info(getClass(), "用户非法，请添加owner列表");
                throw new Exception(Messages.getInstance().get("用户非法，请添加owner列表", "User is illegal, please add owner list"));
            } else if (loadTak(area, mkid)) {
                if (macType == 3) {
                    try {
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
                index = calcAreaIndex(4, areaIndex) + 1;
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
        index = calcAreaIndex(4, areaIndex);
        cipher.calcMac(index, result.length, result, password, macType);
        System.arraycopy(password, 0, password8, 0, 8);
        Logger.debug(getClass(), "计算MAC后的数据：" + ByteUtil.hexDump(password8, 8));
        return ByteUtil.toHex(password8, 0, password8.length);
    }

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
                index = calcAreaIndex(6, areaIndex) + 1;
                cipher.calcDes(index, sourceData.length, sourceData, resultData,
                        0);
                break;
            case 3:
                index = calcAreaIndex(4, areaIndex) + 1;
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
        }
        return true;
    }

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
                if (LoadKey(0, 0, 2, 61, key.length, key, 0, new byte[5]))
                    return true;
            }
            return false;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
}
