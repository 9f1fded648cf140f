/*
 * Adapts a POS card reader, chosen by Build.MODEL when the object is built, to the shared ID-card
 * and SIM-card code. It is both the CardPowerChannel through which CardReader and IdCardReader2
 * reach the hardware and the CardCallback that receives their results. The constructor loads the
 * ReaderRequest config and initReader creates the readers. ID reads start in readCardWithIntent
 * and finish in readIDSuccess or handlerError, which post to the caller's Handler. readIDSuccess
 * also wakes a thread blocked in readCardSync on mKey. SIM operations follow a power-on,
 * CardReader call, power-off pattern that returns codes such as "-2".
 */
package sunrise.pos;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Handler;

import app.auth.DeviceInfo;
import app.auth.ReaderRequest;
import app.auth.ServerInfo;
import app.auth.ServerSettings;
import app.auth.SrLogger;
import app.card2.CardCallback;
import app.card2.CardPowerChannel;
import app.card2.CardReader;
import app.card2.IdCardReader2;

import com.renletro.icardreader.model.ICCardInfo;
import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.manager.ReaderManager;
import com.renletro.reader.IDecodeIDServerListener;
import com.renletro.reader.pos.BaifuPosReader;
import com.renletro.reader.pos.ESAPOSReader;
import com.renletro.reader.pos.HuazhirongPosReader;
import com.renletro.reader.pos.IPOSCardReader;
import com.renletro.reader.pos.YifengPosReader;
import com.garsavan.NfcReader;

import idcard.reader.HexUtil2;

import java.util.Map;

import sunrise.api.CommonUtil;
import sunrise.jiebaopos.JBPosNFC;

public class POSCardReader implements CardPowerChannel, CardCallback {
    /**
     * Model names that whichPos and readCardWithIntent compare against Build.MODEL.
     */
    private static final String BASEWINP2000 = "";
    private static final String BASEWINP2000L = "";
    private static final String NEW9220 = "NEW9220";
    private static final String PAXA920 = "";
    private static final String NEW9210 = "NEW9210";
    private static final String YF_F133 = "";
    private static final String E5_FNT = "";

    /**
     * Set only when whichPos matches a model; isEnable tells callers whether that happened. The
     * methods that use this field assume it is set.
     */
    private IPOSCardReader iposCardReader;
    public boolean isEnable = false;

    private String TAG = "POSCardReader";
    /**
     * The monitor that readCardSync waits on and readIDSuccess notifies; info and mErrorCode carry
     * the outcome between the two threads.
     */
    private Object mKey = new Object();
    /**
     * Written by handlerError and kept between reads; readCardSync overwrites it only while it is
     * still 0.
     */
    private int mErrorCode;

    private Map<Integer, String> errorMap;
    public IdentityCardZ info;
    private Handler _handle;
    private Context _context;
    private NfcReader nfcReader;
    public ReaderRequest mManagerInfo;
    private IdCardReader2 nfcIDCardReader;
    /**
     * Shared by readCardInfo, writeIMSItoUnicom, writeMSGNumber and writeScaleCard; the other SIM
     * methods build their own CardReader.
     */
    private CardReader simCardReader;

    /**
     * 设置服务器端地址
     *
     * @param address 地址
     * @param port    端口
     */
    public void setTheServer(String address, int port) {
        // Clears both the queue and the list before adding, so only the given server remains; the
        // four-argument overload adds two servers, in that order.
        mManagerInfo.clearCardQueue();
        mManagerInfo.clearCardList();
        mManagerInfo.addCard(new ServerInfo().setAddress(address).setPort(port));
    }

    public void setTheServer(String address, int port, String secondAddress, int secondPort) {
        mManagerInfo.clearCardQueue();
        mManagerInfo.clearCardList();
        mManagerInfo.addCard(new ServerInfo().setAddress(address).setPort(port));
        mManagerInfo.addCard(new ServerInfo().setAddress(secondAddress).setPort(secondPort));
    }

