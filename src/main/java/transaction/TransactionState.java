/*
 * Mutable record of everything one transaction carries: card and track data, amounts as strings,
 * keys and cipher blocks, printing, receipt and status fields, plus the app Context and its
 * "term_file" SharedPreferences. The constructor gives most fields a starting value and opens the
 * preferences; the accessors then read or write single fields without any validation. All fields
 * are public, so other code can also change them directly, and the setters are not the only way
 * in.
 */
package transaction;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;

public class TransactionState {
    /**
     * The raw track, PIN, MAC and response blocks stay null until the transaction fills them.
     */
    public byte[] track1Bytes = null;
    public byte[] track2Bytes = null;
    public byte[] pinBlock = null;
    public byte[] macBlock = null;
    public byte[] responseBytes = null;
    public byte cmdCode = 0;
    public boolean connected = false;
    public boolean busy = false;
    public int state = 0;
    public int retries = 0;
    public int errorCode = 0;
    public String lastError = "";
    public int timeoutSec = 0;
    public int maxLen = 0;
    public int minLen = 0;
    public long startTime = 0L;
    /**
     * Amounts are kept as decimal strings starting at "0"; amountBig is a separate BigInteger that
     * starts at zero and is not linked to them.
     */
    public BigInteger amountBig = new BigInteger("0");
    public String totalAmount = "0";
    public String cashAmount = "0";
    public String cardAmount = "0";
    public String balanceAmount = "0";
    public String feeAmount = "0";
    public String discountAmount = "0";
    public String taxAmount = "0";
    public String tipAmount = "0";
    public int payCount = 0;
    public int refundCount = 0;
    public String extraInfo = "";
    public String cardHolder = "";
    public String expiredDate = "";
    public String cardSerial = "";
    public int authStatus = 0;
    public int sequence = 0;
    public int bankId = 0;
    public int offset = 0;
    public boolean reversal = false;
    public int cardType = 0;
    public int signLen = 0;
    public byte[] rawData;
    public boolean settled = false;
    public boolean emvDone = false;
    public boolean isVoid = false;
    public boolean isManual = false;
    public boolean isCancel = false;
    /**
     * payMode has no field initializer; the constructor assigns it from PosConstants.
     */
    public int payMode;
    public int pinLength;
    public int keyIndex;
    public byte[] track3;
    public String stage;
    /**
     * Raw HashMap without type arguments; the constructor sets it to null.
     */
    public HashMap extras;
    public int lengthCount;
    public int subCount;
    /**
     * The merchant, operator and terminal numbers are never assigned by the constructor, nor are
     * serialNo, ticketNo, batchNo, authData, macKey and pinKey; they start as null or 0 until
     * their setters run.
     */
    public String
        merchantNo, operatorNo, terminalNo;
    public int serialNo;
    public String
        cardData, balanceText,
        authData;
    public String macKey, pinKey;
    public boolean isRetry;
    public String amountText;
    public int cashIndex;
    public int cardIndex;
    public int payIndex;
    public TransactionIntent intentReader;
    public int menuIndex;
    public String ticketNo, title, printText;
    public int printCount;
    public String batchNo;
    public String sessionId, sessionKey, terminalKey;
    public String masterKey, workKey, loginToken;
    public String refNo, traceNo;
    public int stepIndex;
    public boolean locked;
    public String lastCmd;
    public String defaultPin;
    public String defaultMac, defaultData;
    public String remark;
    public String batchFile;
    public String cardNote;
    public String settleDate;
    public String sysTrace;
    public String authCode;
    public String ticketDate;
    public String bankName;
    public String merchantName;
    public String terminalName;
    public String hintText;
    public String hintDetail;
    public String tipText;
    public boolean isPrinting;
    public int queueSize;
    public int queueIndex;
    public String feeText;
    public boolean isPending;
    public int pendingCount;
    public String pendingId;
    public String pendingNote;
    public int cancelCount;
    public boolean hasPin;
    public boolean autoMode;
    public int retryCount;
    public boolean printed;
    public boolean needSign;
    public boolean onlineFlag;
    public boolean skipPin;
    public boolean pinSupported;
    public boolean cancelled;
    public byte statusByte;
    public String statusText;
    public List resultList;
    public int codeCount;
    /**
     * The constructor allocates codeArr with 10 slots and nameArr with 20, and it starts codeIdx
     * and codeCount at 0.
     */
    public int[] codeArr;
    public int codeIdx;
    public String[] nameArr;
    public String ratioText;
    public boolean loaded;
    public String cardInfo;
    public int timerId;
    public String receiptNo, receiptText;
    public String reversalNo, printerText;
    public String msgType, defaultKey;
    public String invoiceNo, orderNo, subject;
    public String merchantAddr, siteCode, goodsCode;
    public String policyNo, amountDigits;
    public String txnDate;
    public String txnTime;
    public byte[] pinCipher;
    public byte[] macCipher;
    public byte[] dataCipher;
    public byte[] keyCipher;
    public String cipherText;
    public int resultCode;
    public String resultMsg;
    /**
     * Taken from the constructor argument and kept for the object's lifetime, together with prefs
     * and prefsEditor.
     */
    public Context appContext;
    /**
     * One editor, created in the constructor and shared by every user of this object; its edits
     * are written only when commit or apply is called on it.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public String respText;
    public String signText;
    public String signPath;
    public String signData;
    /**
     * transType, entryMode, supportEc and transAttrSet get no constructor value, so they start as
     * 0 or false.
     */
    public int transType;
    public int entryMode;
    public boolean supportEc;
    public boolean transAttrSet;

