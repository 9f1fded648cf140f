/*
 * Wraps an identity-card and SIM-card reader that is reached either through a serial-port driver
 * (chosen once by device model in initReader) or through an OTG driver, and forwards every call to
 * whichever one is active. Identity reads go through readCard or readIDByIntegrated, and their
 * outcome is posted to the Handler, either as an IdentityCardZ or JSON text on success or as an
 * error code with text from errorMap. SIM operations depend on registerOTGCard having set
 * mIsReaderConnected, then power the card and hand this object to CardReader as its APDU channel.
 * Most SIM queries call closedReader afterwards, so the reader must be registered again before the
 * next one.
 */
package sunrise.otg;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import apdu.Apdu;

import com.renletro.icardreader.model.ICCardInfo;
import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.manager.ReaderManager;
import com.renletro.reader.IDecodeIDServerListener;
import com.renletro.reader.serialport.SerialPortReader;

import idcard.ReaderConfig;

import firmware.FirmwareCallback;

import slot.CardSlotType;

import idcard.reader.CardInfoCodec;
import idcard.reader.HexUtil2;
import idcard.reader.IdCardParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.DeviceInfo;
import app.auth.EmptyChecker;
import app.auth.IdInfoListener;
import app.auth.OtgReaderDriver;
import app.auth.ReadIDCardDriver;
import app.auth.ReaderRequest;
import app.auth.RetryPolicy;
import app.auth.ServerInfo;
import app.auth.ServerSettings;
import app.auth.SrLogger;
import app.auth.StateListener;

import app.card2.CardPowerChannel;
import app.card2.CardReader;

import sunrise.api.CommonUtil;

/**
 * The class implements the state, ID-info, retry and card-channel interfaces itself, because the
 * constructor passes this same object to both drivers, which call back into stateChanged, idInfo,
 * tryAgain and transmitCard.
 */
public class SRotgCardReader implements ISRotgCardReader, StateListener, IdInfoListener, RetryPolicy, CardPowerChannel {

    private final static String TAG = "SRotgCardReader";
    private String server_ip;
    private int server_port;
    /**
     * Shared reader configuration passed to both drivers; registerOTGCard stores the reader serial
     * or name in its filter, and isIntegrated later reads that filter.
     */
    private ReaderRequest mManagerInfo; //控制类
    private OtgReaderDriver otgReader;
    private ReadIDCardDriver readerDriver;
    /**
     * The current read result; readCard and readIDByIntegrated replace it with a fresh object, and
     * the driver callbacks (idImage, idInfoText, idInfo) fill it in.
     */
    private IdentityCardZ info;
    private Handler mHandler;
    private Context mContext;
    /**
     * Starts as a 16-byte array; getDeviceInfo replaces it with the bytes of the reader id string
     * and keeps the old value when that read throws IOException.
     */
    private byte[] readerId = new byte[16];
    /**
     * Set by every handlerError call and never reset, so the sync readers may see a code left over
     * from an earlier failure.
     */
    private int mErrorCode;
    private String hardwareVersion = "";
    /**
     * 错误码对应的信息
     */
    private Map<Integer, String> errorMap = null;
    private String idCode = "";
    private String idName = "";
    /**
     * True only after registerOTGCard succeeds; closedReader sets it back to false.
     */
    private boolean mIsReaderConnected; //读卡器是否连接

    /**
     * Decided once in initReader; every method that branches between readerDriver and otgReader
     * relies on it.
     */
    private boolean isSerialPort = false;
    /**
     * Default read timeout in milliseconds, used by the no-argument readCard.
     */
    private long mTimeOut = 30000;
    private SerialPortReader mSerialPortReader = null;

    @Override
    public void readCard() {
        // Delegates with the 30000 ms default.
        readCard(mTimeOut);
    }

    /**
     * Clears both the pending queue and the server list before adding the single entry, so the
     * call replaces earlier servers rather than adding to them.
     */
    public void setTheServer(String ip,int port){
        mManagerInfo.clearCardQueue();
        mManagerInfo.clearCardList();
        mManagerInfo.addCard(new ServerInfo().setAddress(ip).setPort(port));
    }