    public POSCardReader(Handler handler, Context context) {
        _handle = handler;
        _context = context;
        // The call with the context sets up the singleton before the no-argument getInstance reads
        // its config. A null config is replaced by a fresh ReaderRequest.
        ReaderManager.getInstance(_context);
        mManagerInfo = ReaderManager.getInstance().getConfig();
        if (mManagerInfo == null) mManagerInfo = new ReaderRequest();
        // Runs last because whichPos passes _context to some readers and the readers take this
        // object as their channel.
        initReader();
    }

    private void initErrorMap() {
        errorMap = DeviceInfo.buildErrorMessages();
    }

    private void initReader() {
        nfcReader = new NfcReader();
        initErrorMap();
        whichPos(); //根据POS机型号选择读卡器
        nfcIDCardReader = new IdCardReader2(this);
        simCardReader = new CardReader(this);
    }

    /**
     * Sends the three hex commands in order through transceive, the third ending with examID, and
     * keeps the last response as spaced hex. If any response converts to an empty or null string,
     * the loop stops and the result is "".
     */
    private String readIDDN(String examID) {

        String idResult = "";
        String cmd[] = new String[3];
        cmd[0] = "";
        cmd[1] = "";

        cmd[2] = "" + examID;

        for (int i = 0; i < cmd.length; i++) {
            byte[] result = iposCardReader.transceive(HexUtil2.hexStringToBytes(cmd[i]));
            // A null response is passed with length 0, so it takes the empty-result path below.
            idResult = HexUtil2.bytesToSpacedHex(result, 0, 0, result == null ? 0 : result.length);
            if (idResult == null || idResult.equals("")) {
                idResult = "";
                break;
            }
        }

        idResult = idResult.replace("", "");
        return idResult;
    }

    /**
     * The first matching branch wins, so their order decides which reader a model gets.
     * BaifuPosReader.isBaifuPos is checked before the remaining model names. If nothing matches,
     * the method returns before init, and isEnable stays false.
     */
    private void whichPos() {
        String deviceName = Build.MODEL;
        if (deviceName.equalsIgnoreCase(PAXA920)
                || deviceName.equalsIgnoreCase(BASEWINP2000)) {
            iposCardReader = new JBPosNFC();
        } else if (BaifuPosReader.isBaifuPos()) {
            iposCardReader = new BaifuPosReader();
        } else if (deviceName.equalsIgnoreCase(YF_F133)) {
            iposCardReader = new YifengPosReader(_context);
        } else if (deviceName.equalsIgnoreCase(NEW9220) || deviceName.equalsIgnoreCase(NEW9210)) {
            iposCardReader = new HuazhirongPosReader(_context);
        } else if (deviceName.startsWith(E5_FNT)) {
            iposCardReader = new ESAPOSReader();
        } else {
            return;
        }
        iposCardReader.init();
        isEnable = true;
    }

