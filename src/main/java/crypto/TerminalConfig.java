package crypto;

import android.content.Context;

import transaction.PinResult;
import transaction.TransactionState;

/**
 * State of the POS service shared by the bridges and the EMV flows: the current transaction
 * (dataManager), the record kept for verification (callback), merchant and terminal ids,
 * the ISO 8583 fields being built, and the options of the last transaction request.
 */
public class TerminalConfig {
    /**
     * Fields 1 to 128 of an ISO 8583 message, by field number.
     */
    public static final int FIELD_COUNT = 129;

    /**
     * Created by getInstance on first use and kept for the life of the process.
     */
    private static TerminalConfig instance;

    public Context context;
    /**
     * Made by init, which needs the Context.
     */
    public TransactionState dataManager;
    public VerifyRecord callback = new VerifyRecord();
    public KeyManager keyManager = new KeyManager();
    public TerminalManager terminalManager = new TerminalManager();
    public DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * The message fields: 55 the IC card data, 11 the trace number.
     */
    public PinResult[] aidTerminalTable = newFields();
    public PinResult[] capkTable = newFields();
    /**
     * Raw field values; 52 holds the PIN block.
     */
    public FieldValue[] emvData = new FieldValue[FIELD_COUNT];

    public int cardType;
    public int pinpadMode;
    public String merchantName;
    public String spVersion;
    public long scanTimeout;
    public int timeoutMillisDefault;
    public boolean designatedLoad;
    public boolean undesignatedLoad;
    public boolean qpbocSupported;
    private boolean aidInit;
    private boolean capkInit;

    /**
     * Synchronized so two threads cannot make two instances; the public fields themselves have no
     * lock.
     */
    public static synchronized TerminalConfig getInstance() {
        if (instance == null) {
            instance = new TerminalConfig();
        }
        return instance;
    }

    private TerminalConfig() {
        // Every slot is filled, so emvData[n] is never null; newFields does the same for the
        // PinResult tables.
        for (int i = 0; i < FIELD_COUNT; i++) {
            emvData[i] = new FieldValue();
        }
    }

    /**
     * FIELD_COUNT slots, so the index is the field number and slot 0 is not a field.
     */
    private static PinResult[] newFields() {
        PinResult[] fields = new PinResult[FIELD_COUNT];
        for (int i = 0; i < FIELD_COUNT; i++) {
            fields[i] = new PinResult();
        }
        return fields;
    }

    public void init(Context context) {
        // Keeps the application Context, so the singleton holds no Activity; the given Context
        // only when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // dataManager stays null until init has run.
        this.dataManager = new TransactionState(this.context);
        this.deviceInfo.serialNumber = android.os.Build.SERIAL;
    }

    public boolean isAidInit() {
        return aidInit;
    }

    public void setAidInit(boolean aidInit) {
        this.aidInit = aidInit;
    }

    public boolean isCapkInit() {
        return capkInit;
    }

    public void setCapkInit(boolean capkInit) {
        this.capkInit = capkInit;
    }

    public int getPinpadMode() {
        return pinpadMode;
    }

    /**
     * The key type PIN entry uses.
     */
    public void setPinpadMode(int keyType) {
        this.pinpadMode = keyType;
    }

    /**
     * One field value with whether it is set.
     */
    public static class FieldValue {
        public boolean present;
        public byte[] value;
        public int length;
    }

    public static class KeyManager {
        private String merchantId;
        private String merchantName;
        private String terminalId;

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }
    }

    public static class TerminalManager {
        /**
         * PIN entry is required until set otherwise.
         */
        private boolean pinRequired = true;
        private String state;

        public boolean isPinRequired() {
            return pinRequired;
        }

        public void setPinRequired(boolean pinRequired) {
            this.pinRequired = pinRequired;
        }

        /**
         * The state code of the transaction step reached, e.g. "106" after an online reply.
         */
        public void updateState(String state) {
            this.state = state;
        }
    }

    public static class DeviceInfo {
        public String serialNumber;
    }

    /**
     * What the service records of the calling app, its card transaction and its print jobs for
     * the verification service (ServiceManager.verifyData and verifyPrint).
     */
    public static class VerifyRecord {
        /**
         * Field values must not contain "##", or the parts could not be told apart.
         */
        private static final String SEPARATOR = "##";

        public String serviceVersion;
        public String apSdkVersion;
        public String packageName;
        public String appName;
        public String appVersion;
        public String ownerId;
        public String ownerName;
        public String amount;
        public String cardType;
        public String cardNumber;
        public String pan;
        public String panInfo;
        public String time;
        /**
         * The text of the print job being built.
         */
        public String cachedText = "";

        /**
         * The record of a chip or contactless transaction.
         */
        public String getVerifyData() {
            // Eight parts in fixed order; a null part is written as "", so every part keeps its
            // place.
            return join(packageName, appName, appVersion, cardType, cardNumber, pan, amount, time);
        }

        /**
         * The record of a magnetic stripe transaction: the track data in place of the PAN, at the
         * time of the swipe.
         */
        public String buildVerifyData() {
            // Overwrites time on every call, so each record carries the moment it is built.
            time = TimeUtil.currentTime();
            return join(packageName, appName, appVersion, cardType, cardNumber, panInfo, amount, time);
        }

        /**
         * The record of a print job.
         */
        public String getVerifyCode() {
            return join(packageName, appName, appVersion, cachedText);
        }

        /**
         * Clears what belongs to one transaction.
         */
        public void reset() {
            // App and owner fields and cachedText are kept across transactions.
            amount = null;
            cardType = null;
            cardNumber = null;
            pan = null;
            panInfo = null;
            time = null;
        }

        private static String join(String... parts) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < parts.length; i++) {
                if (i > 0) {
                    sb.append(SEPARATOR);
                }
                sb.append(parts[i] == null ? "" : parts[i]);
            }
            return sb.toString();
        }

        @Override
        public String toString() {
            // Only the app and owner fields; the amount and card fields are left out.
            return "VerifyRecord{serviceVersion=" + serviceVersion + ", apSdkVersion=" + apSdkVersion
                    + ", packageName=" + packageName + ", appName=" + appName + ", appVersion=" + appVersion
                    + ", ownerId=" + ownerId + ", ownerName=" + ownerName + "}";
        }
    }
}
