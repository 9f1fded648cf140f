/*
 * Adapts a serial-port identity-card reader and a SIM card reader to one API. An identity-card
 * read blocks inside the driver until its timeout ends. During the read the driver calls back into
 * this object for state changes, decoded info, photo and raw text, retry decisions and card power.
 * Results reach the caller as Handler messages: what=0 carries either JSON text or the card
 * object, and an error message uses the error code as what. SIM operations follow one pattern:
 * check the flag set by registerReader, power the card on, let a CardReader send commands back
 * through transmitCard, then power the card off or close the whole reader.
 */
package sunrise.serialport;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import app.card2.CardPowerChannel;
import app.card2.CardReader;

import app.auth.DeviceInfo;
import app.auth.IdInfoListener;
import app.auth.ReadIDCardDriver;
import app.auth.ReaderRequest;
import app.auth.RetryPolicy;
import app.auth.ServerInfo;
import app.auth.ServerSettings;
import app.auth.SrLogger;
import app.auth.StateListener;

import com.renletro.icardreader.model.ICCardInfo;
import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.manager.ReaderManager;
import com.renletro.reader.IDecodeIDServerListener;
import com.renletro.reader.serialport.SerialPortReader;

import idcard.ReaderConfig;

import idcard.reader.CardInfoCodec;
import idcard.reader.HexUtil2;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import sunrise.api.CommonUtil;

/**
 * The class implements the driver's listener, retry and power interfaces itself, so one instance
 * is handed to the driver in initReader and to every CardReader as its power and command channel.
 */