    /**
     * Uses the shared simCardReader and leaves the card powered on. It returns -2 on power failure
     * and 0 after an exception.
     */
    private int writeIMSItoUnicom(String imsi) {
        int result = 0;
        try {
            if (!cardPowerOn()) return Integer.parseInt("-2");
            result = simCardReader.authenticateDefault(imsi);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public byte[] authId(byte[] data) {
        byte[] result = null;
        try {
            result = nfcReader.authId(iposCardReader, data);
            if (result == null) return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        return result;
    }


    @Override
    public void cardPowerOff() {
        iposCardReader.icCardPowerOff();

    }

    @Override
    public boolean cardPowerOn() {
        return iposCardReader.icCardPowerOn();

    }

    public void closeReader() {
        iposCardReader.stopFindIDCard();
    }

    /**
     * false clears the server with (null, 0); true installs a built-in default server and port.
     */
    public void enableAutoServer(boolean isEnable) {
        if (!isEnable) ServerSettings.getInstance().setServer(null, 0);
        else ServerSettings.getInstance().setServer("decode-server.example", 6100);
    }

    public String getAPIVersion() {
        return mManagerInfo.getProtocolVersion();
    }

    public String getDeviceId() {
        return DeviceInfo.getDeviceId(_context);
    }

    public int getFailCode() {
        return nfcReader.getFailCode();
    }

    @Override
    public ReaderRequest getManagerInfo() {
        return mManagerInfo;
    }

    public String getMsgIDInfo() {
        return nfcIDCardReader.getMessage();
    }


    public String getSoftVersion() {
        return mManagerInfo.getSdkVersion();
    }

    @Override
    public Context getmContext() {
        return _context;
    }

    @Override
    public void handlerError(int errorCode) {
        try {
            mErrorCode = errorCode;
            String message = errorMap.get(mErrorCode);
            if (message == null) message = errorMap.get(Integer.valueOf(mErrorCode));
            _handle.obtainMessage(errorCode, errorCode, errorCode, message).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handlerMessage(int code, Object result) {
        _handle.obtainMessage(code, code, code, result).sendToTarget();
    }

    public void isAutoDServer(boolean isEnable) {
        mManagerInfo.setAutoClose(false);
    }

    @Override
    public byte[] openId() {
        byte[] result = null;
        try {
            result = nfcReader.openId(iposCardReader);
            if (result == null) return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        return result;
    }

    /**
     * 开始读卡
     *
     * @return 启动读卡操作是否成功
     */
    public boolean openReader(NfcAdapter.ReaderCallback call) {
        // Returns the reader's own findIDCard result.
        return iposCardReader.findIDCard(call);
    }


    public String readBankCardNum() {
        String readCmd;
        // Power failure is reported as RES_CARD_FAILED. With no try block, an exception from
        // readDataMap reaches the caller.
        if (!cardPowerOn()) return ICCardInfo.RES_CARD_FAILED;
        readCmd = new CardReader(this).readDataMap();
        cardPowerOff();
        return readCmd;
    }


    public String readCardIMSI() {
        String readCmd;
        try {
            if (!cardPowerOn()) return "-2";
            readCmd = new CardReader(this).readCardSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        } finally {
            cardPowerOff();
        }
        return readCmd;
    }


    /**
     * Same logic as in the other card readers: CARDTYPE "1" when getCardNo gives "-1", and retCode
     * decided by whether the ICCID is "-1". It uses the shared simCardReader.
     */
    public ICCardInfo readCardInfo() {
        ICCardInfo cardInfo = new ICCardInfo();
        try {
            if (!cardPowerOn()) {
                cardInfo.retCode = "-2";
                return cardInfo;
            }
            String cardNo = simCardReader.getCardNo();
            String iccid = simCardReader.getSwappedData();
            cardInfo.CARDTYPE = "0";
            if ("-1".equalsIgnoreCase(cardNo)) cardInfo.CARDTYPE = "1";
            if ("-1".equalsIgnoreCase(iccid)) {
                cardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
                cardInfo.ICCID = "";
            } else {
                cardInfo.retCode = ICCardInfo.RES_CARD_SUCCESS;
                cardInfo.ICCID = iccid;
            }
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "readCardInfo err", e);
            cardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
        } finally {
            cardPowerOff();
        }
        return cardInfo;
    }


    public String readCardMSGNumber() {
        String readCmd;
        try {
            if (!cardPowerOn()) return "-2";
            readCmd = new CardReader(this).readCardNumber();
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        } finally {
            cardPowerOff();
        }
        return readCmd;
    }

    /**
     * Synchronous read card, waits up to 30 seconds for the result.
     *
     * @return the card info, or an empty one carrying the error code in resCode
     */
    public IdentityCardZ readCardSync() {
        // Clears info, starts an asynchronous read and blocks for up to 30000 ms on mKey. If no
        // card arrives, or it arrives without an avatar, resCode carries mErrorCode. When that is
        // 0, -8 is used: a timeout with no prior error returns an empty IdentityCardZ with resCode
        // -8. After an interrupt, the same check runs.
        info = null;
        readCardWithIntent();
        synchronized (mKey) {
            try {
                mKey.wait(30000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (info == null || info.avatar == null) {
            if (info == null) {
                info = new IdentityCardZ();
            }
            if (mErrorCode == 0) mErrorCode = -8;
            info.resCode = mErrorCode;
        }
        return info;
    }

    public void readCardWithIntent() {
        // Resets the config for one read: retry count 0, filter set to the device id, card number
        // set to Build.MODEL, and device model set to the device serial unless the model starts
        // with PAXA920. startReading then runs asynchronously.
        CommonUtil.getInstance().setFileLog(false);
        mManagerInfo.setRetryCount(0);
        String deviceId = getDeviceId();
        mManagerInfo.setFilter(deviceId);
        mManagerInfo.setCardNumber(Build.MODEL);
        if (!Build.MODEL.startsWith(PAXA920)) {
            mManagerInfo.setDeviceModel(DeviceInfo.INSTANCE.getDeviceSN(_context));
        }
        nfcIDCardReader.startReading();
    }

    public void readIDCardByJson() {
        // The JSON flag is set on the CommonUtil singleton and nothing here clears it, so later
        // reads also post the JSON message.
        CommonUtil.getInstance().setReturnJSON(true);
        readCardWithIntent();
    }

    @Override
    public void readIDSuccess(IdentityCardZ result) {
        // readIDDN runs its APDU exchange synchronously before anything is posted. Posting uses
        // what 0 with either the message string, in JSON mode, or the IdentityCardZ.
        result.dn = readIDDN("20");
        this.info = result;
        if (CommonUtil.getInstance().isReturnJSON())
            _handle.obtainMessage(0, 0, 0, getMsgIDInfo()).sendToTarget();
        else
            _handle.obtainMessage(0, 0, 0, info).sendToTarget();
        // wake up a caller waiting in readCardSync
        synchronized (mKey) {
            mKey.notifyAll();
        }
    }

    @Override
    public byte[] readInfo(byte[] data) {
        byte[] result = null;
        try {
            result = nfcReader.readInfo(iposCardReader, data);
            if (result == null) return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        return result;
    }


    /**
     * This local CardReader shadows the field. The first of readOwnerInfo, readTransactionData and
     * readAppData that does not return "-1" wins.
     */
    public String readMobileCardAllInfo() {
        String readCmd;
        if (!cardPowerOn()) return "-2";
        CardReader simCardReader = new CardReader(this);
        readCmd = simCardReader.readOwnerInfo();
        if (readCmd.equals("-1")) readCmd = simCardReader.readTransactionData();
        if (readCmd.equals("-1")) readCmd = simCardReader.readAppData();
        cardPowerOff();
        return readCmd;
    }


    public String readMobileCardInfo() {
        String readCmd;
        if (!cardPowerOn()) return "-2";
        readCmd = new CardReader(this).readCardStatus();
        cardPowerOff();
        return readCmd;
    }


    public String readMobileICCardSN() {
        String readCmd;
        if (!cardPowerOn()) return "-2";
        readCmd = new CardReader(this).readCardId();
        cardPowerOff();
        return readCmd;
    }


    /**
     * Copies the ICCID bytes into the caller's array and returns 1 for CARDTYPE "1", 0 for "0",
     * and -1 for a non-"0" retCode, another type or any exception.
     */
    public int readSimICCID(byte[] iccid) {
        try {
            ICCardInfo cardInfo = readCardInfo();
            if (cardInfo.retCode.equals("0")) {
                if (cardInfo.CARDTYPE.equals("1")) {
                    byte[] b = cardInfo.ICCID.getBytes();
                    System.arraycopy(b, 0, iccid, 0, b.length);
                    return 1;
                } else if (cardInfo.CARDTYPE.equals("0")) {
                    byte[] b = cardInfo.ICCID.getBytes();
                    System.arraycopy(b, 0, iccid, 0, b.length);
                    return 0;
                }
            }
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "readSimICCID err", e);
        }
        return -1;
    }


    /**
     * 设置APPSECRETKEY。将getDeviceId()、getDescription()与密钥相加后做sha1，结果作为extra。
     *
     * @param secretKey 应用密钥
     */
    public void setAppSecretKey(String secretKey) {
        // Concatenates the device id, the description and the key in that order before hashing;
        // changing the order or any part changes the extra.
        mManagerInfo.setExtra(DeviceInfo.sha1(
                mManagerInfo.getDeviceId() + mManagerInfo.getDescription() + secretKey));
    }

    /**
     * 设置解码结果返回的通道
     *
     * @param actor
     */
    public void setDecodeServerListener(IDecodeIDServerListener actor) {
        nfcIDCardReader.setListener(actor);
    }


    /**
     * Strips every space before the hex decode, so "00 A4" and "00A4" send the same bytes. A null
     * response is logged and returned as "".
     */
    public String transmitAPDUtoString(String apudStr) {
        SrLogger.debug("transmitAPDU", "" + apudStr);
        byte[] result = transmitCard(HexUtil2.hexStringToBytes(apudStr.replaceAll(" ", "")));
        if (result != null) {
            SrLogger.debug("transmitAPDU", "result:"
                    + HexUtil2.bytesToSpacedHex(result, 0, 0, result.length));
            return HexUtil2.bytesToSpacedHex(result, 0, 0, result.length);
        } else {
            SrLogger.error("transmitAPDU", "result:null");
            return "";
        }
    }

    @Override
    public byte[] transmitCard(byte[] apduCmd) {
        // Forwards directly with no catch, so reader exceptions reach CardReader.
        return iposCardReader.icCardTransmitApdu(apduCmd);
    }

    /**
     * Returns -2 on power failure, the verifyCode result otherwise, and 0 after a printed
     * exception; the finally block powers off on every path.
     */
    public int writeMSGNumber(String msgNo, byte codeType) {

        int result = 0;
        try {
            if (!cardPowerOn()) return Integer.parseInt("-2");
            result = simCardReader.verifyCode(msgNo, codeType);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cardPowerOff();
        }
        return result;
    }

    public String writeMobileCard(String ISDN) {
        String writeCmd;
        if (!cardPowerOn()) return "-2";
        writeCmd = new CardReader(this).readRecordSection(ISDN);
        cardPowerOff();
        return writeCmd;
    }


    public String writeMobileCardSicuan(String ISDN) {
        String writeCmd;
        if (!cardPowerOn()) return "-2";
        writeCmd = new CardReader(this).readRecordSection(ISDN);
        cardPowerOff();
        return writeCmd;
    }


    /**
     * Returns "-2" on power failure and "-3" on any exception. "0" is returned as is; otherwise
     * the second "||" field is returned, so "1||x" gives "x". A missing separator throws and gives
     * "-3".
     */
    public String writeScaleCard(String ext, String SMSCdate, String SMSCnumber, String IMSI) {
        try {
            if (!cardPowerOn()) return "-2";
            String checkResult = simCardReader.checkAuth(ext, SMSCdate, SMSCnumber, IMSI);
            SrLogger.infoLocated(TAG, "" + checkResult);
            if ("0".equals(checkResult)) return "0";
            else return checkResult.split("\\|\\|")[1];
        } catch (Exception e) {
            e.printStackTrace();
            return "-3";
        } finally {
            cardPowerOff();
        }
    }

    /**
     * Returns true only when both the IMSI write and the message-number write return exactly 1;
     * the second step runs only after the first succeeds.
     */
    public boolean writeSimCard(String IMSI, String smsno) {
        boolean b = true;
        SrLogger.info("" + IMSI + ",smsNo:" + smsno);
        int iResult = 0;
        iResult = writeIMSItoUnicom(IMSI);
        if (iResult != 1) return false;
        iResult = writeMSGNumber(smsno, (byte) 0);
        if (iResult != 1) return false;
        return b;
    }

}
