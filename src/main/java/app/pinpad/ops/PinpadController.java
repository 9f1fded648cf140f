package app.pinpad.ops;

import android.os.Bundle;
import android.text.TextUtils;

import log.Logger;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.n_2;
import com.landicorp.pinpad.AUKAuthData;
import com.landicorp.pinpad.AUKAuthDataIn;
import com.landicorp.pinpad.BooleanWraper;
import com.landicorp.pinpad.ByteArrayWraper;
import com.landicorp.pinpad.DesMode;
import com.landicorp.pinpad.IntWraper;
import com.landicorp.pinpad.KMS_AuthInfo;
import com.landicorp.pinpad.KMS_AuthOut;
import com.landicorp.pinpad.KMS_ReqInfo;
import com.landicorp.pinpad.KMS_SigOut;
import com.landicorp.pinpad.KapId;
import com.landicorp.pinpad.KapInfo;
import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;
import com.landicorp.pinpad.KeyInfo;
import com.landicorp.pinpad.OfflinePinVerifyResult;
import com.landicorp.pinpad.PinEntryCfg;
import com.landicorp.pinpad.PinEntryEventListener;
import com.landicorp.pinpad.PinEntryInfo;
import com.landicorp.pinpad.PinVerifyCfg;
import com.landicorp.pinpad.PinpadCfg;
import com.landicorp.pinpad.PinpadDevice;
import com.landicorp.pinpad.PinpadInfo;
import com.landicorp.pinpad.RemoteKeyData;
import com.landicorp.pinpad.TusnInfo;

import java.util.Arrays;

public class PinpadController {
    public static final String DEVICE_PREFIX_IPP = "IPP";
    public static final String DEVICE_PREFIX_COM_EPP = "COM_EPP";
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FOUR_ALT = 4;
    public static final int MODE_FIVE = 5;
    public static final int DES_MODE_ECB = 6;
    public static final int DES_MODE_CBC = 6;
    public static final int DES_MODE_CFB = 7;
    public static final int DES_MODE_OFB = 8;
    public static final int WORK_MODE_NONE = 0;
    public static final int WORK_MODE_DEVICE = 1;
    public static final int WORK_MODE_HOST = 2;
    public static final int WORK_MODE_OFFLINE = 3;
    @Deprecated
    public static final int LEGACY_MODE_NONE = 0;
    @Deprecated
    public static final int LEGACY_MODE_SET = 1;
    public static final int PIN_ENTRY_ONLINE = 0;
    public static final int PIN_BLOCK_LENGTH = 16;
    public static final int KEY_ALGO_DES = 0;
    public static final int KEY_ALGO_TDES = 1;
    public static final int KEY_ALGO_AES = 3;
    public static final int KEY_ALGO_SM4 = 2;
    public static final int KEY_FLAG_WIDE = 65536;
    public static final int BUFFER_SIZE_4K = 4096;
    public static final int ERR_KAP_NOT_FOUND = 50;
    public static final int PIN_CANCEL_REASON = 27;
    public static final int ENTER_REASON = 13;
    public static final int PIN_REASON_101 = 101;
    public static final int PIN_MODE_ONE = 1;
    public static final int PIN_MODE_TWO = 2;
    public static final int PIN_ENTRY_MODE_NONE = 0;
    public static final int PIN_ENTRY_MODE_TWO = 2;
    public static final int ERR_USER_CANCELLED = 27;
    public static final int ERR_OTHER = 1;
    public static final int ERR_CODE_85 = 85;
    public static final int ERR_CODE_63 = 63;
    public static final int ERR_CODE_62 = 62;
    public static final int ERR_KEY_USAGE_MISMATCH = 52;
    public static final int ERR_CODE_33 = 33;
    public static final int ERR_CODE_47 = 47;
    public static final int ERR_CODE_48 = 48;
    public static final int ERR_CODE_46 = 46;
    public static final int ERR_CODE_36 = 36;
    public static final int ERR_CODE_38 = 38;
    public static final int ERR_CODE_77 = 77;
    public static final int ERR_CODE_255 = 255;
    public static final int ERR_CODE_44 = 44;
    public static final int ERR_CODE_64 = 64;
    public static final int ERR_CODE_37 = 37;
    public static final int ERR_CODE_35 = 35;
    public static final int ERR_CODE_92 = 92;
    public static final int ERR_CODE_76 = 76;
    public static final int ERR_CODE_72 = 72;
    public static final int ERR_CODE_78 = 78;
    public static final int ERR_CODE_54 = 54;
    public static final int ERR_INVALID_DEVICE = 32;
    public static final int ERR_CODE_51 = 51;
    public static final int ERR_CODE_39 = 39;
    public static final int ERR_SENSITIVE_AUTH = 41;
    public static final int ERR_CODE_75 = 75;
    public static final int ERR_CODE_73 = 73;
    public static final int ERR_CODE_34 = 34;
    public static final int ERR_NO_PIN_INPUT = 43;
    public static final int ERR_KEY_AREA_MISSING = 50;
    public static final int ERR_CODE_32 = 32;
    public static final int ERR_PIN_CANCELLED_INPUT = 42;
    public static final int ERR_CODE_45 = 45;
    public static final int ERR_CODE_49 = 49;
    public static final int ERR_CODE_52 = 52;
    public static final int ERR_CODE_74 = 74;
    public static final int ERR_PIN_TIMEOUT = 65281;
    public static final int ERR_PIN_COMM = 65282;
    public static final int ERR_PIN_UNKNOWN = 65283;
    public static final int PIN_REASON_1 = 1;
    public static final int PIN_REASON_100 = 100;
    public static final int PIN_REASON_108 = 108;
    public static final int PIN_REASON_116 = 116;
    public static final int NO_VALUE = -1;
    public static final int RESULT_SUCCESS = 0;
    public static final int STATE_ENTERED_ALT = 1;
    public static final int STATE_CANCEL_ALT = 3;
    public static final int OPTION_SIX = 6;
    public static final int OPTION_FIVE = 5;
    public static final int OPTION_FOUR = 4;
    public static final char KEY_CHAR_A = 'A';
    public static final char KEY_CHAR_DUKPT = 'D';
    public static final char KEY_CHAR_TDES = 'T';
    public static final char KEY_CHAR_MAC = 'M';
    public static final char KEY_CHAR_RSA = 'R';
    public static final int STATE_COMPLETED = 0;
    public static final int STATE_ENTERED = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_CANCEL = 3;
    public static final int KEY_SIZE_EIGHT = 8;
    public static final int KEY_SIZE_SIXTEEN = 16;
    public static final int BLOCK_SIZE_EIGHT = 8;
    public static final int BLOCK_SIZE_SIXTEEN = 16;
    public static final int KEY_SIZE_FOUR = 4;
    public static final int MAC_SIZE_EIGHT = 8;
    public static final int BUFFER_SIZE_1K = 1024;
    public static final int MAX_RANDOM_LENGTH = 1024;
    public static final int DEFAULT_RANDOM_LENGTH = 8;
    public static final char CHAR_NUL = '\0';
    public static final char CHAR_SOH = '\u0001';
    public static final char CHAR_NUL_ALT = '\0';
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_LARGE = 32768;
    public static final int FLAG_DEFAULT = 0;
    public static final int FLAG_WIDE = 65536;
    public static final int MASK_NONE = 0;
    public static final int MASK_SHIFT = 16;
    public static final int MASK_ZERO = 0;
    public static final int KEY_MASK_NEGATIVE = -16777215;
    public static final Logger LOG = Logger.getLogger(PinpadController.class);
    public static byte defaultWorkMode = 12;
    public int lastError;
    public PinpadDevice device;
    public PinInputListener pinInputListener;
    public boolean pinEntryActive = false;
    public byte[] pinKeyData = new byte[]{0, OPTION_SIX};
    public int timeoutBetweenPinKeys = 60;
    public int pinEntryTimeout = 300;
    public int bypassFlag = 0;
    public char keyType = KEY_CHAR_TDES;
    public String vendorName;
    public int kapGroup;
    public int kapNumber;
    public int keyAreaType = 0;
    public final String deviceName;
    public boolean defaultDevice;

