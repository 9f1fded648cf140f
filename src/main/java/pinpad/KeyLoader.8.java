package pinpad;

import android.os.RemoteException;
import android.webkit.JavascriptInterface;

import com.pos.sdk.security.PosSecurityManager;

import bridge.BaseBridge;
import crypto.ByteUtil;
import crypto.KeyWriter;
import crypto.SecureKeyManager;
import crypto.TerminalConfig;
import crypto.TransControl;
import app.emv3.PbocAppActivity;
import i18n.Messages;
import listener.PinpadListener;
import logging.Logger;

public class KeyLoader extends BaseBridge {
    public static final int[] KEY_CODES;
    public KeyWriter cipher = new KeyWriter();
    public PosSecurityManager securityManager = PosSecurityManager.getDefault();
    public TerminalConfig keyManager = TerminalConfig.getInstance();
    public EventHandler eventListener = new EventHandler();
    public int defaultKeyType = 1;
    public byte[] cachedKey = null;
    public String clickAction = "android.intent.action.CLICK";
    public int currentIndex = 0;
    public boolean cancelled = false;
    public boolean initialized = false;
    public int bufferSize = 64;
    public int masterKeyCount = 10;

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
            String takStr = SecureKeyManager.loadKeyString(computeKeyId(index, 4, mkid), 4);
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
            String tekStr = SecureKeyManager.loadKeyString(computeKeyId(index, 6, mkid), 6);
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
            String tekStr = SecureKeyManager.loadKeyString(computeKeyId(index, 6, mkid), 6);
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
        System.arraycopy(keyValue, 0, byteKS, 0, keyValue.length);
        int iret = -1;
        // In mode 0 the fixed positions are remapped through cachedKey before they are sent. In
        // mode 1 they are sent unchanged.
        if (this.defaultKeyType == 0) {
            int mappedLen = byteKS.length;
            byte[] mappedKS = new byte[mappedLen];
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
            String tmk = SecureKeyManager.loadKeyString(computeKeyId(area, 2, mkid), 2);
            Logger.log(getClass(), area + "区域TMK loaded = " + (tmk != null));
            if (tmk != null) {
                byte[] tmkTlk;
                boolean ret;
                // a TMK protected by a TLK is stored as "havetlk&<key>[&<check value>]"
                if (tmk.startsWith("havetlk")) {
                    // The TLK has to be in the PED before the TMK that it protects is loaded.
                    loadTlkOfArea(area);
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
            String str = SecureKeyManager.loadKeyString(computeKeyId(index, 2, offset), 2);
            Logger.log(getClass(), index + "区域TMK loaded = " + (str != null));
            if (str != null) {
                if (str.startsWith("havetlk")) {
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
            String tpkStr = SecureKeyManager.loadKeyString(computeKeyId(area, 3, mkid), 3);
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
                    KeyLoader.setCurrentIndex(KeyLoader.this, keys.length);
                    if (KeyLoader.getPinpadMode(KeyLoader.this) == 0) {
                        // In mode 0 the random layout sent by the PED is kept, and an ordered copy
                        // is built next to it for logging.
                        KeyLoader.setRandomLayout(KeyLoader.this, new byte[keys.length]);
                        int length = keys.length;
                        byte[] orderedKeys = new byte[length];
                        System.arraycopy(keys, 0, KeyLoader.getRandomLayout(KeyLoader.this), 0, keys.length);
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
                                + ByteUtil.toHexString(KeyLoader.getRandomLayout(KeyLoader.this), KeyLoader.getRandomLayout(KeyLoader.this).length));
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
                byte[] pinBlock = new byte[pinBlockLength];
                System.arraycopy(data, 1, pinBlock, 0, pinBlockLength);
                // The online PIN result is reported to the EMV kernel before the pin block is
                // stored.
                PbocAppActivity.emvKernel.EmvSetOnlinePinResult(0);
                // The pin block is stored in emvData[52] with its present flag, value and length
                // kept consistent.
                KeyLoader.getTerminalConfig(KeyLoader.this).emvData[52].present = true;
                KeyLoader.getTerminalConfig(KeyLoader.this).emvData[52].value = new byte[pinBlockLength];
                System.arraycopy(pinBlock, 0, KeyLoader.getTerminalConfig(KeyLoader.this).emvData[52].value, 0, pinBlockLength);
                KeyLoader.getTerminalConfig(KeyLoader.this).emvData[52].length = pinBlockLength;
                String pinBlockHex = ByteUtil.bytesToHex(KeyLoader.getTerminalConfig(KeyLoader.this).emvData[52].value, 0, pinBlockLength);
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