    public TransactionState(android.content.Context initialContext) {
        super();
        // These assignments run after the field initializers, so they set the starting value
        // wherever the two differ; most of them repeat the initializers.
        track1Bytes = null;
        track2Bytes = null;
        pinBlock = null;
        macBlock = null;
        responseBytes = null;
        cmdCode = 0;
        connected = false;
        busy = false;
        state = 0;
        retries = 0;
        errorCode = 0;
        lastError = "";
        timeoutSec = 0;
        maxLen = 0;
        minLen = 0;
        startTime = 0;
        amountBig = new BigInteger("0");
        totalAmount = "0";
        cashAmount = "0";
        cardAmount = "0";
        balanceAmount = "0";
        feeAmount = "0";
        discountAmount = "0";
        taxAmount = "0";
        tipAmount = "0";
        payCount = 0;
        refundCount = 0;
        extraInfo = "";
        cardHolder = "";
        expiredDate = "";
        cardSerial = "";
        authStatus = 0;
        sequence = 0;
        bankId = 0;
        offset = 0;
        reversal = false;
        cardType = 0;
        signLen = 0;
        rawData = null;
        settled = false;
        emvDone = false;
        isVoid = false;
        isManual = false;
        isCancel = false;
        // Takes the value that the non-final PosConstants.FLAG_1 holds right now, which is 1
        // unless that field was reassigned.
        payMode = PosConstants.FLAG_1;
        stage = "";
        extras = null;
        lengthCount = 0;
        subCount = 0;
        cardData = "";
        balanceText = "0";
        isRetry = false;
        // The display amount starts with two decimals, "0.00", unlike the bare "0" amount strings
        // above.
        amountText = "0.00";
        cashIndex = 0;
        cardIndex = 0;
        payIndex = 0;
        intentReader = null;
        menuIndex = 0;
        title = "";
        printText = "";
        printCount = 0;
        sessionId = null;
        sessionKey = null;
        terminalKey = null;
        masterKey = null;
        workKey = null;
        loginToken = null;
        refNo = null;
        traceNo = null;
        // Step numbering starts at 1, not 0.
        stepIndex = 1;
        locked = false;
        lastCmd = null;
        defaultPin = "00000000";
        defaultMac = "00000000";
        defaultData = "00000000";
        remark = "";
        batchFile = null;
        cardNote = "";
        settleDate = null;
        // The system trace starts as the six-character string "000001".
        sysTrace = "000001";
        authCode = null;
        ticketDate = null;
        bankName = null;
        merchantName = null;
        terminalName = null;
        hintText = "";
        hintDetail = "";
        tipText = "";
        isPrinting = false;
        queueSize = 0;
        queueIndex = 0;
        feeText = "0.00";
        isPending = false;
        pendingCount = 0;
        pendingId = "";
        pendingNote = "";
        cancelCount = 0;
        hasPin = false;
        autoMode = false;
        retryCount = 0;
        printed = false;
        needSign = false;
        onlineFlag = false;
        skipPin = false;
        // PIN entry starts as supported, while the surrounding status flags all start false.
        pinSupported = true;
        cancelled = false;
        statusByte = 0;
        statusText = "";
        resultList = null;
        codeCount = 0;
        codeArr = new int[10];
        codeIdx = 0;
        nameArr = new String[20];
        ratioText = "0";
        loaded = false;
        cardInfo = "";
        timerId = 0;
        receiptNo = "";
        receiptText = "";
        reversalNo = "";
        printerText = "";
        msgType = "01";
        defaultKey = "123456789087654321";
        invoiceNo = "";
        orderNo = "";
        subject = "";
        merchantAddr = "";
        siteCode = "";
        goodsCode = "goodscode";
        policyNo = "0000000000";
        amountDigits = "000000000000";
        txnDate = null;
        txnTime = null;
        pinCipher = null;
        macCipher = null;
        dataCipher = null;
        keyCipher = null;
        cipherText = "";
        resultCode = 0;
        resultMsg = null;
        respText = null;
        signText = null;
        signPath = "";
        signData = "";
        appContext = initialContext;
        // The preferences are opened in private mode. initialContext must not be null.
        prefs = initialContext.getSharedPreferences("term_file", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    public void setMerchantNo(String value) {
        merchantNo = value;
    }

    public String getOperatorNo() {
        return this.operatorNo;
    }

    public void setOperatorNo(String value) {
        operatorNo = value;
    }

    public String getTerminalNo() {
        return this.terminalNo;
    }

    public void setTerminalNo(String value) {
        terminalNo = value;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setTicketNo(String value) {
        ticketNo = value;
    }

    public void setBatchNo(String value) {
        batchNo = value;
    }

    public byte[] getTrack3() {
        return this.track3;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setMacKey(String value) {
        macKey = value;
    }

    public int getPinLength() {
        return this.pinLength;
    }

    public void setPinKey(String value) {
        pinKey = value;
    }

    public int getKeyIndex() {
        return this.keyIndex;
    }

    public int getStepIndex() {
        return this.stepIndex;
    }

    public int getCardType() {
        return cardType;
    }

    public boolean isReversal() {
        return reversal;
    }

    public boolean isEmvDone() {
        return emvDone;
    }

    public boolean isOnlineFlag() {
        return onlineFlag;
    }

    public boolean isAutoMode() {
        return autoMode;
    }

    public boolean isPinSupported() {
        return pinSupported;
    }

    public boolean isNeedSign() {
        return needSign;
    }

    public boolean isPrinted() {
        return printed;
    }

    public String getAmountText() {
        return amountText;
    }

    public void setSerialNo(int value) {
        serialNo = value;
    }

    public void setAmountText(String value) {
        amountText = value;
    }

    public void setResultList(List value) {
        resultList = value;
    }

    public void setIntentReader(TransactionIntent value) {
        intentReader = value;
    }

    public void setCancelled(boolean value) {
        cancelled = value;
    }

    /**
     * Keeps the caller's array reference; unlike setRawData, no copy is made, so later edits to
     * that array show through getTrack3.
     */
    public void setTrack3(byte[] value) {
        track3 = value;
    }

    public String getHintText() {
        return hintText;
    }

    public void setPayMode(int value) {
        payMode = value;
    }

    public void setHintText(String value) {
        hintText = value;
    }

    public void setOnlineFlag(boolean value) {
        onlineFlag = value;
    }

    /**
     * Stores a fresh copy of the array, so later changes to the caller's array do not reach
     * rawData; null clears the field.
     */
    public void setRawData(byte[] data) {
        if(data == null) {
            this.rawData = null;
            return;
        }

        this.rawData = new byte[data.length];
        System.arraycopy(data, 0, this.rawData, 0, data.length);
    }

    public TransactionIntent getIntentReader() {
        return intentReader;
    }

    public void setRetryCount(int value) {
        retryCount = value;
    }

    public void setPrintText(String value) {
        printText = value;
    }

    public void setAutoMode(boolean value) {
        autoMode = value;
    }

    public String getCardData() {
        return cardData;
    }

    public void setPinLength(int value) {
        pinLength = value;
    }

    public void setCardData(String value) {
        cardData = value;
    }

    public void setSkipPin(boolean value) {
        skipPin = value;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setKeyIndex(int value) {
        keyIndex = value;
    }

    public void setAuthData(String value) {
        authData = value;
    }

    public void setNeedSign(boolean value) {
        needSign = value;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setCardType(int value) {
        cardType = value;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int value) {
        transType = value;
    }

    /**
     * getAmount and setAmount work on totalAmount only; amountText and amountBig are separate and
     * not updated along with it.
     */
    public String getAmount() {
        return totalAmount;
    }

    public void setAmount(String value) {
        totalAmount = value;
    }

    /**
     * Returns the cancelled field written by setCancelled; the isCancel field is a different
     * field, which the constructor sets to false.
     */
    public boolean isCancel() {
        return cancelled;
    }

    public void setEntryMode(int value) {
        entryMode = value;
    }

    public void setSupportEc(boolean value) {
        supportEc = value;
    }

    /**
     * No setter exists here, so this stays false unless code writes the public field directly.
     */
    public boolean isTransAttrSet() {
        return transAttrSet;
    }

    /**
     * The state of the transaction for the log.
     */
    public String describe() {
        // Includes only type, card type, amount, entry mode, online and cancel flags and the
        // serial number; track, PIN, key and card number fields do not appear in this text.
        return "TransactionState{transType=" + transType + ", cardType=" + cardType + ", amount=" + totalAmount
                + ", entryMode=" + entryMode + ", onlineFlag=" + onlineFlag + ", cancelled=" + cancelled
                + ", serialNo=" + serialNo + "}";
    }
}