    public PinpadController(final PinpadBuilder builder) {
        super();
        vendorName = builder.vendorName;
        kapGroup = builder.kapGroup;
        kapNumber = builder.kapNumber;
        keyAreaType = builder.keyAreaType;
        deviceName = TextUtils.isEmpty(builder.deviceName)
                ? DEVICE_PREFIX_IPP : builder.deviceName;
        defaultDevice = deviceName.equals(DEVICE_PREFIX_IPP);
    }

    public PinpadController(final int kapGroup, final int kapNumber,
                            final String deviceName) {
        this(kapGroup, kapNumber, 0, deviceName);
    }

    public PinpadController(final int kapNumber, final String deviceName) {
        this(0, kapNumber, deviceName);
    }

    public PinpadController(final int kapGroup, final int kapNumber,
                            final int keyAreaType,
                            final String deviceName) {
        this(null, kapGroup, kapNumber, keyAreaType, deviceName);
    }

    public PinpadController(final String vendorName, final int kapGroup,
                            final int kapNumber, final String deviceName) {
        this(vendorName, kapGroup, kapNumber, 0, deviceName);
    }

    public PinpadController(final String vendorName, final int kapNumber,
                            final String deviceName) {
        this(vendorName, 0, kapNumber, 0, deviceName);
    }

    public PinpadController(final String vendorName, final int kapGroup,
                            final int kapNumber, final int keyAreaType,
                            final String deviceName) {
        super();
        this.vendorName = vendorName;
        this.kapGroup = kapGroup;
        this.kapNumber = kapNumber;
        this.keyAreaType = keyAreaType;
        this.deviceName = TextUtils.isEmpty(deviceName)
                ? DEVICE_PREFIX_IPP : deviceName;
        defaultDevice = this.deviceName.equals(DEVICE_PREFIX_IPP);
    }