    public void readCard(int second){
        // Converts seconds to milliseconds in int arithmetic before widening to long; for example
        // 30 becomes 30000.
        readCard((long) (second * 1000));
    }
    @Override
    public void setTheServer(String ip1,int port1,String ip2,int port2){
        mManagerInfo.clearCardQueue();
        mManagerInfo.clearCardList();
        mManagerInfo.addCard(new ServerInfo().setAddress(ip1).setPort(port1));
        mManagerInfo.addCard(new ServerInfo().setAddress(ip2).setPort(port2));
    }
    /**
     * Runs one identity read and stores the result in info; nothing is returned, and callers
     * inspect info or mErrorCode after the call.
     */
    private void readCard(long msTimeout) {
        CommonUtil.getInstance().setFileLog(false);
        SrLogger.info("readCard:" + msTimeout);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
        String string = dateFormat.format(new Date());
        // A fresh result object is made before the driver starts, so the image and text callbacks
        // write into this read's result.
        info = new IdentityCardZ();
        try {
            mManagerInfo.setRetryCount(2);
            // Resetting nowState makes connectStatus report false until the driver reports a
            // higher state through stateChanged during this read.
            nowState = 0;

            int res = 0;
            if(isSerialPort){
                // Serial path: the driver does the whole read and only a status code comes back
                // here.
                res = readerDriver.readWithTimeout(msTimeout);
            }else {
                //普通读二代证
                if (isIntegrated()) {
                    // readIDByIntegrated dispatches its own result through idInfo; its code is
                    // copied into res so a failure is also reported below.
                    readIDByIntegrated();
                    res = info.resCode;
                } else {
                    res = otgReader.openCard(msTimeout);
                    // For these two open-card codes the reader is marked disconnected and
                    // power-cycled by writing disable, then enable, to a sysfs GPIO control file;
                    // the sleeps give the hardware time to switch off and to restart.
                    if(res==-10104 || res==-10113){
                        mIsReaderConnected = false;
                        SrLogger.infoLocated(TAG, "(telpo)执行硬重启-start");
                        try{
                            Runtime.getRuntime().exec(new String[]{"sh", "-c", "echo disable > /sys/class/gpio-ctrl/print_pow/ctrl"}).waitFor();//关读卡器电源
                            Thread.sleep(500);
                            Runtime.getRuntime().exec(new String[]{"sh", "-c", "echo enable > /sys/class/gpio-ctrl/print_pow/ctrl"}).waitFor();//开读卡器电源
                            Thread.sleep(1500);
                        }catch (Exception e){
                            SrLogger.errorWithThrowable(TAG, e);
                        }
                        SrLogger.infoLocated(TAG, "(telpo)执行硬重启-end");
                    }
                }
            }
            // Any non-zero code is reported through the Handler and also stored on info, so sync
            // callers see it.
            if (res != 0) {
                handlerError(res);
                info.resCode=res;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the driver is mapped to -4.
            handlerError(-4);
            info.resCode=-4;
        }

    }

    /**
     * Order matters: mManagerInfo must be set before initReader, because both drivers are built
     * with it.
     */
    public SRotgCardReader(Handler mHandler, Context mContext) {
        this.mHandler = mHandler;
        this.mContext = mContext;
        // Reuses the configuration held by ReaderManager when there is one; otherwise a new
        // default request is used.
        mManagerInfo = ReaderManager.getInstance().getConfig();
        if(mManagerInfo==null) {
            mManagerInfo = new ReaderRequest();
        }
        mManagerInfo.setDeviceId(getAppId());
        mManagerInfo.setSequenceNo(DeviceInfo.INSTANCE.getAppName(mContext));
        initReader();
        ReaderManager.getInstance(mContext);
    }

    /**
     * 错误码异常的处理方式
     *
     * @param code
     */
    private void handlerError(int code) {

        try {
            mErrorCode = code;
            String msg = errorMap.get(code);

            if (mHandler != null) {
                mHandler.obtainMessage(code, code, code, msg).sendToTarget();
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            SrLogger.error("读身份证失败: " + code);
        }

    }

    /**
     * Posts a message whose what, arg1 and arg2 all carry res; nothing is sent when there is no
     * Handler.
     */
    private void handlerMessage(int res, Object msg) {
        if (mHandler != null) {
            mHandler.obtainMessage(res, res, res, msg).sendToTarget();
        }
    }

    private void initErrorMap() {
        errorMap = DeviceInfo.getErrorMap();
    }

    /**
     * 初始化固件SDK
     */
    private void initReader() {
        String model = Build.MODEL.toUpperCase();
        if (model.equals("TPS580M") || model.equals("HDX056") || model.equals("X960_6762_66_P") || model.equals("U202") || model.equals("ST213-B")) {
            mSerialPortReader = new SerialPortReader();
            isSerialPort = true;
            readerDriver = new ReadIDCardDriver(mContext,this,this,this,mManagerInfo,mSerialPortReader);
        }else {
            isSerialPort = false;
        }
        otgReader = new OtgReaderDriver(mContext, this, this, this, mManagerInfo);
        initErrorMap();
    }


    /**
     * 序列号中的年份不低于2019且倒数第五位不小于5时，使用集成方式读卡
     * @return
     */
    private boolean isIntegrated() {

        boolean isInte = false;
        try {
            String sn = mManagerInfo.getFilter();
            if (EmptyChecker.isEmpty2(sn) || sn.length() < 5)
                return false;
            SrLogger.info(sn);
            String y = sn.substring(3, 7);
            if (EmptyChecker.isEmpty2(y))
                return false;
            if (Integer.valueOf(y) < 2019)
                return false;
            char[] chars = sn.toCharArray();
            String state = String.valueOf(chars[sn.length() - 5]);
            isInte = Integer.valueOf(state) >= 5;
        } catch (Exception e) {
            SrLogger.errorLocated(TAG,"isIntegrated err",e);
        }
        return isInte;
    }

    /**
     * 集成方式读取二代证
     * 注意字符集编码
     */
    private IdentityCardZ readIDByIntegrated() {
        CommonUtil.getInstance().setFileLog(false);
        Apdu apdu = null;
        if(isSerialPort){
            apdu = mSerialPortReader.transCmd(new Apdu().setCla((byte) 0x93).setIns((byte) 0x00));
        }else {
            apdu = otgReader.sendApdu(new Apdu().setCla((byte) 0x93).setIns((byte) 0x00));
        }
        // info is replaced after the first APDU, so the object the caller previously held is not
        // modified.
        info = new IdentityCardZ();
        try {
            if (apdu == null || apdu.getData() == null) {
                info.resCode = -10131;
                return info;
            }
            if (apdu.getStatus() != 0x00) {
                info.resCode = -10133;
                return info;
            }
            if (apdu.getCla() != (byte) 0x93) {
                info.resCode = -10132;
                return info;
            }
            // From here on, info is the parser's object, so the DN and result code are written
            // onto the parsed card.
            info = IdCardParser.parseIdCard(apdu.getData());
            if(isSerialPort){
                apdu = mSerialPortReader.transCmd(new Apdu().setCla((byte) 0x95).setIns((byte) 0x00).setP1((byte) 0x95));
            }else {
                apdu = otgReader.sendApdu(new Apdu().setCla((byte) 0x95).setIns((byte) 0x00).setP1((byte) 0x95));
            }
            if (apdu == null || apdu.getData() == null) {
                info.resCode = -10134;
            } else if (apdu.getStatus() != 0x00) {
                info.resCode = -10136;
            } else if (apdu.getCla() != (byte) 0x95) {
                info.resCode = -10135;
            } else {
                String dn = HexUtil2.bytesToSpacedHex(apdu.getData(), 0, 0, apdu.getData().length);
                if (!EmptyChecker.isEmpty2(dn)) {
                    // Drops the last four characters of the hex text before storing it as the DN.
                    dn = dn.substring(0, dn.length() - 4);
                    info.dn = dn;
                }
            }
            //DN读取结果不影响身份证信息的返回码
            info.resCode = 0;
        } catch (Exception e) {
            SrLogger.errorLocated(TAG,"readIDByIntegrated e", e);
            // A parser or transport exception becomes -99, and the finally block then reports it
            // as a failure.
            info.resCode = -99;
        } finally {
            //如果是透传串口，需要返回字符集
            if (info.resCode == 0) {
                if(isSerialPort){
                    readerDriver.setIdText(CardInfoCodec.encode(info));
                    idInfo(info);
                }else {
                    //读取原始字节集
                    setMsgIDInfo(CardInfoCodec.encode(info));
                    idInfo(info);
                }
            } else {
                try {
                    //给值去显示(app自己处理)
                    JSONObject obj = new JSONObject();
                    obj.put("result", info.resCode);
                    String json = obj.toString();
                    setMsgIDInfo(json);
                } catch (JSONException e) {

                } finally {
                    idInfo(info);
                }
            }
        }
        return info;
    }

    /**
     * 赋初值
     * @param msgIDInfo
     */
    private void setMsgIDInfo(String msgIDInfo){
        if(otgReader != null){
            otgReader.setCardNo(msgIDInfo);
        }
    }

    /**
     * 写入IMSI和短信中心号码，都成功时返回true
     *
     * @return
     */
    @Override
    public boolean writeSimCard(String IMSI, String MsgNumber) {

        int state = writeIMSItoUnicom(IMSI);
        if (state != 1) { //如果IMSI封装失败直接返回false
            return false;
        }
        state = writeMSGNumber(MsgNumber, (byte) 0); //这里先写死0打开
        return state == 1;
    }

    /**
     * Returns -4 when the reader is not registered, 2 when the card does not power on, and 0 on an
     * exception; otherwise it returns the CardReader result. Unlike writeIMSI, it leaves the
     * reader open.
     */
    private int writeIMSItoUnicom(String imsi) {

        try {
            if (!mIsReaderConnected) {
                return -4;
            }
            if (!cardPowerOn()) {
                return 2;
            }
            CardReader cardApi = new CardReader(this);
            int nResult = cardApi.authenticateDefault(imsi);
            return nResult;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    //若返回-2，则说明读取数据失败
    public String GetSIMATR() {

        // Registers the reader itself, so it works without an earlier registerOTGCard call.
        if (!registerOTGCard()) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        try {
            String e1 = "-2";
            if (isSerialPort) {
                byte[] data = readerDriver.powerOnSim();
                // A null reply leaves the result at "-2".
                if (data != null) {
                    e1 = HexUtil2.bytesToSpacedHex(data, 0, 0, data.length);
                }
                // The card is reset or the session ended once the answer has been read, leaving
                // the card unpowered.
                readerDriver.resetCard();
            } else {
                byte[] data = otgReader.readCardData();
                e1 = HexUtil2.bytesToSpacedHex(data, 0, 0, data.length);
                otgReader.endSession();
            }
            return e1;
        } catch (IOException e) {
            e.printStackTrace();
            return "-2";
        }
    }

    @Override
    public void cardPowerOff() {

        try {
            if (isSerialPort){
                readerDriver.resetCard();
            }else {
                otgReader.endSession();
            }
        } catch (IOException e) {
            ;
        }
    }

    @Override
    public boolean cardPowerOn() {

        try {
            if (isSerialPort){
                return readerDriver.powerOnSim() == null ? false : true;
            }else {
                return otgReader.readCardData() == null ? false : true;
            }

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void closedReader() {
        try {
            if (isSerialPort){
                readerDriver.close();
            }else {
                otgReader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when close throws, so later SIM calls return the no-device code until
        // registerOTGCard runs again.
        mIsReaderConnected = false;
    }

    public void configICCardType(CardSlotType npCardType) {
        otgReader.setSlot(npCardType);
    }

    /**
     * Highest state reported by the driver during the current read; readCard resets it to 0 and
     * stateChanged only raises it.
     */
    private int nowState;
    public boolean connectStatus() {

        // True only when the reader is registered and the current read has reported a state above
        // zero.
        return mIsReaderConnected?(nowState==0?false:true):mIsReaderConnected;
    }

    /**
     * 设置是否启用自动解码服务器
     *
     * @param auto
     */
    public void enableAutoServer(boolean auto) {
        // Passing false clears the global decode server to null and port 0; passing true installs
        // the fixed address on port 6100.
        if (!auto) {
            ServerSettings.getInstance().setServer(null, 0);
        } else {
            String address = "decode-server.example";
            int port = 6100;
            ServerSettings.getInstance().setServer(address, port);
        }
    }

    public String getAPIVersion() {
        return mManagerInfo.getProtocolVersion();
    }

    public String getAppId() {
        // Returns the package name as read back through PackageManager, or null when the lookup
        // throws NameNotFoundException.
        String appId = null;
        String packageName = mContext.getPackageName();
        try {
            appId = mContext.getPackageManager().getApplicationInfo(packageName, 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appId;

    }

    public ReaderConfig getDeviceInfo() {

        SrLogger.info("getDeviceInfo");
        ReaderConfig readerConfig = new ReaderConfig();
        try {
            if (isSerialPort){
                readerId = readerDriver.readChipId().getBytes();
            }else {
                readerId = otgReader.readCardId().getBytes();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        readerConfig.buffer = readerId;
        // Always reports flag 3, with the reader id bytes in buffer.
        readerConfig.flag = 3;
        return readerConfig;
    }

    public String getHardwareVersion() {

        try {
            // OTG driver only; any exception gives an empty string.
            return otgReader.readCardNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取设备序列号
     *
     * @return
     */
    public String getIDSerialNumber() {
        return mManagerInfo.getAppName();
    }

    /**
     * 最近一次读取成功的数据
     *
     * @return
     */
    public String getMsgIDInfo() {
        // Returns the text stored by the last read on the active driver; readIDByIntegrated and
        // setMsgIDInfo keep it up to date.
        if (isSerialPort){
            return readerDriver.getIdText();
        }
        return otgReader.getCardNo();
    }

    public double getPowerValue() {
        try {
            // Returns -1 when the driver throws IOException.
            return otgReader.readBalance();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public String getSN() {
        try {
            if(isSerialPort){
                return readerDriver.readChipId();
            }
            // Returns null on IOException.
            return otgReader.readCardId();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getSoftVersion() {
        return mManagerInfo.getSdkVersion();
    }

    public void idImage(byte[] data) {
        // Driver callback; it writes into the current info, so it only makes sense during a read
        // started by readCard.
        info.avatar = data;
    }

    /**
     * 分发读卡结果
     *
     * @param info
     */
    @Override
    public void idInfo(IdentityCardZ info) {
        this.info = info;
        if (info.resCode == 0) {
            idCode = info.cardNo;
            idName = info.name;
            if (mHandler != null) {
                if (CommonUtil.getInstance().isReturnJSON()) {
                    mHandler.obtainMessage(0, 0, 0, getMsgIDInfo()).sendToTarget();
                } else
                    mHandler.obtainMessage(0, 0, 0, this.info).sendToTarget();
            }
        } else {
            handlerError(info.resCode);
        }
    }

    /**
     * Keeps the raw bytes and their decoded string on the current result.
     */
    public void idInfoText(byte[] info) {
        this.info.originalBytes = info;
        //解析
        this.info.originalString = CardInfoCodec.toOriginalString(info);
    }

    public void isAutoDServer(boolean auto) { //强制设置为false
        // The argument is ignored; auto close is always turned off.
        mManagerInfo.setAutoClose(false);
    }

    public void onNetDelayChange(long l) {
    }

    /**
     * 检查读卡器是否处于关闭状态，
     * 如果是则打开
     *
     * @return
     */
    public boolean openID() {
        Apdu apdu = new Apdu().setCla((byte) 0x90).setIns((byte) 0x00);
        try {
            try {
                apdu = otgReader.sendApdu(apdu);
            } catch (Exception e) {
                SrLogger.errorLocated("SRotgCardReader", "openid exc", e);
            }
            if (apdu == null) {
                SrLogger.errorLocated(TAG, "openid null");
                return false;
            } else {

                byte[] need = apdu.getBytes();
                if (need.length >= 7) {
                    if (apdu.getStatus() == 0) {

                        apdu.setCla((byte) 0x91).setIns((byte) 0x00);
                        otgReader.sendApdu(apdu);
                        return true;

                    } else if (apdu.getStatus() == 1) {
                        return false;
                    } else {
                        String a = HexUtil2.bytesToSpacedHex(apdu.getBytes(), 0, 0, apdu.getBytes().length);
                        SrLogger.errorLocated("SRotgCardReader", "openid status error: " + a);
                        return false;
                    }
                } else {
                    String a = HexUtil2.bytesToSpacedHex(apdu.getBytes(), 0, 0, apdu.getBytes().length);
                    SrLogger.errorLocated("SRotgCardReader", "openid error length : " + a);
                    return false;
                }
            }
        } catch (Exception e) {
            SrLogger.errorLocated("SRotgCardReader", "openid Exception: " + e.getMessage());
        }
        return false;
    }

    /**
     * Returns the no-device code when the reader is unregistered or the card does not power on,
     * "-1" on an exception, and otherwise the CardReader value. The finally block always closes
     * the reader.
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
            String imsi = cardReader.getCardNo();
            return imsi;
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        } finally {
            closedReader();
        }

    }

    /**
     * Same guard, error and close pattern as queryImsi, returning CardReader's serial number
     * instead.
     */
    public String queryPhoneNumber() {

        try {
            if (!mIsReaderConnected) {
                return ICCardInfo.RES_CARD_NO_DERVICE;
            }
            if (!cardPowerOn()) {
                return ICCardInfo.RES_CARD_NO_DERVICE;
            }
            CardReader cardReader = new CardReader(this);
            String number = cardReader.getSerialNumber();
            return number;
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        } finally {
            closedReader();
        }
    }

    /**
     * 人话：查询USIM编号：ICCID
     * @return
     */
    public String queryUsimNo() {

        try {
            if (!mIsReaderConnected) {
                return ICCardInfo.RES_CARD_NO_DERVICE;
            }
            if (!cardPowerOn()) {
                return ICCardInfo.RES_CARD_NO_DERVICE;
            }
            CardReader cardReader = new CardReader(this);
            String data = cardReader.getSwappedData();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        } finally {
            closedReader();
        }
    }

    /**
     * 读卡信息
     * @return
     */
    public ICCardInfo readCardInfo() {

        ICCardInfo iCCardInfo = new ICCardInfo();
        try {
            if (!mIsReaderConnected) {
                iCCardInfo.retCode = ICCardInfo.RES_CARD_NO_DERVICE;
                return iCCardInfo;
            }
            if (!cardPowerOn()) {
                iCCardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
                return iCCardInfo;
            }
            CardReader cardReader = new CardReader(this);
            String imsi = cardReader.getCardNo();
            String data = cardReader.getSwappedData();
            iCCardInfo.CARDTYPE = "-1".equalsIgnoreCase(imsi) ? "1" : "0";
            if ("-1".equalsIgnoreCase(data)) {
                iCCardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
                iCCardInfo.ICCID = "";
            } else {
                iCCardInfo.retCode = ICCardInfo.RES_CARD_SUCCESS;
                iCCardInfo.ICCID = data;
            }
            return iCCardInfo;
        } catch (Exception e) {
            e.printStackTrace();
            iCCardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
            return iCCardInfo;
        } finally {
            closedReader();
        }
    }

    @Override
    public IdentityCardZ readCardSync() {
        if(isIntegrated()){
            return readIDByIntegrated();
        }
        readCard();
        if (info.resCode == 0 && info.avatar != null) {

        } else {
            if (mErrorCode == 0) {
                mErrorCode = -99;
            }
            info.resCode = mErrorCode;
        }

        return info;

    }

    /**
     * 人话：读取ICCID
     * @return
     */
    public String readICCID() {

        if (!mIsReaderConnected) {
            SrLogger.errorLocated(TAG, "未连接写卡器");
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        try {
            CardReader cardReader = new CardReader(this);
            String readReversedId = cardReader.readReversedId();
            cardPowerOff();
            return readReversedId;
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * 异步读取方法
     */
    public void readIDCardByJson() {
        // Asynchronous JSON read: an unregistered reader gets one registration attempt after a 1 s
        // pause, and failure is reported as -10102.
        SrLogger.infoLocated(TAG, "设备连接状态：" + mIsReaderConnected);
        if (!mIsReaderConnected) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            boolean b = registerOTGCard();
            if (!b) {
                handlerError(-10102);
                return;
            }
        }
        // This flag stays set on the shared CommonUtil, so later successful reads through idInfo
        // also post JSON text.
        CommonUtil.getInstance().setReturnJSON(true);
        //集成方式去读取
        if(isIntegrated()){
            readIDByIntegrated();
        }else {
            readCard();
        }

    }

    /**
     * Runs the read on the calling thread and returns text instead of posting it. Success, defined
     * as code 0 with an avatar, returns the encoded card. Failure returns JSON with "result" and a
     * "message" made of the code, a space and its errorMap text; for example code -4 gives "-4 "
     * plus the mapped text.
     */
    public String readIDCardByJsonSync() {

        if(isIntegrated()){
            readIDByIntegrated();
        }else {
            readCard();
        }
        String json = "";
        if (info.resCode == 0 && info.avatar != null) {

            json = CardInfoCodec.encode(info);
        } else {
            if (mErrorCode == 0) {
                mErrorCode = -99;
            }
            info.resCode = mErrorCode;
            JSONObject object = new JSONObject();
            try {
                object.put("result", info.resCode);
                object.put("message", info.resCode+" "+errorMap.get(info.resCode));
                json = object.toString();
            } catch (JSONException e1) {

            }
        }
        return json;
    }

    /**
     * OTG-only DN read with CLA 0x95. The reply must be at least 7 bytes with status 0, and the
     * data hex has its last four characters dropped, as in readIDByIntegrated. Every failure
     * returns an empty string after logging it.
     */
    public String readIDCardDN() {
        String data = "";
        try {
            Apdu apdu = otgReader.sendApdu(new Apdu().setCla((byte) 0x95).setIns((byte) 0x00));
            byte[] bytes = apdu.getBytes();
            if (apdu.getBytes() == null) {
                SrLogger.errorLocated(TAG, "readIDCardDN null");
                return data;
            }
            if (bytes.length < 7) {
                SrLogger.errorLocated(TAG, "readIDCardDN error length : " +
                        HexUtil2.bytesToSpacedHex(bytes, 0, 0, bytes.length));
                return data;
            }
            if (apdu.getStatus() == 0) {
                data = HexUtil2.bytesToSpacedHex(apdu.getData(), 0, 0, apdu.getData().length);

                if (!EmptyChecker.isEmpty2(data)) {
                    data = data.substring(0, data.length() - 4);
                }
                return data;
            }
            SrLogger.errorLocated(TAG, "readIDCardDN status error: " +
                    HexUtil2.bytesToSpacedHex(bytes, 0, 0, bytes.length));
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "readIDCardDN Exception: " + e.getMessage());
        }
        return data;
    }

    /**
     * 人话：读取IMSI
     *
     * @return
     */
    public String readIMSI() {

        if (!mIsReaderConnected) {
            SrLogger.errorLocated(TAG, "未连接写卡器");
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        try {
            CardReader cardReader = new CardReader(this);
            String cardSerialNumber = cardReader.readCardSerialNumber();
            cardPowerOff();
            return cardSerialNumber;
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Tries three reads in turn, moving to the next one only when the previous returns "-1", and
     * returns the first other value or the last "-1".
     */
    public String readMobileCardAllInfo() {
        if (!mIsReaderConnected) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        try {
            CardReader cardReader = new CardReader(this);
            String s = cardReader.readOwnerInfo();
            if (s.equals("-1")) {
                s = cardReader.readTransactionData();
            }
            if (s.equals("-1")) {
                s = cardReader.readAppData();
            }
            cardPowerOff();
            return s;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 人话：读取卡状态信息
     * @return
     */
    public String readMobileCardInfo() {

        if (!mIsReaderConnected) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        try {
            CardReader cardReader = new CardReader(this);
            String state = cardReader.readCardStatus();
            cardPowerOff();
            return state;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 人话：读取ICCID
     * @return
     */
    public String readMobileICCardSN() {

        if (!mIsReaderConnected) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        try {
            CardReader cardReader = new CardReader(this);
            String cardId = cardReader.readCardId();
            cardPowerOff();
            return cardId;
        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * 读卡器直接读出SIM卡ICCID
     *
     * @param bytes 用于返回ICCID
     * @return 0 :移动或联通卡 , 1: 电信或4G卡 其他为不成功
     */
    @Override
    public int readSimICCID(byte[] bytes) {

        try {
            ICCardInfo info = readCardInfo();
            if (info.retCode.equals("0")) {
                if (info.CARDTYPE.equals("1")) {
                    //iccid 利用bytes来传递
                    byte[] b = info.ICCID.getBytes();
                    System.arraycopy(b, 0, bytes, 0, b.length);
                    return 1;
                } else if (info.CARDTYPE.equals("0")) {
                    byte[] b = info.ICCID.getBytes();
                    System.arraycopy(b, 0, bytes, 0, b.length);
                    return 0;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns the two CardReader values joined by "&", for example "A&B", with the usual no-device
     * and "-2" guards.
     */
    public String readSimIMSIAndMSGNumber() {

        if (!mIsReaderConnected) {
            SrLogger.errorLocated(TAG, "未连接写卡器");
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        try {
            CardReader cardReader = new CardReader(this);
            String cardSerialNumber = cardReader.readCardSerialNumber();
            String cardNumber = cardReader.readCardNumber();
            cardPowerOff();
            return cardSerialNumber + "&" + cardNumber;
        } catch (Exception e) {
            throw e;
        }

    }

    @Override
    public boolean registerOTGCard() {

        boolean result = true;
        if (isSerialPort) {
            // One serial model finds its module through SerialPortReader; the other serial models
            // open readerDriver and need a return of 0.
            if (Build.MODEL.toUpperCase().equals("ST213-B")){
                result = mSerialPortReader.findMyMoudle(mContext);
            }else{
                result = readerDriver.openReader("", 0x00) == 0;
            }

            if (result) {
                try {
                    String readerSn;
                    // This check is always true inside the serial branch, so the serial is always
                    // taken from mSerialPortReader.
                    if(isSerialPort){
                        readerSn = mSerialPortReader.getReaderSn();
                    }else {
                        readerSn = readerDriver.readCardNumber();
                    }
                    mManagerInfo.setFilter(readerSn);
                } catch (Exception e) {
                    SrLogger.errorLocated(TAG, "get reader sn err");
                }
            }
        } else {
            result = otgReader.powerOnReader() == 0;
            //获取硬件设备序列号
            if (result) {
                try {
                    String name = otgReader.getReaderName();
                    mManagerInfo.setFilter(name);
                } catch (Exception e) {
                    SrLogger.errorLocated(TAG, "get reader sn err");
                }
                try {
                    hardwareVersion = otgReader.readCardNumber();
                    SrLogger.infoLocated(TAG, "hardwareVersion:" + (EmptyChecker.isEmpty2(hardwareVersion) ? "" : hardwareVersion));
                } catch (Exception e) {
                    SrLogger.errorLocated(TAG, "get reader hardwareVersion err");
                }
            }
        }


        // The connection flag follows this attempt's result, so a failed call also marks a
        // previously open reader as disconnected.
        mIsReaderConnected = result;
        SrLogger.info("OTG注册结果:" + result);
        return result;
    }

    public void setAppSecretKey(String keys) {

        /**
         * SHA1(deviceId + description + keys)
         */
        mManagerInfo.setExtra(DeviceInfo.sha1(mManagerInfo.getDeviceId() + mManagerInfo.getDescription() + keys));
    }

    public void setDecodeServerListener(IDecodeIDServerListener listener) {
        if (isSerialPort){
            readerDriver.setServerListener(listener);
        }else {
            otgReader.setListener(listener);
        }
    }

    /**
     * Writes to a different driver field depending on the transport: failThreshold for serial,
     * retryLimit for OTG.
     */
    public void setMaxTryCount(int i) {
        if (isSerialPort){
            readerDriver.failThreshold = i;
        }else {
            otgReader.retryLimit = i;
        }
    }

    @Override
    public void stateChanged(int state) {
        // Only raises nowState; lower or equal states are ignored until readCard resets it to 0.
        if (state > nowState) {
            nowState = state;
            return;
        }
    }

    @Override
    public byte[] transmitCard(byte[] buffer) {
        try {
            if(isSerialPort){
                return readerDriver.transmitCard(buffer);
            }
            return otgReader.transmitCard(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public boolean tryAgain(int times) {
        // Retry policy given to the drivers: attempts numbered up to and including 4 may retry.
        return times <= 4;
    }


    public int updateFirmware(String path, FirmwareCallback callback) {
        // Firmware update goes through the OTG driver only, even on serial models.
        return otgReader.sendCommand(path, callback);
    }

    /**
     * Same codes as writeIMSItoUnicom (-4, 2, 0 or the CardReader result), but it always closes
     * the reader afterwards.
     */
    public int writeIMSI(String IMSI) {
        try {
            if (!mIsReaderConnected) {
                return -4;
            }
            if (!cardPowerOn()) {
                return 2;
            }
            CardReader cardApi = new CardReader(this);
            int nResult = cardApi.authenticateDefault(IMSI);
            return nResult;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            closedReader();
        }

    }

    /**
     * Returns -4 when unregistered, 2 when power-on fails and 0 on an exception, otherwise the
     * verifyCode result; the reader is always closed afterwards.
     */
    public int writeMSGNumber(String MsgNumber, byte btVerifyPIN) {

        try {
            if (!mIsReaderConnected) {
                return -4;
            }
            if (!cardPowerOn()) {
                return 2;
            }
            CardReader cardApi = new CardReader(this);
            int nResult = cardApi.verifyCode(MsgNumber, btVerifyPIN);
            return nResult;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            closedReader();
        }

    }

    /**
     * pin码写SIM卡 移动卡
     *
     * @param sPin
     * @return
     */
    public String writeMobileCard(String sPin) {
        if (!mIsReaderConnected) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        try {
            CardReader cardReader = new CardReader(this);
            String found = cardReader.readRecordSection(sPin);
            cardPowerOff();
            return found;
        } catch (Exception e) {
            throw e;
        }
    }

    //贵州
    public String writeMobileCardGuizhou(String sPin) {
        if (!mIsReaderConnected) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        try {
            CardReader cardReader = new CardReader(this);
            String s = cardReader.readBalanceRecord(sPin);
            cardPowerOff();
            return s;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Same pattern as writeMobileCard, using the verified-data read.
     */
    public String writeMobileCardJSQG(String nPin) {

        if (!mIsReaderConnected) {
            SrLogger.errorLocated(TAG, "未连接写卡器");
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        try {
            CardReader cardReader = new CardReader(this);
            String s = cardReader.readVerifiedData(nPin);
            cardPowerOff();
            return s;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * pin码写SIM卡 移动卡
     *
     * @param nPin
     * @return
     */

    public String writeMobileCardJiangsu(String nPin) {

        if (!mIsReaderConnected) {
            SrLogger.errorLocated(TAG, "未连接写卡器");
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        try {
            CardReader cardReader = new CardReader(this);
            String s = cardReader.verifyMacAndGet(nPin);
            cardPowerOff();
            return s;
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * @param sPin
     * @return
     */
    public String writeMobileCardSicuan(String sPin) {

        if (!mIsReaderConnected) {
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (!cardPowerOn()) {
            return "-2";
        }
        try {
            CardReader cardReader = new CardReader(this);
            String s = cardReader.readAmount(sPin);
            cardPowerOff();
            return s;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 卡写入实现，-3 程序异常
     *
     * @param orderId
     * @param cardId
     * @param time
     * @param pin
     * @return
     */
    public String writeScaleCard(String orderId, String cardId, String time, String pin) {

        try {
            if (!mIsReaderConnected) {
                return ICCardInfo.RES_CARD_NO_DERVICE;
            }
            if (!cardPowerOn()) {
                return ICCardInfo.RES_CARD_FAILED;
            }
            CardReader cardReader = new CardReader(this);
            String state = cardReader.checkAuth(orderId, cardId, time, pin);  //读取鉴权数据
            SrLogger.debugLocated("DEBUG", state + "");
            if ("0".equals(state)) {
                return "0";
            }  //判断读取鉴权数据命令
            return state.split("\\|\\|")[1];
        } catch (Exception e) {
            e.printStackTrace();
            return "-3";
        } finally {
            closedReader();
        }
    }
    
}
