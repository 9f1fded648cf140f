package pinpad;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;
import java.util.List;

import bridge.BaseBridge;
import crypto.ByteUtil;
import crypto.CryptoUtil2;
import crypto.PosKeyManager;
import crypto.SecureKeyManager;
import crypto.TerminalConfig;
import i18n.Messages;
import listener.PinpadListener;
import logging.Logger;

public class KeyLoader extends BaseBridge {

    public int defaultKeyType = 1;
    public int currentIndex = 0;
    public boolean cancelled = false;
    public boolean initialized = false;
    public byte[] cachedKey = null;
    // 按键点击广播字符串
    public String clickAction = "android.intent.action.CLICK";
    public int retryLimit = 6;
    public int bufferSize = 64;
    public int masterKeyCount = 10;//主密钥个数
    public EventHandler eventListener;
    public static final int[] keyIndexTable;

    public PosKeyManager cipher;
    public PosSecurityManager crypto;
    public TerminalConfig keyManager;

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

    public KeyLoader(Context androidContext) {
        this.cipher = new PosKeyManager();
        this.crypto = PosSecurityManager.getDefault();
        this.keyManager = TerminalConfig.getInstance();
        // 密码键盘事件回调
        this.eventListener = new EventHandler(null);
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
            offset += 54;
            remaining = strKeyData.substring(offset, strKeyData.length());
        }
        return true;
    }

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
            if (!loadTmkOfArea(area, mkid)) {
                throw new Exception(Messages.getInstance().localize("载入TMK失败", "Failed to load TMK"));
            }
            Logger.debug(getClass(), "载入TMK成功");
            String tpk = SecureKeyManager.readKey(computeKeyId(area, 3, mkid), 3);
            byte[] tpkData = ByteUtil.hexToBytes(tpk, tpk.length());
            Logger.debug(getClass(), "TPK = ******");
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

    @android.webkit.JavascriptInterface
    public void ClosePinpad() {
        crypto.PedCancelPinBlock();
    }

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

    @android.webkit.JavascriptInterface
    public boolean LoadKey(int srcKeyIdx, int srcKeyIndex, int dstKeyIdx, int dstKeyIndex, int dstKeyLen, byte[] bufIn, int mode, byte[] aucCheckBufIn) throws Exception {
        byte[] bufchk = new byte[5];
        Logger.debug(getClass(), "LoadKey:");
        Logger.debug(getClass(), "srcKeyType:" + srcKeyIdx + " srcKeyIdx:" + srcKeyIndex + " dstKeyType:" + dstKeyIdx + " dstKeyIdx:" + dstKeyIndex
                + " dstKeyLen:" + dstKeyLen + " bufIn:" + ByteUtil.bytesToHex(bufIn, bufIn.length));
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
        iRet = this.cipher.writeKeyFull(srcKeyIdx, srcKeyIndex, dstKeyIdx, dstKeyIndex, 0, dstKeyLen, bufIn, mode, bufchk);
        if (iRet == 0) {
            Logger.debug(getClass(), "LoadKey:true");
            return true;
        }
        Logger.debug(getClass(), "LoadKey:false " + iRet);
        return false;
    }

    @android.webkit.JavascriptInterface
    public int LoadKeyI(int srcKeyIdx, int srcKeyIndex, int dstKeyIdx, int dstKeyIndex, int dstKeyLen, byte[] bufIn, int mode, byte[] aucCheckBufIn) throws Exception {
        byte[] bufchk = new byte[5];
        Logger.debug(getClass(), "LoadKey:");
        Logger.debug(getClass(), "srcKeyType:" + srcKeyIdx + " srcKeyIdx:" + srcKeyIndex + " dstKeyType:" + dstKeyIdx + " dstKeyIdx:" + dstKeyIndex
                + " dstKeyLen:" + dstKeyLen + " bufIn:" + ByteUtil.bytesToHex(bufIn, bufIn.length));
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

    @android.webkit.JavascriptInterface
    public boolean LoadKeySM4(int srcKeyIdx, int srcKeyIndex, int dstKeyIdx, int dstKeyIndex, int dstKeyLen, byte[] bufIn, int mode, byte[] aucCheckBufIn) throws Exception {
        byte[] bufchk = new byte[5];
        Logger.debug(getClass(), "LoadKey:");
        Logger.debug(getClass(), "srcKeyType:" + srcKeyIdx + " srcKeyIdx:" + srcKeyIndex + " dstKeyType:" + dstKeyIdx + " dstKeyIdx:" + dstKeyIndex
                + " dstKeyLen:" + dstKeyLen + " bufIn:" + ByteUtil.bytesToHex(bufIn, bufIn.length));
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
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        validateInclude(keyType, "keyType", keyIndexTable);
        int procId = computeKeyId(area, keyType, mkid);
        List list = SecureKeyManager.readOwners(procId, keyType);
        if (list != null && list.size() > 0) {
            if (!list.contains(TerminalConfig.getInstance().callback.ownerName)) {
                Logger.info(getClass(), "[area] " + area + " [mkid] " + mkid + " [keyType] " + keyType + "密钥owner设置，不包含" + TerminalConfig.getInstance().callback.ownerName);
                return false;
            }
        }
        return true;
    }

    @android.webkit.JavascriptInterface
    public void PinBeepStart() {
        androidContext.sendBroadcast(new Intent(this.clickAction));
    }

    @android.webkit.JavascriptInterface
    public boolean UpdateMainKeyByArea(int areaIndex, int SotlId, String KeyValue) throws Exception {
        Logger.debug(getClass(), "UpdateMainKeyByArea");
        validateNull(KeyValue, "key");  // 验证无效密钥

        // 根据区域、密钥类型和槽位计算密钥ID,并读取该位置当前的主密钥
        String encMK1 = SecureKeyManager.readKey(computeKeyId(areaIndex, 2, SotlId), 2);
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
}