    public static byte[] padCardNumber(final String value) {
        final String value2 = value == null ? "" : value;
        String mainAccountNumber="";
        if (value2.length() < PIN_BLOCK_LENGTH) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < PIN_BLOCK_LENGTH - value2.length(); ++i) {
                sb.append("0");
            }
			 mainAccountNumber = sb.append(value2).toString();
        } else {
             mainAccountNumber = value2.substring(value2.length()
                    - PIN_BLOCK_LENGTH, value2.length());
        }
        return c_2.k(mainAccountNumber);
    }

    // Maps the bytes ':'..'?' to the letters 'A'..'F'.
    public static byte[] normalizeHexLetters(final byte[] array) {
        if (array == null) {
            return array;
        }
        for (int i = 0; i < array.length; ++i) {
            final int n = array[i];
            if (n >= ':' && n <= '?') {
                array[i] = (byte) (n - ':');
                array[i] = (byte) (array[i] + 65);
            }
        }
        return array;
    }

    public static boolean equalsByPrefix(final byte[] lhs, final byte[] rhs) {
        if (lhs == null && rhs == null) {
            return true;
        }
        if (lhs == null || rhs == null) {
            return false;
        }
        if (lhs.length == rhs.length) {
            return Arrays.equals(lhs, rhs);
        }
        final int minLength = Math.min(lhs.length, rhs.length);
        return (lhs.length > minLength) ? Arrays.equals(Arrays.copyOf(lhs, minLength), rhs) : Arrays.equals(Arrays.copyOf(rhs, minLength), lhs);
    }

    public static PinpadInfo[] listPinpads() {
        final PinpadInfo[] array = new PinpadInfo[3];
        final IntWraper intWraper = new IntWraper();
        return (0 == PinpadDevice.getAllPinpadsInfo(intWraper, array)) ? Arrays.copyOf(array, intWraper.getIntValue()) : new PinpadInfo[0];
    }

    public static int blockSizeForMode(final int mode) {
        return (mode == 1 || mode == 3) ? PIN_BLOCK_LENGTH : KEY_SIZE_EIGHT;
    }

    public static int blockSizeOf(final char keyType) {
        return (keyType == 'A' || keyType == KEY_CHAR_MAC) ? KEY_SIZE_EIGHT : KEY_SIZE_FOUR;
    }

    public static String describeError(final int errorCode) {
        String s;
        switch (errorCode) {
            case 0: {
                s = "\u6267\u884c\u6210\u529f";
                break;
            }
            case 1: {
                s = "\u5176\u4ed6\u9519\u8bef";
                break;
            }
            case 2: {
                s = "\u8bbe\u5907\u6253\u5f00\u5931\u8d25";
                break;
            }
            case 27: {
                s = "\u7528\u6237\u53d6\u6d88";
                break;
            }
            case 32: {
                s = "\u7528\u6237\u6307\u5b9a\u540d\u79f0\u7684pinpad\u4e0d\u5b58\u5728";
                break;
            }
            case 33: {
                s = "PINPAD\u8c03\u7528\u5931\u8d25\uff0c\u65e0\u6548\u5b9e\u53c2";
                break;
            }
            case 34: {
                s = "\u7a7a\u95f4\u4e0d\u8db3";
                break;
            }
            case 35: {
                s = "\u8d85\u65f6";
                break;
            }
            case 36: {
                s = "\u901a\u8baf\u9519\u8bef";
                break;
            }
            case 37: {
                s = "\u5f53\u524dPINPAD\u7248\u672c\u4e0d\u652f\u6301\u8be5\u529f\u80fd";
                break;
            }
            case 38: {
                s = "PINPAD\u5fd9!";
                break;
            }
            case 39: {
                s = "\u65e0\u6307\u5b9a\u5bc6\u94a5";
                break;
            }
            case 41: {
                s = "\u654f\u611f\u670d\u52a1\u8ba4\u8bc1\u9519\u8bef";
                break;
            }
            case 42: {
                s = "\u8f93\u5165PIN \u65f6\uff0c\u7528\u6237\u6309\u53d6\u6d88\u9000\u51fa";
                break;
            }
            case 43: {
                s = "\u65e0PIN\u8f93\u5165";
                break;
            }
            case 44: {
                s = "DUKPT\u8ba1\u6570\u5668\u6ea2\u51fa";
                break;
            }
            case 45: {
                s = "\u4e0d\u53ef\u91cd\u590d\u6253\u5f00Pinpad\u8bbe\u5907";
                break;
            }
            case 46: {
                s = "pinpad\u6a21\u5757\u5f53\u524d\u72b6\u6001\u9519\u8bef\u6216\u8005\u5f53\u524d\u72b6\u6001\u4e0d\u652f\u6301\u8be5\u8c03\u7528";
                break;
            }
            case 47: {
                s = "\u8d85\u51fa\u5bc6\u94a5\u7684\u7528\u9014";
                break;
            }
            case 48: {
                s = "\u5bc6\u94a5\u7684\u7528\u9014\u9519";
                break;
            }
            case 49: {
                s = "\u65e0\u6548\u7684\u5bc6\u94a5\u53e5\u67c4";
                break;
            }
            case 50: {
                s = "\u8be5\u64cd\u4f5c\u6307\u5b9a\u7684\u5bc6\u94a5\u533a\u4e0d\u5b58\u5728";
                break;
            }
            case 51: {
                s = "\u6307\u5b9a\u7684\u5bc6\u94a5\u533a\u5df2\u7ecf\u5b58\u5728";
                break;
            }
            case 52: {
                s = "\u5f85\u4e0b\u8f7d\u7684\u5bc6\u94a5\u7528\u9014\u4e0e\u7528\u9014\u6a21\u5f0f\u4e0d\u5339\u914d";
                break;
            }
            case 54: {
                s = "\u65e0\u6cd5\u4f7f\u7528\u76ee\u6807\u5bc6\u94a5\u533a\u4e4b\u5916\u7684\u5bc6\u94a5\u6216\u540c\u65f6\u5f15\u7528\u4e86\u4e0d\u540c\u5bc6\u94a5\u533a\u7684\u5bc6\u94a5";
                break;
            }
            case 62: {
                s = "\u6ca1\u6709\u6743\u9650\u8bbf\u95eePinpad";
                break;
            }
            case 63: {
                s = "\u6ca1\u6709\u6743\u9650\u8bbf\u95ee\u8be5\u5bc6\u94a5\u533a";
                break;
            }
            case 64: {
                s = "\u8be5\u5bc6\u94a5\u533a\u4e0d\u517c\u5bb9";
                break;
            }
            case 72: {
                s = "PIN\u8f93\u5165\u8c03\u7528\u592a\u9891\u7e41";
                break;
            }
            case 73: {
                s = "\u5f53\u524d\u5bc6\u94a5\u533a\u7684dukpt\u673a\u6784\u5c1a\u672a\u521d\u59cb\u5316";
                break;
            }
            case 74: {
                s = "\u5f53\u524d\u64cd\u4f5c\u548c\u6307\u5b9a\u5bc6\u94a5\u7cfb\u7edf\u4e0d\u517c\u5bb9\uff0c\u6216\u8005\u67d0\u64cd\u4f5c\u4e2d\u4e24\u4e2a\u76f8\u5173\u5bc6\u94a5\u7cfb\u7edf\u4e0d\u517c\u5bb9";
                break;
            }
            case 75: {
                s = "\u5f53\u524d\u5f85\u8f7d\u5165\u7684\u5bc6\u6587\u5bc6\u94a5\u7684\u683c\u5f0f\u592a\u7b80\u5355";
                break;
            }
            case 76: {
                s = "\u5f53\u524d\u5f85\u8f7d\u5165\u7684\u5bc6\u94a5\u548c\u8bbe\u5907\u4e2d\u5df2\u6709\u7684\u5176\u4ed6\u5bc6\u94a5\u91cd\u590d\uff0c\u7981\u6b62\u4e0b\u8f7d";
                break;
            }
            case 77: {
                s = "\u5f53\u524d\u5f85\u8f7d\u5165\u7684\u5bc6\u6587\u5bc6\u94a5\u7684\u6253\u5305\u5185\u5bb9\u9519\u8bef";
                break;
            }
            case 78: {
                s = "\u8c03\u7528\u78c1\u9053\u52a0\u5bc6\u64cd\u4f5c\u592a\u9891\u7e41";
                break;
            }
            case 85: {
                s = "KCV\u6821\u9a8c\u5931\u8d25";
                break;
            }
            case 92: {
                s = "pinpad\u670d\u52a1died";
                break;
            }
            case 255: {
                s = "\u6570\u636e\u672a\u627e\u5230";
                break;
            }
            case ERR_PIN_TIMEOUT: {
                s = "PIN\u8f93\u5165\u8d85\u65f6";
                break;
            }
            case ERR_PIN_COMM: {
                s = "PIN\u8f93\u5165\u901a\u8baf\u5f02\u5e38";
                break;
            }
            case ERR_PIN_UNKNOWN: {
                s = "\u672a\u77e5\u7684PIN\u8f93\u5165\u9519\u8bef";
                break;
            }
            default: {
                LOG.debug(" -------------------unkown - error ----------------------- " + errorCode);
                s = "\u9519\u8bef";
                break;
            }
        }
        return s;
    }

    public final void notifyPinResult(final int state, final int keyCount, final byte[] pinBlock, final int keyCode) {
        LOG.debug("# onPinInputed | state: " + state);
        this.pinEntryActive = state == 1;
        final PinInputListener listener = this.pinInputListener;
        if (listener == null) {
            LOG.warn("# onPinInputed | OnPinInputListener is null!");
            return;
        }
        synchronized (listener) {
            if (state == 0) {
                listener.onPinEntered(normalizeHexLetters(pinBlock), pinBlock == null || pinBlock.length == 0);
            } else if (state == 1) {
                listener.onKeyInput(keyCount, keyCode);
            } else if (state == 2) {
                listener.onError(this.lastError);
            } else if (state == 3) {
                listener.onCancel();
            }
        }
    }

    public final KapId getKapId() {
        return new KapId(this.kapGroup, this.kapNumber);
    }

    public final char getKeyAreaChar() {
        return (char) ((this.keyAreaType == 1) ? 1 : 0);
    }

    public final byte getPinEntryWorkMode() {
        return (byte) ((this.keyAreaType == 1) ? 1 : ((this.keyAreaType == 2) ? 2 : 0));
    }

    public PinpadDevice getDevice() {
        return this.device;
    }

    public boolean open() {
        LOG.debug("# open | deviceName: " + this.deviceName);
        if (this.device != null) {
            this.device.closeDevice();
            this.device = null;
        }
        this.device = TextUtils.isEmpty(this.vendorName) ? PinpadDevice.openDevice(this.deviceName)
                : PinpadDevice.openDevice(this.vendorName, this.deviceName);
        if (this.device == null) {
            this.setLastError(2);
        }
        return this.device != null;
    }

    public boolean close() {
        LOG.debug("# close | deviceName: " + this.deviceName);
        this.pinInputListener = null;
        if (this.device == null) {
            return true;
        }
        this.device.closeDevice();
        this.device = null;
        return true;
    }

    public boolean isOpened() {
        return this.device != null;
    }

    public byte[] formatPinBlock(final int mode, final byte[] array, final int keyId, final String cardNo) {
        if (array == null) {
            this.setLastError(ERR_CODE_33);
            return null;
        }
        final byte[] pinBlock = new byte[(this.keyType == 'A' || this.keyType == 'M') ? 32 : PIN_BLOCK_LENGTH];
        final IntWraper intWraper = new IntWraper();
        final PinEntryCfg pinEntryCfg = new PinEntryCfg(this.getPinEntryWorkMode(), this.getKeyHandle(keyId), padCardNumber(cardNo), this.pinKeyData);
        pinEntryCfg.mPinBlockFormat = 0;
        pinEntryCfg.mPinEncMode = 0;
        pinEntryCfg.mTimeoutBetweenPinKeys = this.timeoutBetweenPinKeys;
        pinEntryCfg.mPinEntryTimeout = this.pinEntryTimeout;
        pinEntryCfg.mReactionMode = (this.defaultDevice ? 15 : 0);
        final boolean ok = new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.getPinBlockNoKey((byte) (mode & 0xFF), array, pinEntryCfg,
                        intWraper, pinBlock);
            }
        }.execute();
        return ok ? Arrays.copyOf(pinBlock, intWraper.getIntValue()) : null;
    }

    public byte[] getKeyData(final int keyId, final int info) {
        final ByteArrayWraper byteArrayWraper = new ByteArrayWraper();
        final boolean ok = new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.getDataForAukAuthendication(getKapId(), keyAreaType, keyId, info, byteArrayWraper);
            }
        }.execute();
        return ok ? byteArrayWraper.getByteArrayValue() : null;
    }

    public boolean loadKeyCheck(final int mode, final int keyId, final byte[] keyData, final byte[] checkData) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.AUK_LoadKey(getKapId(), keyAreaType, keyId, mode, keyData, checkData);
            }
        }.execute();
    }

    public int getLastError() {
        return this.lastError;
    }

    public void setLastError(final int lastError) {
        this.lastError = lastError;
        LOG.debug("# setLastError | error: 0x" + Integer.toHexString(lastError));
    }

    public boolean isMacKeyType() {
        return this.keyType == 'M';
    }

    public final boolean isTdesKeyType() {
        return this.keyType == 'T' || this.keyType == 'D';
    }

    public boolean isPinEntryActive() {
        return this.pinEntryActive;
    }

    public boolean isFlagSet(final IntWraper intWraper) {
        return intWraper.getIntValue() == 1;
    }

    public boolean commitKeyState() {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.writeGroup();
            }
        }.execute();
    }

    public boolean isDefaultDevice() {
        return this.defaultDevice;
    }

    public boolean initialize() {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.Reset(1);
            }
        }.execute();
    }

    public boolean resetDevice() {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.clear();
            }
        }.execute();
    }

    public boolean configure(final PinpadCfg config) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.setPinpadCfg(config);
            }
        }.execute();
    }

    public boolean configureFromBundle(final Bundle extra) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.setPinpadExtraCfg(extra);
            }
        }.execute();
    }

    public final int ensureKapCreated() {
        final KapInfo value = new KapInfo();
        final int kapInfo = this.device.getKapInfo(new KapId(this.kapGroup, this.kapNumber), value);
        return (kapInfo == ERR_KAP_NOT_FOUND)
                ? this.device.createKap(new KapId(this.kapGroup, this.kapNumber), "", null)
                : kapInfo;
    }

    public boolean openKap(final int workMode, final int keyManageMode, final int passwordMode,
                           final KapId kapId) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.openKap(workMode, keyManageMode, passwordMode, kapId);
            }
        }.execute();
    }

    public boolean queryKapInfo(final KapId kapId, final KapInfo kapInfo) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.getKapInfo(kapId, kapInfo);
            }
        }.execute();
    }

    public boolean queryPinpadInfo(final PinpadInfo pinpadInfo) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.getPinpadInfo(pinpadInfo);
            }
        }.execute();
    }

    public int[] listKeyIds(final byte area, final int count) {
        if (count <= 0) {
            this.setLastError(ERR_CODE_33);
            return null;
        }
        final int[] buffer = new int[count + 1];
        final IntWraper out = new IntWraper();
        final boolean ok = new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.getKeyList(getKapId(), area, count, buffer, out);
            }
        }.execute();
        return ok ? Arrays.copyOf(buffer, out.getIntValue()) : null;
    }

    public KapId[] getKapIds(final int size) {
        final IntWraper out = new IntWraper();
        final KapId[] buffer = new KapId[size];
        final boolean ok = new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.getKapList(size, buffer, out);
            }
        }.execute();
        return ok ? Arrays.copyOf(buffer, out.getIntValue()) : new KapId[0];
    }

    public KapId[] listKapIds(final int count) {
        if (count <= 0) {
            this.setLastError(ERR_CODE_33);
            return null;
        }
        final KapId[] buffer = new KapId[count + 1];
        final IntWraper out = new IntWraper();
        final boolean ok = new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.getKapIdList(count, buffer, out);
            }
        }.execute();
        return ok ? Arrays.copyOf(buffer, out.getIntValue()) : null;
    }

    public byte[] readBytes(final int area) {
        final ByteArrayWraper out = new ByteArrayWraper();
        final boolean ok = new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.GetCurrentKSN(getKapId(), keyAreaType, area, out);
            }
        }.execute();
        byte[] array = null;
        if (ok) {
            array = new byte[out.getByteArrayLength()];
            System.arraycopy(out.getByteArrayValue(), 0, array, 0, out.getByteArrayLength());
        }
        return array;
    }

    public boolean checkBlock(final byte[] serial) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.setPinpadSerialNum(serial);
            }
        }.execute();
    }

    public boolean setKeyName(final int keyIndex, final String name) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.setKeyAlias(keyIndex, name);
            }
        }.execute();
    }

    public boolean deleteKey(final int area) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.deleteKey(getKapId(), keyAreaType, area);
            }
        }.execute();
    }

    public boolean queryKeyInfo(final int area, final BooleanWraper booleanWraper, final KeyInfo keyInfo) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.getKeyInfo(getKapId(), keyAreaType, area, booleanWraper, keyInfo);
            }
        }.execute();
    }

    public boolean readTagValues(final int area, final int[] tags, final ByteArrayWraper out) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.getKeyTags(getKeyHandle(area), tags, out);
            }
        }.execute();
    }

    public boolean readKeyComponents(final int keyId, final ByteArrayWraper first,
                                     final ByteArrayWraper second, final ByteArrayWraper third) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.getKeyComponents(getKeyHandle(keyId), first, second, third);
            }
        }.execute();
    }

    public boolean checkKeyData(final byte[] data) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.writeRootPublicKey(data);
            }
        }.execute();
    }

    public boolean exchangeKey(final int workMode, final byte[] key1, final byte[] out) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.writeSecureKey(getKapId(), keyAreaType, workMode, key1, out);
            }
        }.execute();
    }

    public boolean kmsAuthenticate(final int authMode, final KMS_AuthInfo kmsAuthInfo, final KMS_AuthOut kmsAuthOut) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.KMS_Auth(getKapId(), keyAreaType, authMode, kmsAuthInfo, kmsAuthOut);
            }
        }.execute();
    }

    public boolean kmsRequest(final int authMode, final KMS_ReqInfo kmsReqInfo) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.KMS_RequestRemoteKey(getKapId(), keyAreaType, authMode, kmsReqInfo);
            }
        }.execute();
    }

    public boolean kmsSign(final int authMode, final byte[] out, final byte[] inData, final KMS_SigOut kmsSigOut) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.KMS_CalcSM2Sign(getKapId(), keyAreaType, authMode, out, inData, kmsSigOut);
            }
        }.execute();
    }

    public byte[] readEncryptedData(final int tag) {
        final ByteArrayWraper value = new ByteArrayWraper();
        final boolean ok = new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.getTag(PinpadController.this.keyType, (byte) tag, value);
            }
        }.execute();
        return ok ? value.getByteArrayValue() : null;
    }

    public void setKeyType(char keyType) {
        this.keyType = keyType;
    }

    public void setBypassFlag(int flag) {
        this.bypassFlag = flag;
    }

    public void setPinKeyData(byte[] pinKeyData) {
        if (pinKeyData != null) {
            this.pinKeyData = pinKeyData;
        }
    }

    public void setPinKeyTimeout(int timeout) {
        this.setTimeoutBetweenPinKeys(timeout);
    }

    public boolean getDeviceStatus(final IntWraper intWraper) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.getKapMode(
                        getKapId(),
                        keyAreaType,
                        intWraper
                );
            }
        }.execute();
    }

    public boolean checkKeyIndex(final int keyIndex) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.increaseKsn(keyIndex);
            }
        }.execute();
    }

    public final void startPinEntry(final boolean withKey, final int keyIndex, final byte[] cardNo,
                                    final byte pinBlockFormat) {
        if (this.device == null) {
            this.setLastError(ERR_CODE_49);
            this.notifyPinResult(2, 0, null, 0);
        } else {
            PinEntryCfg pinEntryCfg;
            if (withKey) {
                pinEntryCfg = new PinEntryCfg(this.getPinEntryWorkMode(),
                        this.getKeyHandle(keyIndex), cardNo, this.pinKeyData);
                pinEntryCfg.mPinBlockFormat = pinBlockFormat;
                pinEntryCfg.mPinEncMode = 0;
            } else {
                pinEntryCfg = new PinEntryCfg((byte) 3, null, null,
                        this.pinKeyData);
            }
            pinEntryCfg.mTimeoutBetweenPinKeys = this.timeoutBetweenPinKeys;
            pinEntryCfg.mPinEntryTimeout = this.pinEntryTimeout;
            pinEntryCfg.mReactionMode = (this.defaultDevice ? 15 : 0);
            this.pinEntryActive = true;
            final int result = this.device.startPinEntry(this.createListener(),
                    pinEntryCfg);
            if (result != 0) {
                this.setLastError(result);
                this.notifyPinResult(2, 0, null, 0);
            }
        }
    }

    public final PinEntryEventListener createListener() {
        return new PinEntryEventListener() {};
    }

    public KeyHandle getKeyHandle(final int keyIndex) {
        return new KeyHandle(this.getKapId(), this.keyAreaType, keyIndex);
    }

    public final KeyHandle getGskHandle(final int keyIndex) {
        return new KeyHandle(KapId.GSK_ID,
                this.keyAreaType, keyIndex);
    }

    public void startPinEntryWithKey(final int keyIndex, final byte[] cardNo, final byte pinBlockFormat) {
        this.startPinEntry(true, keyIndex, cardNo, pinBlockFormat);
    }

    public void startPinEntryWithPan(final int keyIndex, final String cardNo, final byte pinBlockFormat) {
        final PinEntryCfg pinEntryCfg = new PinEntryCfg((byte) 0, null, null, this.pinKeyData);
        pinEntryCfg.mPinBlockFormat = pinBlockFormat;
        pinEntryCfg.mPinEncMode = 0;
        pinEntryCfg.mTimeoutBetweenPinKeys = this.timeoutBetweenPinKeys;
        pinEntryCfg.mPinEntryTimeout = this.pinEntryTimeout;
        pinEntryCfg.mReactionMode = (this.defaultDevice ? 15 : 0);
        this.startPinEntryInternal(true, keyIndex, cardNo, pinEntryCfg);
    }

    public void startPinEntryWithPanCfg(final boolean withKey, final int keyIndex, final String cardNo,
                                        final PinEntryCfg pinEntryCfg) {
        this.startPinEntryInternal(withKey, keyIndex, cardNo, pinEntryCfg);
    }

    // Block formats 4 and 0xD1 take the PAN as a string instead of a padded card number.
    public final void startPinEntryInternal(final boolean withKey, final int keyIndex, final String cardNo,
                                            final PinEntryCfg pinEntryCfg) {
        if (this.device == null) {
            this.setLastError(ERR_CODE_49);
            this.notifyPinResult(2, 0, null, 0);
            return;
        }
        if (withKey) {
            pinEntryCfg.mPinEntryWorkMode = this.getPinEntryWorkMode();
            if (pinEntryCfg.mPinBlockFormat != 4 && pinEntryCfg.mPinBlockFormat != -47) {
                pinEntryCfg.mCardNo = padCardNumber(cardNo);
            }
            pinEntryCfg.mPinKey = this.getKeyHandle(keyIndex);
        } else {
            pinEntryCfg.mPinEntryWorkMode = 3;
            pinEntryCfg.mCardNo = null;
            pinEntryCfg.mPinKey = null;
        }
        this.pinEntryActive = true;
        int result;
        if (pinEntryCfg.mPinBlockFormat != 4 && pinEntryCfg.mPinBlockFormat != -47) {
            result = this.device.startPinEntry(this.createListener(), pinEntryCfg);
        } else {
            result = this.device.startPinEntry(this.createListener(), pinEntryCfg, cardNo);
        }
        if (result != 0) {
            this.setLastError(result);
            this.notifyPinResult(2, 0, null, 0);
        }
    }

    public void startPinEntryDefault() {
        final PinEntryCfg pinEntryCfg = new PinEntryCfg((byte) 5, null,
                null,
                this.pinKeyData, (byte) 0, (byte) 0,
                this.timeoutBetweenPinKeys,
                this.pinEntryTimeout, 0);
        this.pinEntryActive = true;
        final int result = this.device.startPinEntry(this.createListener(),
                pinEntryCfg);
        if (result != 0) {
            this.setLastError(result);
            this.notifyPinResult(2, 0, null, 0);
        }
    }

    public void startPinEntryByCard(final int keyIndex, final String cardNo, final byte pinBlockFormat) {
        if (this.device == null) {
            this.setLastError(ERR_CODE_49);
            this.notifyPinResult(2, 0, null, 0);
        } else {
            final PinEntryCfg pinEntryCfg = new PinEntryCfg((byte) 7, null, null, this.pinKeyData);
            pinEntryCfg.mPinBlockFormat = pinBlockFormat;
            pinEntryCfg.mPinEncMode = 0;
            pinEntryCfg.mTimeoutBetweenPinKeys = this.timeoutBetweenPinKeys;
            pinEntryCfg.mPinEntryTimeout = this.pinEntryTimeout;
            pinEntryCfg.mReactionMode = (this.defaultDevice ? 15 : 0);
            pinEntryCfg.mPinKey = this.getKeyHandle(keyIndex);
            if (pinBlockFormat == 4 || pinBlockFormat == -47) {
                pinEntryCfg.mCardNo = null;
            } else {
                pinEntryCfg.mCardNo = padCardNumber(cardNo);
            }
            this.pinEntryActive = true;
            int result;
            if (pinBlockFormat == 4 || pinBlockFormat == -47) {
                result = this.device.startPinEntry(this.createListener(), pinEntryCfg, cardNo);
            } else {
                result = this.device.startPinEntry(this.createListener(), pinEntryCfg);
            }
            if (result != 0) {
                this.setLastError(result);
                this.notifyPinResult(2, 0, null, 0);
            }
        }
    }

    public void startPinEntryWithKeyB(final int keyIndex, final byte[] cardNo, final byte pinBlockFormat) {
        this.startPinEntry(true, keyIndex, cardNo, pinBlockFormat);
    }

    public void startPinEntry(final int keyIndex) {
        this.startPinEntryWithCard(null, keyIndex);
    }

    public void startPinEntryWithCard(final byte[] cardNo, final int keyIndex) {
        final byte[] cardNoBlock = new byte[KEY_SIZE_EIGHT];
        if (cardNo != null) {
            System.arraycopy(cardNo, 0, cardNoBlock, 0,
                    (cardNo.length < 8) ? cardNo.length : 8);
        }
        this.startPinEntry(true, keyIndex, cardNoBlock,
                this.isMacKeyType() ? ((byte) 129) : 0);
    }

    public void startNoCardPinEntry() {
        this.pinEntryActive = true;
        this.startPinEntry(false, 0, null,
                this.isMacKeyType() ? ((byte) 129) : 0);
    }

    public void startPinEntryCfg(final boolean withKey, final int keyIndex, final byte[] cardNo,
                                 final PinEntryCfg pinEntryCfg) {
        n_2.p(pinEntryCfg);
        if (this.device == null) {
            this.setLastError(ERR_CODE_49);
            this.notifyPinResult(2, 0, null, 0);
        } else {
            if (withKey) {
                pinEntryCfg.mPinEntryWorkMode = this.getPinEntryWorkMode();
                pinEntryCfg.mCardNo = cardNo;
                pinEntryCfg.mPinKey = this.getKeyHandle(keyIndex);
            } else {
                pinEntryCfg.mPinEntryWorkMode = 3;
                pinEntryCfg.mCardNo = null;
                pinEntryCfg.mPinKey = null;
            }
            this.pinEntryActive = true;
            final int result = this.device.startPinEntry(this.createListener(),
                    pinEntryCfg);
            if (result != 0) {
                this.setLastError(result);
                this.notifyPinResult(2, 0, null, 0);
            }
        }
    }

    public void startOfflinePin(final int n) {
        if (this.device == null) {
            this.setLastError(ERR_CODE_49);
            this.notifyPinResult(2, 0, null, 0);
        } else {
            final PinEntryCfg pinEntryCfg = new PinEntryCfg((byte) 3, null, null, this.pinKeyData);
            pinEntryCfg.mTimeoutBetweenPinKeys = this.timeoutBetweenPinKeys;
            pinEntryCfg.mPinEntryTimeout = this.pinEntryTimeout;
            pinEntryCfg.mReactionMode = (this.defaultDevice ? 15 : 0);
            this.pinEntryActive = true;
            final int result = this.device.startOfflinePinEntry(n,
                    this.createListener(), pinEntryCfg);
            if (result != 0) {
                this.setLastError(result);
                this.notifyPinResult(2, 0, null, 0);
            }
        }
    }

    public void startOfflinePinCfg(final int n, final PinEntryCfg pinEntryCfg) {
        n_2.p(pinEntryCfg);
        if (this.device == null) {
            this.setLastError(ERR_CODE_49);
            this.notifyPinResult(2, 0, null, 0);
        } else {
            pinEntryCfg.mPinEntryWorkMode = 3;
            pinEntryCfg.mCardNo = null;
            pinEntryCfg.mPinKey = null;
            this.pinEntryActive = true;
            final int result = this.device.startOfflinePinEntry(n,
                    this.createListener(), pinEntryCfg);
            if (result != 0) {
                this.setLastError(result);
                this.notifyPinResult(2, 0, null, 0);
            }
        }
    }

    public boolean verifyPin(final int i) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.cancelPinEntry(i);
            }
        }.execute();
    }

    public boolean verifyPinDefault() {
        return this.verifyPin(1);
    }

    public boolean verifyPinBlock(final byte[] pinBlock) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.checkPinBlock(pinBlock);
            }
        }.execute();
    }

    public boolean verifyOfflinePin(final int keyIndex, final int threshold, final byte verificationMethod, final byte encryptMode, final byte[] iv, final PinVerifyCfg.PinEncPublicKey pinEncPublicKey, final OfflinePinVerifyResult offlinePinVerifyResult) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.offlinePinVerify(keyIndex, threshold, verificationMethod, encryptMode, iv, pinEncPublicKey, offlinePinVerifyResult);
            }
        }.execute();
    }

    public boolean setPinEntryOptions(final boolean b, final boolean b2) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.setPinpadOptCfg(b, b2);
            }
        }.execute();
    }

    public boolean selectKey(final int index) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.chooseKey(index);
            }
        }.execute();
    }

    public PinEntryInfo getPinEntryInfo() {
        final PinEntryInfo out = new PinEntryInfo();
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.getPinEntryInfo(out);
            }
        }.execute() ? out : null;
    }

    public TusnInfo getTusnInfo(final int mode, final byte[] data) {
        final TusnInfo info = new TusnInfo();
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.getTusnInfo(mode, data, info);
            }
        }.execute() ? info : null;
    }

    public void setPinEntryTimeout(final int pinEntryTimeout) {
        if (pinEntryTimeout >= 300 && pinEntryTimeout <= 600) {
            this.pinEntryTimeout = pinEntryTimeout;
        } else {
            this.pinEntryTimeout = 300;
        }
    }

    public void setTimeoutBetweenPinKeys(final int timeoutBetweenPinKeys) {
        if (timeoutBetweenPinKeys < 1 || timeoutBetweenPinKeys > 300) {
            this.timeoutBetweenPinKeys = 60;
        } else {
            this.timeoutBetweenPinKeys = timeoutBetweenPinKeys;
        }
    }

    public void setOnPinInputListener(final PinInputListener pinInputListener) {
        n_2.p(pinInputListener);
        this.pinInputListener = pinInputListener;
    }

    public byte[] getRandom() {
        return this.getRandom(DEFAULT_RANDOM_LENGTH);
    }

    public byte[] getRandom(final int length) {
        final byte[] buffer = new byte[Math.min(length <= 0 ? 8 : length, 1024)];
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.getRandom(buffer);
            }
        }.execute() ? buffer : null;
    }

    public byte[] calculateMac(final int mode, final byte[] iv, final int keyId, final byte[] data,
                               final byte[] extra) {
        if (data == null || data.length == 0) {
            this.setLastError(ERR_CODE_33);
            return null;
        }
        final boolean encrypted = (mode >> 16 & 0xFF) > 0;
        final byte algorithm = (byte) (mode >> 8 & 0xFF);
        final byte macMode = (byte) (mode & 0xFF);
        final byte[] array3 = new byte[this.isMacKeyType() ? PIN_BLOCK_LENGTH : KEY_SIZE_EIGHT];
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.calculateMac(macMode, algorithm, encrypted, iv, getKeyHandle(keyId),
                        extra, data, array3);
            }
        }.execute() ? array3 : null;
    }

    public byte[] computeMac(final int macMode, final int keyAlgorithm, final boolean encrypted,
                             final int keyId, final byte[] data) {
        return this.computeMac(macMode, keyAlgorithm, encrypted, keyId, null, data);
    }

    public byte[] computeMac(final int macMode, final int keyAlgorithm, final boolean encrypted,
                             final int keyId, final byte[] iv, final byte[] data) {
        if (data == null || data.length == 0) {
            this.setLastError(ERR_CODE_33);
            return null;
        }
        final byte[] buffer = new byte[this.isMacKeyType() ? 16 : blockSizeForMode(keyAlgorithm)];
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.calculateMac((byte) macMode, (byte) keyAlgorithm, encrypted, iv,
                        getKeyHandle(keyId), null, data, buffer);
            }
        }.execute() ? buffer : null;
    }

    public byte[] computeMac(final int mode, final int keyId, final byte[] data) {
        return this.computeMac((byte) (mode & 0xFF), (byte) (mode >> 8 & 0xFF), (mode >> 16 & 0xFF) > 0,
                keyId, data);
    }

    public byte[] encryptBlocks(final int n, final int n2, final byte[] array, final byte[] array2) {
        final byte[] array3 = new byte[(this.isMacKeyType() ? KEY_SIZE_EIGHT : KEY_SIZE_FOUR) * 2];
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.encryptoBlock(n2, n, array, array2, array3);
            }
        }.execute() ? array3 : null;
    }

    public byte[] encryptBlock(final byte[] input, final byte[] user) {
        final byte[] buffer = new byte[16];
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.encryptBlock(user, input, buffer);
            }
        }.execute() ? buffer : null;
    }

    public byte[] calculateDes(final int keyId, final DesMode desMode, final byte[] data, final byte[] iv) {
        final byte[] buffer = new byte[1024];
        final IntWraper length = new IntWraper();
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.calculateDes(getKeyHandle(keyId), desMode, data, iv, length, buffer);
            }
        }.execute() ? c_2.t(buffer, 0, length.getIntValue()) : null;
    }

    public byte[] desEncrypt(final int n, final DesMode desMode, final byte[] array,
                             final byte[] array2, final byte[] array3) {
        final ByteArrayWraper out = new ByteArrayWraper();
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.aukDesCalculate(getKapId(), keyAreaType, n, desMode,
                        array, array2, array3, out);
            }
        }.execute() ? out.getByteArrayValue() : null;
    }

    public byte[] encryptData(final int keyId, final byte[] data) {
        final byte[] buffer = new byte[1024];
        final IntWraper length = new IntWraper();
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.encryptData(getKeyHandle(keyId), data, length, buffer);
            }
        }.execute() ? c_2.t(buffer, 0, length.getIntValue()) : null;
    }

    public byte[] decryptData(final int keyId, final byte[] data) {
        final byte[] buffer = new byte[1024];
        final IntWraper length = new IntWraper();
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.decryptData(getKeyHandle(keyId), data, length, buffer);
            }
        }.execute() ? c_2.t(buffer, 0, length.getIntValue()) : null;
    }

    public byte[] calculateData(final int mode, final int keyId, final byte[] data) {
        final byte[] buffer = new byte[1024];
        final IntWraper length = new IntWraper();
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.calculateData(mode, getKeyHandle(keyId), data, length, buffer);
            }
        }.execute() ? c_2.t(buffer, 0, length.getIntValue()) : null;
    }

    public byte[] transformData(final int keyId, final int mode, final byte[] data) {
        final byte[] buffer = new byte[1024];
        final IntWraper length = new IntWraper();
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.transformData(mode, getKeyHandle(keyId), data, length, buffer);
            }
        }.execute() ? Arrays.copyOf(buffer, length.getIntValue()) : null;
    }

    public byte[] exportData(final int keyId, final byte[] data) {
        final byte[] buffer = new byte[512];
        final IntWraper length = new IntWraper();
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.exportData(getKeyHandle(keyId), data, length, buffer);
            }
        }.execute() ? Arrays.copyOf(buffer, length.getIntValue()) : null;
    }

    public boolean writeData(final int index, final byte[] data) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.writeUserData(index, data);
            }
        }.execute();
    }

    public boolean loadKeyData(final int n, final byte[] array, final byte[] array2) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.aukLoadKey(getKapId(), keyAreaType, (byte) n, array, array2);
            }
        }.execute();
    }

    public boolean loadKeyWithKcv(final int keyId, final int targetKeyId, final byte mode,
                                  final byte[] keyData, final byte[] kcv) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.loadEncKey(getKeyHandle(keyId), getKeyHandle(targetKeyId), mode, keyData, kcv);
            }
        }.execute();
    }

    public boolean downloadRemoteKey(final int n, final int n2, final int n3, final RemoteKeyData remoteKeyData) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.writeRemoteKey(getKapId(),
                        keyAreaType, n2,
                        n3, n, remoteKeyData);
            }
        }.execute();
    }

    public boolean checkPinKey(final int n) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.setBeep(n);
            }
        }.execute();
    }

    public byte[] authorize(final int authenticationMode, final int keyId,
                            final AUKAuthData authData, final AUKAuthDataIn authDataIn) {
        final ByteArrayWraper out = new ByteArrayWraper();
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.AUK_Authenticate(getKapId(), keyAreaType, keyId, authenticationMode,
                        authData, authDataIn, out);
            }
        }.execute() ? out.getByteArrayValue() : null;
    }

    public boolean encryptKeyWithCfg(final int n, final int n2, final int n3, final KeyCfg keyCfg, final byte[] array) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.encryptKeyWithKeyCfg(keyCfg, getKapId(), keyAreaType, n, n2, n3, array);
            }
        }.execute();
    }

    public boolean loadKeyAndCommit(final int keyIndex, final byte[] keyData) {
        return this.loadKeyWithCommit(keyIndex, keyData, true);
    }

    public boolean deriveKey(final int n, final int n2, final byte[] array) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.deriveKey(getKeyHandle(n2), getKeyHandle(n), array);
            }
        }.execute();
    }

    public boolean loadKeyToBuffer(final char c, final int u, final int sk, final KeyCfg keyCfg, final byte[] out, final BytesBuffer bytesBuffer) {
        final IntWraper intWraper = new IntWraper();
        final byte[] buffer = new byte[512];
        final boolean ok = new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.generateUpKeyInfo(u, sk, c, out, keyCfg, intWraper, buffer);
            }
        }.execute();
        if (ok) {
            bytesBuffer.f(Arrays.copyOf(buffer, intWraper.getIntValue()));
        }
        return ok;
    }

    public boolean loadKeyWithCommit(final int keyIndex, final byte[] keyData, final boolean commit) {
        final boolean loaded = new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.loadPlainTextKey(getKapId(), keyAreaType, keyIndex, keyData);
            }
        }.execute();
        return loaded && commit ? this.commitKeyState() : loaded;
    }

    public boolean writeKey(final int keyIndex, final int n2, final byte[] keyData) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.writeKey(getKeyHandle(keyIndex), n2, keyData);
            }
        }.execute();
    }

    public boolean loadKeyCfg(final int n, final int n2, final int n3, final KeyCfg keyCfg, final byte[] array) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.loadEncKeyWithCfg(keyCfg, getKapId(), keyAreaType, n2, n, n3, array);
            }
        }.execute();
    }

    public boolean loadSessionKey(final int n, final int n2, final byte[] array, final byte[] array2) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.writeSessionKey(n, getKapId(), keyAreaType,
                        (byte) n2, array, array2);
            }
        }.execute();
    }

    public boolean importKey(final int n, final int n2, final byte[] array) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.loadRemoteKey(n, getKapId(), keyAreaType, n2, array);
            }
        }.execute();
    }

    public boolean encryptKeyBlock(final int n, final int n2, final int n3, final byte[] array) {
        return this.encryptKeyBlockInternal(n, n2, n3, array, true);
    }

    public boolean writeKeyBlock(final int n, final int n2, final int n3, final byte[] array) {
        return this.writeKeyBlockInternal(n, n2, n3, array, true);
    }

    public final boolean writeKeyBlockInternal(final int n, final int n2, final int n3, final byte[] array,
                                               final boolean b) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.writeKeyBlk(
                        getKapId(),
                        keyAreaType,
                        n,
                        n3,
                        n2,
                        array
                );
            }
        }.execute();
    }

    public final boolean encryptKeyBlockInternal(final int n, final int n2, final int n3, final byte[] array,
                                                 final boolean b) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.writeEncKeyBlk(
                        getKapId(),
                        keyAreaType,
                        n,
                        n3,
                        n2,
                        array
                );
            }
        }.execute();
    }

    public byte[] wrapKey(final int keyIndex, final KeyHandle keyHandle, final KeyHandle keyHandle2,
                          final KeyCfg keyCfg, final byte[] keyBody) {
        final ByteArrayWraper wrapper = new ByteArrayWraper();
        if (new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.wrapKey(keyIndex, keyHandle, keyHandle2, keyCfg, keyBody, wrapper);
            }
        }.execute()) {
            return wrapper.getByteArrayValue();
        }
        return null;
    }

    public boolean checkKeyData(final int n, final int n2, final int n3, final byte[] array, final byte[] array2) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.loadInitialKey(
                        getKapId(),
                        keyAreaType,
                        n2,
                        n,
                        n3,
                        array,
                        array2
                );
            }
        }.execute();
    }

    public byte[] readCipher(final int keyId, final int length) {
        final byte[] byteArray = new byte[Math.max(length, this.isMacKeyType() ? 8 : 4)];
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.getKcv(PinpadController.this.keyType, (byte) keyId,
                        length, byteArray);
            }
        }.execute() ? c_2.t(byteArray, 0, length) : null;
    }

    public boolean downloadKey(final int n, final KeyCfg keyCfg, final byte[] outputBuffer) {
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return device.writePlainTextKeyWithCfg(n, keyCfg, getKapId(), keyAreaType, outputBuffer);
            }
        }.execute();
    }

    public byte[] getKeySerial(final int keyId) {
        final byte[] outputBuffer = new byte[this.isMacKeyType() ? 8 : 4];
        return new CommandCallback() {
            @Override
            public int invokeDevice() {
                return PinpadController.this.device.getKCV(PinpadController.this.keyType, (byte) keyId, outputBuffer);
            }
        }.execute() ? outputBuffer : null;
    }

    public abstract class CommandCallback
    {
        public void throwIfError(final int n) {
            if (n != 0) {
                throw new PinpadException(n);
            }
        }

        public final boolean execute() {
            final PinpadDevice device = PinpadController.this.device;
            if (device == null) {
                PinpadController.this.setLastError(ERR_CODE_49);
                return false;
            }
            try {
                final int result = invokeDevice();
                PinpadController.this.setLastError(result);
                return result == 0;
            } catch (PinpadException ex) {
                PinpadController.this.setLastError(ex.getErrorCode());
                return false;
            }
        }

        public abstract int invokeDevice();

        public class PinpadException extends RuntimeException
        {
            public int errorCode;

            public int getErrorCode() {
                return this.errorCode;
            }

            public void setErrorCode(final int errorCode) {
                this.errorCode = errorCode;
            }

            public PinpadException(final int errorCode) {
                super();
                this.setErrorCode(errorCode);
            }
        }
    }

    public interface PinInputListener
    {
        void onKeyInput(final int keyCount, final int keyCode);

        void onPinEntered(final byte[] pinBlock, final boolean pinBlockEmpty);

        void onCancel();

        void onError(final int errorCode);
    }

    public static class PinpadBuilder
    {
        public String vendorName;
        public int kapGroup;
        public int keyAreaType;
        public String deviceName;
        public final int kapNumber;

        public PinpadBuilder(final int kapNumber) {
            super();
            this.kapGroup = 0;
            this.keyAreaType = 0;
            this.deviceName = "IPP";
            this.kapNumber = kapNumber;
        }

        public PinpadController build() {
            return new PinpadController(this);
        }

        public PinpadBuilder setVendorName(final String vendorName) {
            this.vendorName = vendorName;
            return this;
        }

        public PinpadBuilder setDeviceName(final String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public PinpadBuilder setKeyAreaType(final int keyAreaType) {
            this.keyAreaType = keyAreaType;
            return this;
        }

        public PinpadBuilder setKapGroup(final int kapGroup) {
            this.kapGroup = kapGroup;
            return this;
        }
    }
}
