package pinpad;
import android.webkit.JavascriptInterface;

import com.pos.sdk.security.PosSecurityManager;

import pinpad.BeeperBridge;
import crypto.PosKeyManager;
import crypto.TerminalConfig;
import crypto.SecureKeyManager;
import crypto.HexUtil2;
import i18n.Messages;
import util.Logger;

public class KeyLoader extends BeeperBridge {
    public PosKeyManager cipher = new PosKeyManager();

    public PosSecurityManager securityManager = PosSecurityManager.getDefault();

    public TerminalConfig terminalConfig = TerminalConfig.getInstance();

    public EventHandler eventHandler = new EventHandler(null);

    public int resultCode = 0;

    public boolean pinDone = false;

    public boolean pinCancelled = false;

    public int pinLengthLimit = 6;

    public int maxMasterKeyIndex = 10;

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
                byRectangularKey = crypto.ByteUtil.hexToBytes(chkText, chkText.length());
                byte[] byChecked = new byte[5];
                byChecked[0] = 4;
                System.arraycopy(byRectangularKey, 0, byChecked, 1, 4);
                chkArr = byChecked;
            }

            byte[] arrIn = crypto.ByteUtil.hexToBytes(keyText2, keyText2.length());
            Logger.debug(getClass(), "AIDL主密钥索引为:" + keyIndex);
            Logger.debug(getClass(), keyText2.length() + "");
            Logger.debug(getClass(), arrIn.length + "");
            Logger.debug(getClass(), chkText + "");
            if (byRectangularKey != null) {
                Logger.debug(getClass(), crypto.ByteUtil.bytesToHex(byRectangularKey, 0, byRectangularKey.length) + "");
            }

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
            throw rethrow$(t);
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
        int pinkeyindex = calcAreaIndex(3, mkid);
        Logger.debug(getClass(), "pinkeyindex = " + pinkeyindex);
        iRet = this.securityManager.PedGetPinBlock(1, pinkeyindex, 0, 60000, pinBlock16, pinLengthString);
        Logger.debug(getClass(), "setPinLengthLimit iRet = " + iRet);
    }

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

    public final byte[] calcMacBytes(String keyText, int mkid) {
        if (keyText.length() % 2 != 0) {
            Logger.debug(
                    getClass(),
                    "传入计算macSM4的数据长度为 " + keyText.length() + "非整数，需要补齐"
            );

            keyText = keyText + '0';
        }

        return computeMacBlocks(
                crypto.ByteUtil.hexToBytes(keyText, keyText.length()),
                mkid
        );
    }

    public final byte[] computeMacBlocks(byte[] messages, int mkid) {
        try {
            Logger.debug(
                    getClass(),
                    "唯一标识计算数据bytes  " + messages.length
            );

            int tmp2 = 0;
            byte[] tem = null;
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
            byte[] lData = HexUtil2.bytesToHex(HexUtil2.copyRange(tem, 0, 16)).getBytes();
            System.out.println("" + HexUtil2.bytesToHex(lData));

            String lData_new = HexUtil2.bytesToHex(HexUtil2.copyRange(lData, 0, 16));
            System.out.println("" + lData_new);
            String tmp3_new = encryptDataByindex(mkid, lData_new);
            System.out.println("" + tmp3_new);
            byte[] hBytes = HexUtil2.hexToBytes(tmp3_new);
            System.out.println("" + HexUtil2.bytesToHex(hBytes));

            String tmp4_new = HexUtil2.bytesToHex(HexUtil2.xorBytes(hBytes, HexUtil2.copyRange(lData, 16, 32)));
            String tmp5_new = encryptDataByindex(mkid, tmp4_new);
            System.out.println("" + tmp5_new);

            return HexUtil2.copyRange(tmp5_new.getBytes(), 0, 8);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    @JavascriptInterface
    public boolean loadMacKey(String keyValue, String mKeyCheckValue) throws Exception {
        Logger.debug(getClass(), "loadWorkKey");
        validateW9110();

        if (keyValue == null) {
            throw new Exception(Messages.getInstance().localize("keyValue不能为null", "KeyValue cannot be null"));
        } else if (keyValue.length() % 2 > 0) {
            throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
        } else if (mKeyCheckValue != null) {
            return loadMacKeyBytes(crypto.ByteUtil.hexToBytes(keyValue, keyValue.length()), crypto.ByteUtil.hexToBytes(mKeyCheckValue, mKeyCheckValue.length()));
        } else {
            return loadMacKeyBytes(crypto.ByteUtil.hexToBytes(keyValue, keyValue.length()), null);
        }
    }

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
                byte[] keyArr = crypto.ByteUtil.hexToBytes(keyValue, keyValue.length());
                byte[] chkArr = crypto.ByteUtil.hexToBytes(mKeyCheckValue, mKeyCheckValue.length());
                if (!LoadKey(2, 62, 4, 62, keyArr.length, keyArr, 1, chkArr))
                    return false;
            } else {
                byte[] keyArr = crypto.ByteUtil.hexToBytes(keyValue, keyValue.length());
                byte[] chkArr = new byte[5];
                if (!LoadKey(2, 62, 4, 62, keyArr.length, keyArr, 0, chkArr))
                    return false;
            }

            addKeyOwner(area, mkid, 4, TerminalConfig.getInstance().callback.ownerId);
            return SecureKeyManager.saveKeyString(computeKeyId(area, 4, mkid), 4, keyValue);
        }

        return false;
    }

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
            Logger.debug(getClass(), "loadWorkKey[bufchk]:" + crypto.ByteUtil.toHexString(byChecked, 5));
            iRet = this.cipher.loadWorkKey(1, keyValue, keyValue.length, byChecked);
        } else {
            Logger.debug(getClass(), "loadWorkKey[bufIn length]:" + keyValue.length);
            iRet = this.cipher.loadWorkKey(1, keyValue, keyValue.length, null);
        }

        Logger.debug(getClass(), "loadWorkKey[iRet]:" + iRet);
        return iRet == 0;
    }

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
            Logger.debug(getClass(), "loadWorkKey[bufchk]:" + crypto.ByteUtil.toHexString(byChecked, 5));
            iRet = this.cipher.loadWorkKeyByIndex(
                    mkid,
                    calcAreaIndex(4, mkid),
                    keyValue,
                    keyValue.length,
                    byChecked
            );
        } else {
            Logger.debug(getClass(), "loadWorkKey[bufIn length]:" + keyValue.length);
            iRet = this.cipher.loadWorkKeyByIndex(
                    mkid,
                    calcAreaIndex(4, mkid),
                    keyValue,
                    keyValue.length,
                    null
            );
        }

        Logger.debug(getClass(), "loadWorkKey[iRet]:" + iRet);
        return iRet == 0;
    }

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
            Logger.debug(getClass(), "loadWorkKey[bufchk]:" + crypto.ByteUtil.toHexString(byChecked, 5));
            iRet = this.cipher.loadSm4WorkKeyByIndex(
                    mkid,
                    calcAreaIndex(4, mkid),
                    keyValue,
                    keyValue.length,
                    byChecked
            );
        } else {
            Logger.debug(getClass(), "loadWorkKey[bufIn length]:" + keyValue.length);
            iRet = this.cipher.loadSm4WorkKeyByIndex(mkid, calcAreaIndex(4, mkid), keyValue, keyValue.length, null);
        }

        Logger.debug(getClass(), "loadWorkKey[iRet]:" + iRet);
        return iRet == 0;
    }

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
                    crypto.ByteUtil.hexToBytes(keyValue, keyValue.length()),
                    crypto.ByteUtil.hexToBytes(mKeyCheckValue, mKeyCheckValue.length())
            );
        } else {
            return loadMacKeyBytesNew(
                    mkid,
                    crypto.ByteUtil.hexToBytes(keyValue, keyValue.length()),
                    null
            );
        }
    }

    @JavascriptInterface
    public boolean loadMacKeyNotDecrpt(String keyValue) throws Exception {
        Logger.debug(getClass(), "loadWorkKey");
        validateW9110();

        if (keyValue == null) {
            throw new Exception(Messages.getInstance().localize("keyValue不能为null", "KeyValue cannot be null"));
        } else if (keyValue.length() % 2 > 0) {
            throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
        }

        byte[] keyArray = crypto.ByteUtil.hexToBytes(keyValue, keyValue.length());
        return this.cipher.loadPlainMacKey(keyArray, keyArray.length) > 0;
    }
}