public class SRSerialPortCardReader
    implements ISRSerialPortCardReader, StateListener, IdInfoListener, RetryPolicy, CardPowerChannel {
    private static final String TAG = "SRotgCardReader";
    private Handler mHandler;
    private ReaderRequest mManagerInfo;
    private Context mContext;

    /**
     * Filled in initReader and used to look up the text sent with an error message; a code with no
     * entry yields null text.
     */
    private Map<Integer, String> errorMap = null;
    /**
     * Reset to 0 at the start of every read and only raised by stateChanged; connectStatus treats
     * 0 as not connected.
     */
    private int nowState;
    private ReadIDCardDriver readerDriver;

    /**
     * Default read timeout in milliseconds, used by the no-argument readCard.
     */
    private long mTimeOut = 30000L;

    /**
     * Set only by registerReader and cleared by closedReader. Methods that end in closedReader
     * leave it false, so registerReader must run again before the next card operation.
     */
    private boolean mIsReaderConnected;

    /**
     * Records the code last passed to handlerError and is kept across reads; the synchronous
     * readers report it when a read yields no photo.
     */
    private int mErrorCode;

    /**
     * Replaced by the chip id bytes in getDeviceInfo; it keeps its previous contents if reading
     * the chip id fails.
     */
    private byte[] readerId = new byte[16];

    private String hardwareVersion = "";

    /**
     * Replaced by a fresh object at the start of each read, then filled by idImage and idInfoText
     * or swapped out by idInfo.
     */
    private IdentityCardZ info;

    @Override
    public void readCard() {
        // Uses the 30000 ms default through the private long overload.
        this.readCard(mTimeOut);
    }

    /**
     * Both lists are cleared first so that the single new server replaces any earlier entries
     * instead of joining them.
     */
    public void setTheServer(String theAddress, int port) {
        mManagerInfo.clearCardQueue();
        mManagerInfo.clearCardList();
        ServerInfo serverInfo = new ServerInfo().setAddress(theAddress).setPort(port);
        mManagerInfo.addCard(serverInfo);
    }

    public void readCard(int timeout) {
        // Converts seconds to milliseconds before delegating, for example 5 becomes 5000.
        readCard((long) (timeout * 1000));
    }

    @Override
    public void setTheServer(String mainAddress, int mainPort, String subAddress, int subPort) {
        // Same replacement as the one-server form, with the main server added before the sub
        // server.
        mManagerInfo.clearCardQueue();
        mManagerInfo.clearCardList();
        ServerInfo serverInfo = new ServerInfo().setAddress(mainAddress).setPort(mainPort);
        mManagerInfo.addCard(serverInfo);
        serverInfo = new ServerInfo().setAddress(subAddress).setPort(subPort);
        mManagerInfo.addCard(serverInfo);
    }

    /**
     * Success is not reported here: the driver delivers it through the idInfo callback. Only a
     * nonzero driver code is reported here, through handlerError and info.resCode, and any
     * exception becomes code -4.
     */
    private void readCard(long timeout) {
        CommonUtil.getInstance().setFileLog(false);
        SrLogger.info("readCard:" + timeout);

        DateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
        String date = df.format(new Date());
        // Must exist before readWithTimeout runs, because idImage and idInfoText write into this
        // object while the driver works.
        info = new IdentityCardZ();
        int errorCode = 0;
        try {
            // The retry count and the state counter are reset before every read, so connectStatus
            // reflects only this read.
            mManagerInfo.setRetryCount(2);
            nowState = 0;
            errorCode = readerDriver.readWithTimeout(timeout);
            if (errorCode != 0) {
                handlerError(errorCode);
                info.resCode = errorCode;
            }
        } catch (Exception e_read) {
            e_read.printStackTrace();
            handlerError(-4);
            info.resCode = -4;
        }
    }

    /**
     * Order matters: mContext must be set before getAppId, and mManagerInfo must be ready before
     * initReader, which hands it to the driver.
     */
    public SRSerialPortCardReader(Handler handler, Context context) {
        this.mHandler = handler;
        this.mContext = context;
        this.mManagerInfo = ReaderManager.getInstance().getConfig();
        if (mManagerInfo == null) {
            mManagerInfo = new ReaderRequest();
        }
        mManagerInfo.setDeviceId(getAppId());
        mManagerInfo.setSequenceNo(DeviceInfo.INSTANCE.getAppName(context));
        initReader();
        ReaderManager.init(context); // 初始化一下

    }

    /**
     * Stores the code, then posts a message whose what, arg1 and arg2 all hold the code and whose
     * object is the mapped text. Exceptions are swallowed, and the failure is logged in every
     * case.
     */
    private void handlerError(int errorCode) {
        try {
            this.mErrorCode = errorCode;
            String msgString = (String)this.errorMap.get(Integer.valueOf(errorCode));
            if ((this.mHandler != null))
                this.mHandler.obtainMessage(errorCode, errorCode, errorCode, msgString).sendToTarget();
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            SrLogger.error("读身份证失败: " + errorCode);
        }
    }

    /**
     * Posts with the same layout as handlerError: the code goes into what, arg1 and arg2.
     */
    private void handlerMessage(int what, Object message) {
        if (this.mHandler != null)
            this.mHandler.obtainMessage(what, what, what, message).sendToTarget();
    }

    private void initErrorMap() {
        this.errorMap = DeviceInfo.buildErrorMessages();
    }

    private void initReader() {
        // Passes this object for three callback roles plus a new serial-port transport.
        readerDriver = new ReadIDCardDriver(mContext, this, this, this, mManagerInfo, new SerialPortReader());
        initErrorMap();
    }

    /**
     * Returns -4 when the reader is not connected, 2 when power-on fails, or else the CardReader
     * result; an exception gives 0. Unlike writeIMSI it does not close the reader, so writeSimCard
     * can run a second step afterwards.
     */
    private int writeIMSItoUnicom(String imsi) {
        try {
            if (!mIsReaderConnected) {
                return -4;
            }

            if (!cardPowerOn()) {
                return 2;
            }

            CardReader cardReader = new CardReader(this);
            return cardReader.authenticateDefault(imsi);

        } catch (Exception e_read) {
            e_read.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the answer-to-reset as spaced hex and then resets the card. It returns "-2" for a
     * null answer or an I/O error, and the no-device code when not connected.
     */
    public String GetSIMATR() {
        String atrHex = null;
        if (!mIsReaderConnected) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        try {
            byte[] atrBytes = readerDriver.powerOnSim();
            if (atrBytes == null) {
                return "-2";
            }
            atrHex = HexUtil2.bytesToSpacedHex(atrBytes, 0, 0,atrBytes.length);
            readerDriver.resetCard();
            return atrHex;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "-2";
    }

    @Override
    public void cardPowerOff() {
        try {
            readerDriver.resetCard();
        } catch (IOException e) {
        }
    }

    @Override
    public boolean cardPowerOn() {
        try {
            byte[] atr = readerDriver.powerOnSim();
            return atr != null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The connected flag is cleared even when closing the driver throws.
     */
    public void closedReader() {
        try {
            readerDriver.close();
        } catch (Exception e_read) {
            e_read.printStackTrace();
        }
        mIsReaderConnected = false;
    }

    public boolean connectStatus() {
        // Reports connected only when the port is open and the driver has raised the state above 0
        // since the last read started. After registerReader and before any stateChanged call it
        // returns false.
        boolean v = this.mIsReaderConnected;
        if (v && (nowState == 0))
            v = false;
        return v;
    }

    public void enableAutoServer(boolean isAutoServer) {
        // Disabling stores a null address with port 0.
        if (!isAutoServer) {
            ServerSettings.getInstance().setServer(null, 0);
        } else {
            ServerSettings.getInstance().setServer("id.decodeserver.example", 6100);
        }
    }

    public String getAPIVersion() {
        return mManagerInfo.getProtocolVersion();
    }

    /**
     * Returns the package name as reported by the package manager, or null if the lookup fails.
     */
    public String getAppId() {
        String packageName = mContext.getPackageName();
        String appName = null;
        ApplicationInfo packInfo;
        try {
            packInfo = mContext.getPackageManager().getApplicationInfo(packageName, 0);
            appName = packInfo.packageName;
        } catch (PackageManager.NameNotFoundException e_read) {
            e_read.printStackTrace();
        }
        return appName;
    }

    public String getDeviceId() {
        return DeviceInfo.getDeviceId(mContext);
    }

    /**
     * Builds the config from the chip id bytes; if the read fails, the previous bytes are used.
     */
    public ReaderConfig getDeviceInfo() {
        SrLogger.info("getDeviceInfo");
        ReaderConfig config = new ReaderConfig();
        try {
            readerId = readerDriver.readChipId().getBytes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        config.buffer = readerId;
        config.flag = 3;
        return config;
    }

    public String getIDSerialNumber() {
        return mManagerInfo.getAppName();
    }

    public String getMsgIDInfo() {
        return readerDriver.getIdText();
    }

    public String getSN() {
        try {
            return readerDriver.readChipId();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSoftVersion() {
        return mManagerInfo.getSdkVersion();
    }

    public void idImage(byte[] face) {
        info.avatar = face;
    }

    /**
     * Replaces the current info with the driver's result. On success it posts what=0 with JSON
     * text when CommonUtil's JSON flag is set (readIDCardByJson sets it), or the card object
     * otherwise.
     */
    @Override
    public void idInfo(IdentityCardZ info) {
        this.info = info;
        if (info.resCode == 0) {
            if (this.mHandler != null) {
                if (CommonUtil.getInstance().isReturnJSON()) {
                    this.mHandler.obtainMessage(0, 0, 0, getMsgIDInfo()).sendToTarget();
                } else {
                    this.mHandler.obtainMessage(0, 0, 0, this.info).sendToTarget();
                }
            }
        } else {
            handlerError(info.resCode);
        }
    }

    /**
     * Keeps both the raw text bytes and their decoded string on the current info object.
     */
    public void idInfoText(byte[] textBytes) {
        info.originalBytes = textBytes;
        info.originalString = CardInfoCodec.toOriginalString(textBytes);
    }

    public void isAutoDServer(boolean isAutoDServer) {
        mManagerInfo.setAutoClose(false);
    }

    public void onNetDelayChange(long delta) {
    }

    /**
     * The finally block closes the reader on every path, including the early returns. Both the
     * missing connection and a failed power-on return the no-device code, and an exception returns
     * "-1".
     */
    public String queryImsi() {
        try {
            if (!mIsReaderConnected) {
                return ICCardInfo.RES_CARD_NO_DERVICE;
            }
            if (!cardPowerOn()) {
                return ICCardInfo.RES_CARD_NO_DERVICE;
            }
            CardReader cardReader = new CardReader(this);
            return cardReader.getCardNo();
        } catch (Exception e_read) {
            e_read.printStackTrace();
        } finally {
            closedReader();
        }
        return "-1";
    }

    public String queryPhoneNumber() {
        try {
            if (!mIsReaderConnected) {
                return ICCardInfo.RES_CARD_NO_DERVICE;
            }
            if (!cardPowerOn()) {
                return ICCardInfo.RES_CARD_NO_DERVICE;
            }
            CardReader cardReader = new CardReader(this);
            return cardReader.getSerialNumber();
        } catch (Exception e_read) {
            e_read.printStackTrace();
        } finally {
            closedReader();
        }
        return "-1";
    }

    public String queryUsimNo() {
        try {
            if (!mIsReaderConnected) {
                return ICCardInfo.RES_CARD_NO_DERVICE;
            }
            if (!cardPowerOn()) {
                return ICCardInfo.RES_CARD_NO_DERVICE;
            }
            CardReader cardReader = new CardReader(this);
            return cardReader.getSwappedData();
        } catch (Exception e_read) {
            e_read.printStackTrace();
        } finally {
            closedReader();
        }
        return "-1";
    }

    /**
     * CARDTYPE is "1" when reading the card number returns "-1" and "0" otherwise. retCode is
     * success only when the ICCID read does not return "-1". The reader is closed afterwards.
     */
    public ICCardInfo readCardInfo() {
        ICCardInfo cardInfo = new ICCardInfo();
        String retCode = ICCardInfo.RES_CARD_FAILED;
        try {
            if (!mIsReaderConnected) {
                cardInfo.retCode = ICCardInfo.RES_CARD_NO_DERVICE;
                return cardInfo;
            }
            if (!cardPowerOn()) {
                cardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
                return cardInfo;
            }
            CardReader cardReader = new CardReader(this);
            String CARDNODATA = cardReader.getCardNo();
            String ICCID = cardReader.getSwappedData();
            cardInfo.CARDTYPE = "-1".equalsIgnoreCase(CARDNODATA) ? "1" : "0";
            if ("-1".equalsIgnoreCase(ICCID)) {
                cardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
                cardInfo.ICCID = "";
            } else {
                cardInfo.retCode = ICCardInfo.RES_CARD_SUCCESS;
                cardInfo.ICCID = ICCID;
            }
            return cardInfo;
        } catch (Exception e_read) {
            e_read.printStackTrace();
            cardInfo.retCode = retCode;
        } finally {
            closedReader();
        }
        return cardInfo;
    }

    /**
     * Runs the whole read on the calling thread. A result counts as success only with resCode 0
     * and a photo; otherwise the last recorded error code is used, or -99 when none was recorded.
     */
    @Override
    public IdentityCardZ readCardSync() {
        this.readCard();
        if ((this.info.resCode == 0) && (this.info.avatar != null))
            return this.info;
        if (this.mErrorCode == 0)
            this.mErrorCode = -99;
        this.info.resCode = this.mErrorCode;
        return this.info;
    }

    /**
     * Powers the card off afterwards but leaves the reader open, unlike the query methods.
     */
    public String readICCID() {
        if (!mIsReaderConnected) {
            SrLogger.debugLocated(TAG, "未连接写卡器");
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String iccid = cardReader.readReversedId();
        cardPowerOff();
        return iccid;
    }

    /**
     * The JSON flag stays set after this call, so later success messages from any read also carry
     * JSON text.
     */
    public void readIDCardByJson() {
        CommonUtil.getInstance().setReturnJSON(true);
        readCard();
    }

    /**
     * Success is encoded by CardInfoCodec. Failure becomes {"result":code,"message":"code text"}:
     * code -4 gives the message "-4 " followed by the mapped text, or "-4 null" when unmapped. A
     * JSONException leaves an empty string.
     */
    public String readIDCardByJsonSync() {
        this.readCard();
        String result;
        if ((this.info.resCode == 0) && (this.info.avatar != null)) {
            result = CardInfoCodec.encode(info);
        } else {
            if (this.mErrorCode == 0)
                this.mErrorCode = -99;
            this.info.resCode = this.mErrorCode;
            JSONObject result_json = new JSONObject();
            result = "";
            try {
                result_json.put("result", this.info.resCode);
                result_json.put("message", this.info.resCode + " " + this.errorMap.get(this.info.resCode));
                result = result_json.toString();
            } catch (JSONException localJSONException) {
            }
        }
        return result;
    }

    public String readIMSI() {
        if (!mIsReaderConnected) {
            SrLogger.debugLocated(TAG, "未连接写卡器");
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String iccid = cardReader.readCardSerialNumber();
        cardPowerOff();
        return iccid;
    }

    /**
     * Tries three reads in turn and falls back to the next one while the result is still "-1".
     */
    public String readMobileCardAllInfo() {
        if (!mIsReaderConnected) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String ownerInfo = cardReader.readOwnerInfo();
        String ret = "-1";
        if (ownerInfo.equals(ret))
            ownerInfo = cardReader.readTransactionData();
        if (ownerInfo.equals(ret)) {
            ownerInfo = cardReader.readAppData();
        }
        cardPowerOff();
        return ownerInfo;
    }

    public String readMobileCardInfo() {
        if (!mIsReaderConnected) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String cardStatus = cardReader.readCardStatus();
        cardPowerOff();
        return cardStatus;
    }

    public String readMobileICCardSN() {
        if (!mIsReaderConnected) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String cardid = cardReader.readCardId();
        cardPowerOff();
        return cardid;
    }

    /**
     * Copies the ICCID bytes into buf from index 0, so buf must hold the whole ICCID. It returns 1
     * for CARDTYPE "1", 0 for "0", and -1 when retCode is not "0" or on an exception.
     */
    @Override
    public int readSimICCID(byte[] buf) {
        try {
            ICCardInfo cardInfo = readCardInfo();
            if (cardInfo.retCode.equals("0")) {
                if (cardInfo.CARDTYPE.equals("1")) {
                    byte[] iccid = cardInfo.ICCID.getBytes();
                    System.arraycopy(iccid, 0, buf, 0, iccid.length);
                    return 1;
                } else if (cardInfo.CARDTYPE.equals("0")) {
                    byte[] iccid = cardInfo.ICCID.getBytes();
                    System.arraycopy(iccid, 0, buf, 0, iccid.length);
                    return 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Joins the two values with '&', for example IMSI "A" and MSISDN "B" give "A&B".
     */
    public String readSimIMSIAndMSGNumber() {
        if (!mIsReaderConnected) {
            SrLogger.debugLocated(TAG, "未连接写卡器");
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String IMSI = cardReader.readCardSerialNumber();
        String MSISDN = cardReader.readCardNumber();
        cardPowerOff();
        return IMSI + "&" + MSISDN;
    }

    /**
     * Only driver code 0 marks the reader as connected.
     */
    @Override
    public boolean registerReader(String serialPort, int baudRate) {
        int errorCode = readerDriver.openReader(serialPort, baudRate);
        mIsReaderConnected = (errorCode == 0);
        SrLogger.info("串口注册结果:" + mIsReaderConnected);
        return mIsReaderConnected;
    }

    /**
     * Hashes the device id and description as they stand now together with the key, so the device
     * id set in the constructor is included.
     */
    public void setAppSecretKey(String key) {
        mManagerInfo.setExtra(DeviceInfo.sha1(mManagerInfo.getDeviceId() + mManagerInfo.getDescription() + key));
    }

    public void setDecodeServerListener(IDecodeIDServerListener serverListener) {
        readerDriver.setServerListener(serverListener);
    }

    /**
     * Writes the driver's failure threshold directly.
     */
    public void setMaxTryCount(int max) {
        readerDriver.failThreshold = max;
    }

    @Override
    public void stateChanged(int state) {
        if (state <= nowState)
            return;
        this.nowState = state;
    }

    @Override
    public byte[] transmitCard(byte[] bytesC) {
        try {
            byte[] bytesR = readerDriver.transmitCard(bytesC);
            return bytesR;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean tryAgain(int times) {
        boolean v = times <= 4;
        return v;
    }

    /**
     * Uses the same result codes as writeIMSItoUnicom, but closes the reader in finally, so
     * registerReader is needed before the next call.
     */
    public int writeIMSI(String imsi) {
        try {
            if (!mIsReaderConnected) {
                return -4;
            }

            if (!cardPowerOn()) {
                return 2;
            }

            CardReader cardReader = new CardReader(this);
            return cardReader.authenticateDefault(imsi);
        } catch (Exception e_read) {
            e_read.printStackTrace();
        } finally {
            closedReader();
        }
        return 0;
    }

    /**
     * Returns the CardReader result, -4 without a connection, 2 when power-on fails, or 0 on an
     * exception, and closes the reader in every case.
     */
    public int writeMSGNumber(String number, byte type) {
        try {
            if (!mIsReaderConnected) {
                return -4;
            }

            if (!cardPowerOn()) {
                return 2;
            }

            CardReader cardReader = new CardReader(this);
            return cardReader.verifyCode(number, type);
        } catch (Exception e_read) {
            e_read.printStackTrace();
        } finally {
            closedReader();
        }
        return 0;
    }

    /**
     * This method and the other pwd-based methods below share one pattern: power on, make one
     * CardReader call, power off, and keep the reader open.
     */
    public String writeMobileCard(String pwd) {
        if (!mIsReaderConnected) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String status = cardReader.readRecordSection(pwd);
        cardPowerOff();
        return status;
    }

    public String writeMobileCardGuizhou(String pwd) {
        if (!mIsReaderConnected) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String status = cardReader.readBalanceRecord(pwd);
        cardPowerOff();
        return status;
    }

    public String writeMobileCardJSQG(String pwd) {
        if (!mIsReaderConnected) {
            SrLogger.debugLocated(TAG, "未连接写卡器");
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String status = cardReader.readVerifiedData(pwd);
        cardPowerOff();
        return status;
    }

    public String writeMobileCardJiangsu(String pwd) {
        if (!mIsReaderConnected) {
            SrLogger.debugLocated(TAG, "未连接写卡器");
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String status = cardReader.verifyMacAndGet(pwd);
        cardPowerOff();
        return status;
    }

    public String writeMobileCardSicuan(String pwd) {
        if (!mIsReaderConnected) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String status = cardReader.readAmount(pwd);
        cardPowerOff();
        return status;
    }

    /**
     * A status of "0" is returned as it is; otherwise the second field after splitting on "||" is
     * returned, for example "5||err" gives "err". Any exception, including a status without "||",
     * gives "-3". The reader is closed afterwards.
     */
    public String writeScaleCard(String serviceserial, String cardmac, String carddata, String reqcnt) {
        String RETURN_TRUE = "0";
        try {
            if (!mIsReaderConnected) {
                return ICCardInfo.RES_CARD_NO_DERVICE;
            }

            if (!cardPowerOn()) {
                return ICCardInfo.RES_CARD_FAILED;
            }

            CardReader cardReader = new CardReader(this);
            String status = cardReader.checkAuth(serviceserial, cardmac, carddata, reqcnt);
            SrLogger.debug("DEBUG", "" + status);
            if (RETURN_TRUE.equals(status)) {
                return RETURN_TRUE;
            } else {
                return status.split("\\|\\|")[1];
            }
        } catch (Exception e_read) {
            e_read.printStackTrace();
            return "-3";
        } finally {
            closedReader();
        }
    }

    @Override
    public boolean writeSimCard(String imsi, String msgnumber) {
        int result = writeIMSItoUnicom(imsi);
        if (result != 1)
            return false;
        result = writeMSGNumber(msgnumber, (byte) 0);
        if (result != 1)
            return false;
        return true;
    }
}
