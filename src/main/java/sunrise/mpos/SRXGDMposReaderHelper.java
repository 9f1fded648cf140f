/*
 * Wraps a card reader controller and puts a one-time server permission check in front of the SIM
 * and contact-card operations. The constructor takes the shared ReaderRequest config from
 * ReaderManager, or creates a new one, and hands it to a CardReaderController, so servers, keys
 * and permission values set here are the ones the controller sees. Gated methods call
 * authFuncPermiss, power the contact card on and build a CardReader that calls back through this
 * object's CardPowerChannel methods, so each APDU it sends passes through icCardTransmit and the
 * check again. Display, device-info and key methods send Packet commands or delegate straight to
 * the controller without the check. A completed server check is cached until disconnectReader
 * clears it.
 */
package sunrise.mpos;

import android.content.Context;
import android.os.Handler;

import app.card2.CardPowerChannel;
import app.card2.CardReader;

import com.renletro.icardreader.model.ICCardInfo;
import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.manager.ReaderManager;
import com.renletro.reader.IDecodeIDServerListener;
import com.garsavan.crypto.CryptoUtil;

import card.reader.CardReaderController;

import reader.protocol.Packet;

import org.json.JSONArray;
import org.json.JSONObject;

import sunrise.api.CommonUtil;

import app.auth.ReaderRequest;
import app.auth.ServerInfo;
import app.auth.ServerSettings;
import app.auth.DeviceInfo;
import app.auth.SrLogger;
import app.auth.AuthServerClient;
import idcard.reader.HexUtil2;

public class SRXGDMposReaderHelper implements CardPowerChannel {
    private String TAG = SRXGDMposReaderHelper.class.getSimpleName();
    /**
     * Shared request and config object: it holds the server list, the per-function permission
     * values and the flags, and it is refilled with request fields before each server check.
     */
    private ReaderRequest mManagerInfo;
    /**
     * Created once in initReader from the handler, context and config; every hardware call goes
     * through it.
     */
    private CardReaderController sRMPOSDriver;
    private Handler _handle = null;
    private Context _context = null;
    /**
     * Code that gated methods return when the check fails: -30 when the function is not granted,
     * -31 when the server call returns non-zero, -32 when the token cannot be decrypted. It keeps
     * the reason from the most recent failed check.
     */
    private int FUNC_AUTH_FAIL = -30;
    /**
     * Set once a server check has run to the end, including one that threw. While it is set,
     * authFuncPermiss only reads the cached values.
     */
    private boolean alreadyFuncAuth = false;


    /**
     * Converts seconds to milliseconds, so 5 becomes 5000L. The multiplication is done in int
     * before it is widened.
     */
    public void readCard(int timeout) {
        readCard((long) (timeout * 1000));
    }

    /**
     * Clears both the queue and the list first, so only this one server stays configured.
     */
    public void setTheServer(String address, int port) {
        mManagerInfo.clearCardQueue();
        mManagerInfo.clearCardList();
        mManagerInfo.addCard(new ServerInfo().setAddress(address).setPort(port));
    }

    /**
     * Turns off file logging and sends the MPOS auth command, then returns at once; no card data
     * comes back from this call.
     */
    private void readCard(long cardWaitTimeout) {
        CommonUtil.getInstance().setFileLog(false);
        sRMPOSDriver.sendMposAuth();
    }

    /**
     * The primary entry is added before the backup, so the list order is primary, then backup.
     */
    public void setTheServer(String address, int port, String backupAddress, int backupPort) {
        mManagerInfo.clearCardQueue();
        mManagerInfo.clearCardList();
        mManagerInfo.addCard(new ServerInfo().setAddress(address).setPort(port));
        mManagerInfo.addCard(new ServerInfo().setAddress(backupAddress).setPort(backupPort));
    }

    /**
     * Calls the context overload of ReaderManager.getInstance before the no-argument one. If that
     * yields a null config, a new ReaderRequest is used. initReader must run last because the
     * controller is built from mManagerInfo.
     */
    public SRXGDMposReaderHelper(Handler handler, Context context) {
        this._handle = handler;
        this._context = context;
        ReaderManager.getInstance(context);
        this.mManagerInfo = ReaderManager.getInstance().getConfig();
        if (this.mManagerInfo == null) {
            this.mManagerInfo = new ReaderRequest();
        }
        initReader();
    }

    //安全验证
    private int authFuncPermiss(int authpermission) {
        // Returns 1 when the function index is granted and 0 otherwise, setting FUNC_AUTH_FAIL.
        // The first call asks the server, decrypts the hex remark it returns and marks each index
        // in the JSON "funcs" array with value 1. For example, {"funcs":[0,3]} lets
        // authFuncPermiss(0) return 1.
        if (alreadyFuncAuth == false) {
            try {
                mManagerInfo.clearValues();
                mManagerInfo.setFlags(1);
                mManagerInfo.setCardNumber("MPOS");
                // A 14-row by 64-byte buffer is filled by the controller; row 2 becomes the
                // merchant name, and trim also drops any NUL padding left in the fixed-size row.
                byte[][] deviceInfo = new byte[14][64];
                readDeviceInfo(deviceInfo);
                String tempName = new String(deviceInfo[2]);
                mManagerInfo.setMerchantName(tempName.trim());

                mManagerInfo.setRetryCount(1);
                mManagerInfo.setDeviceModel(DeviceInfo.INSTANCE.getDeviceSN(_context));
                int result = AuthServerClient.INSTANCE.getIdentity(mManagerInfo);
                // A non-zero result or a null token returns 0 before alreadyFuncAuth is set, so
                // the next gated call contacts the server again.
                if (result == 0) {
                    //解密权限
                    byte[] tokenDes = CryptoUtil.rasDecrypt(HexUtil2.hexStringToBytes(mManagerInfo.getRemark()));
                    if(tokenDes == null){
                        FUNC_AUTH_FAIL = -32;
                        return 0;
                    }
                    SrLogger.debugLocated(TAG, "tokenDes:" + new String(tokenDes));
                    JSONObject jsonObject = new JSONObject(new String(tokenDes));
                    JSONArray jsonArray = jsonObject.getJSONArray("funcs");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        mManagerInfo.setValue(jsonArray.getInt(i), 1);
                    }
                } else {
                    //服务器验证失败
                    FUNC_AUTH_FAIL = -31;
                    return 0;
                }
            } catch (Exception e) {
                // The exception is logged and swallowed, and the flag below is still set, so later
                // checks use whatever values had been stored before the failure.
                SrLogger.errorLocated(TAG, "已捕抓到的异常:", e);
            } finally {
                // Runs on every exit path, including the early returns, so the flags go back to 0
                // after any server attempt.
                mManagerInfo.setFlags(0);
            }
            alreadyFuncAuth = true;
        }
        //功能验证
        if (1 != mManagerInfo.getValue(authpermission)) {
            FUNC_AUTH_FAIL = -30;
            //功能验证失败
            return 0;
        }
        return 1;
    }


    /**
     * 初始化读卡机
     */
    private void initReader() {
        this.sRMPOSDriver = new CardReaderController(this._handle, this._context, mManagerInfo);
    }


    @Override
    public void cardPowerOff() {
        icCardPowerOff();
    }

    @Override
    public boolean cardPowerOn() {
        return icCardPowerOn();
    }

    public void clearDisplay() {
        // The command bytes go in first, then the CRC is computed over the packet and stored as
        // its extra field; send errors are printed and ignored.
        Packet outPkt = new Packet();
        outPkt.setPayload((byte) 0xA1, (byte) 0x01);
        outPkt.setExtra(outPkt.computeCrc());
        try {
            sRMPOSDriver.sendCommand(outPkt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int connectReader(String devicePath) {
        return sRMPOSDriver.queryByString(devicePath);
    }

    public byte[] decrypData(byte[] data) {
        return this.sRMPOSDriver.generateDecryptData(data);
    }

    /**
     * Clears the cached permission before refreshing the controller, so a new connection must pass
     * the server check again.
     */
    public void disconnectReader() {
        alreadyFuncAuth = false;
        this.sRMPOSDriver.refreshStatus();
    }

    /**
     * 显示文字
     *
     * @param bytes
     */
    public void displayText(byte[] bytes) {
        try {
            // Body layout: four fixed header bytes, one length byte, then the text bytes.
            Packet outPkt = new Packet();
            outPkt.setPayload((byte) 0xA1, (byte) 0xD8);
            byte[] body;
            body = new byte[bytes.length + 5];

            body[0] = 0x01;
            body[1] = 0x01;
            body[2] = 0x01;
            body[3] = 0x31;
            // The decimal length is written as text and read back as hex, so a 12-byte text gives
            // the length byte 0x12.
            byte[] d = HexUtil2.hexStringToBytes(bytes.length + "");
            body[4] = d[0];
            System.arraycopy(bytes, 0, body, 5, bytes.length);

            outPkt.setBody(body);
            outPkt.setExtra(outPkt.computeCrc());
            sRMPOSDriver.sendCommand(outPkt);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enableAutoServer(boolean flag) {
        // false clears the auto server; true sets the fixed host and port given here.
        if (!flag)
            ServerSettings.getInstance().setServer(null, 0);
        else
            ServerSettings.getInstance().setServer("id.decode.example", 6100);
    }

    public byte[] encrypData(byte[] data) {
        return this.sRMPOSDriver.generateEncryptData(data);
    }

    public String getAPIVersion() {
        return this.mManagerInfo.getProtocolVersion();
    }

    public void getDisplayInfo() {
        Packet outPkt = new Packet();
        outPkt.setPayload((byte) 0xA1, (byte) 0x06);
        outPkt.setExtra(outPkt.computeCrc());
        try {
            sRMPOSDriver.sendCommand(outPkt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getReaderInfo() {
        // The reply body is only logged as spaced hex; nothing is returned to the caller.
        Packet outPkt = new Packet();
        outPkt.setPayload((byte) 0xF1, (byte) 0xD1);
        outPkt.setExtra(outPkt.computeCrc());
        try {
            Packet inPkt = sRMPOSDriver.sendCommand(outPkt);
            SrLogger.infoLocated(TAG, HexUtil2.bytesToSpacedHex(inPkt.getBody(), 0, 0, inPkt.getBody().length));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSoftVersion() {
        return this.mManagerInfo.getSdkVersion();
    }


    public void icCardPowerOff() {
        // Returns without powering off when the function is not granted.
        if (authFuncPermiss(0) == 0) {
            return;
        }
        this.sRMPOSDriver.powerOffContact();
    }

    public boolean icCardPowerOn() {
        if (authFuncPermiss(0) == 0) {
            SrLogger.warnLocated(TAG, "功能未授权");
            return false;
        }
        return this.sRMPOSDriver.powerOnContact();
    }

    public byte[] icCardTransmit(byte[] data) {
        // Every APDU, including those CardReader sends through transmitCard, goes through this
        // check; null means it was not granted.
        if (authFuncPermiss(0) == 0) {
            return null;
        }
        return this.sRMPOSDriver.cardTransmitPlain(data);
    }

    public void isAutoDServer(boolean flag) {
        this.mManagerInfo.setAutoClose(false);
    }

    public String queryImsi() {
        // The "-1" default is what is returned if an exception is thrown; a failed check returns
        // the code as text, such as "-31".
        String lastErr = "-1";
        try {
            if (authFuncPermiss(0) == 0) {
                return FUNC_AUTH_FAIL + "";
            }
            if (!cardPowerOn()) {
                return ICCardInfo.RES_CARD_FAILED;
            }
            CardReader cardReader = new CardReader(this);
            lastErr = cardReader.getCardNo();
            return lastErr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastErr;
    }

    public String queryPhoneNumber() {
        if (authFuncPermiss(0) == 0) {
            return FUNC_AUTH_FAIL + "";
        }
        try {
            if (!cardPowerOn()) {
                return ICCardInfo.RES_CARD_FAILED;
            }
            CardReader cardReader = new CardReader(this);
            return cardReader.getSerialNumber();
        } catch (Exception e) {
            // Any exception after the check is mapped to "-4".
            SrLogger.errorLocated(TAG, "queryPhoneNumber err", e);
            return "-4";
        }
    }

    public String queryUsimNo() {
        if (authFuncPermiss(0) == 0) {
            return FUNC_AUTH_FAIL + "";
        }
        String lastErr = "-1";
        try {
            if (!cardPowerOn()) {
                return ICCardInfo.RES_CARD_FAILED;
            }
            CardReader cardReader = new CardReader(this);
            lastErr = cardReader.getSwappedData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastErr;
    }

    public String readBankICCard() {
        // There is no direct check, but cardPowerOn runs one; a denied permission therefore shows
        // up as RES_CARD_FAILED, not as a FUNC_AUTH_FAIL code.
        try {
            if (!cardPowerOn()) {
                return ICCardInfo.RES_CARD_FAILED;
            }
            CardReader cardReader = new CardReader(this);
            return cardReader.readDataMap();
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "readBankICCard err", e);
            return "-4";
        }
    }

    public String readBankMagneticCard() {
        return this.sRMPOSDriver.readMagneticCard();
    }

    public String readBankRFCard() {
        return this.sRMPOSDriver.readBankCard();
    }

    public IdentityCardZ readCardSync() {
        return this.sRMPOSDriver.readIdentityCard();
    }

    public int readDeviceInfo(byte[][] info) {
        return this.sRMPOSDriver.readDeviceInfo(info);
    }

    public byte[] readFile(int index) {
        return this.sRMPOSDriver.readRecord(index);
    }

    public ICCardInfo readICCardInfo() {
        // CARDTYPE is "1" when the card number read gives "-1" and "0" otherwise; retCode and
        // ICCID depend only on the swapped-data read.
        ICCardInfo iCCardInfo = new ICCardInfo();
        if (authFuncPermiss(0) == 0) {
            iCCardInfo.retCode = FUNC_AUTH_FAIL + "";
            return iCCardInfo;
        }
        try {
            if (!cardPowerOn()) {
                iCCardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
                return iCCardInfo;
            }

            CardReader cardReader = new CardReader(this);
            String cardNo = cardReader.getCardNo();
            String ICCID = cardReader.getSwappedData();

            if ("-1".equalsIgnoreCase(cardNo)) {
                iCCardInfo.CARDTYPE = "1";
            } else {
                iCCardInfo.CARDTYPE = "0";
            }
            if ("-1".equalsIgnoreCase(ICCID)) {
                iCCardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
                iCCardInfo.ICCID = "";
                return iCCardInfo;
            } else {
                iCCardInfo.retCode = ICCardInfo.RES_CARD_SUCCESS;
                iCCardInfo.ICCID = ICCID;
                return iCCardInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
            iCCardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
            return iCCardInfo;
        }
    }

    public void readIDCardByJson() {
        // Turns on JSON output both in CommonUtil and in the controller, then starts the same
        // asynchronous read as readIDCardInfo.
        CommonUtil.getInstance().setReturnJSON(true);
        this.sRMPOSDriver.setReturnFormatted(true);
        readIDCardInfo();
    }

    /**
     * 读取身份证
     */
    public void readIDCardInfo() {
        CommonUtil.getInstance().setFileLog(false);
        this.sRMPOSDriver.sendMposAuth();
    }


    /**
     * 读取移动卡所有信息
     *
     * @return String
     */
    public String readMobileCardAllInfo() {
        // Tries the owner info, then the transaction data, then the application data, and stops at
        // the first result that is not "-1". Power-on failure gives "-2". Exceptions from
        // CardReader are not caught here.
        if (authFuncPermiss(0) == 0) {
            return FUNC_AUTH_FAIL + "";
        }
        //上电
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String retData = cardReader.readOwnerInfo();//读取机主信息
        if (retData.equals("-1")) {
            retData = cardReader.readTransactionData();//读取交易数据
            if (retData.equals("-1")) {
                retData = cardReader.readAppData(); //读取应用数据
            }
        }
        //下电
        cardPowerOff();
        return retData;
    }

    /**
     * 读取移动卡卡序列号
     *
     * @return String
     */
    public String readMobileICCardSN() {
        // Reads the card ID between power-on and power-off; power failure gives "-2".
        if (authFuncPermiss(0) == 0) {
            return FUNC_AUTH_FAIL + "";
        }
        //上电
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String retData = cardReader.readCardId();
        //下电
        cardPowerOff();
        return retData;
    }

    public int readSimICCID(byte[] ICCID) {
        // Copies the ICCID text bytes into the caller's array and returns 1 for CARDTYPE "1" or 0
        // for "0". A failed read, or a copy that throws because the array is too small, returns
        // -1.
        try {
            if (authFuncPermiss(0) == 0) {
                return FUNC_AUTH_FAIL;
            }
            ICCardInfo iCCardInfo = readICCardInfo();
            //读卡成功的情况
            if (iCCardInfo.retCode.equals("0")) {
                if (iCCardInfo.CARDTYPE.equals("1")) {
                    byte[] data = iCCardInfo.ICCID.getBytes();
                    System.arraycopy(data, 0, ICCID, 0, data.length);
                    return 1;
                } else if (iCCardInfo.CARDTYPE.equals("0")) {
                    byte[] data = iCCardInfo.ICCID.getBytes();
                    System.arraycopy(data, 0, ICCID, 0, data.length);
                    return 0;
                }
            } else {
                return -1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The result joins the two reads with "&", as serial&number; power failure gives "-2".
     */
    public String readSimIMSIAndMSGNumber() {
        if (authFuncPermiss(0) == 0) {
            return FUNC_AUTH_FAIL + "";
        }
        //上电
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String retData = cardReader.readCardSerialNumber() + "&" + cardReader.readCardNumber();
        //下电
        cardPowerOff();
        return retData;
    }

    /**
     * 设置appSecretKey
     *
     * @param appSecretKey
     */
    public void setAppSecretKey(String appSecretKey) {
        // Hashes the device id, the description and the secret joined with no separator, and
        // stores the digest as the request's extra field.
        String extra = DeviceInfo.sha1(mManagerInfo.getDeviceId() + mManagerInfo.getDescription() + appSecretKey);
        mManagerInfo.setExtra(extra);
    }

    /**
     * 设置解码服务监听
     *
     * @param listener
     */
    public void setDecodeServerListener(IDecodeIDServerListener listener) {
        this.sRMPOSDriver.setIdListener(listener);
    }

    public void startSearchICCard() {
        this.sRMPOSDriver.startSearch();
    }

    public boolean startSearchRFCard() {
        return this.sRMPOSDriver.detectCard();
    }

    public void stopSearchCard() {
        this.sRMPOSDriver.stopSearchCard();
    }

    public String transmitAPDUtoString(String apdu) {
        // Spaces are stripped before hex parsing, so "00 A4 04 00" becomes "00A40400". The check
        // runs here and again inside icCardTransmit. A null reply gives "" and a success gives
        // spaced hex.
        SrLogger.debugLocated("transmitAPDU", "apdu:" + apdu);
        if (authFuncPermiss(0) == 0) {
            return FUNC_AUTH_FAIL + "";
        }
        byte[] data = transmitCard(HexUtil2.hexStringToBytes(apdu.replaceAll(" ", "")));

        if (data != null) {
            SrLogger.debugLocated("transmitAPDU", "result:" + HexUtil2.bytesToSpacedHex(data, 0, 0, data.length));
            return HexUtil2.bytesToSpacedHex(data, 0, 0, data.length);
        } else {
            SrLogger.debugLocated("transmitAPDU", "result:null");
            return "";
        }
    }

    @Override
    public byte[] transmitCard(byte[] data) {
        return icCardTransmit(data);
    }

    public boolean updateMasterKey(byte[] mKey) {
        return this.sRMPOSDriver.verifyData(mKey);
    }

    public boolean updateWorkKey(byte[] workKey, byte[] crc) {
        return this.sRMPOSDriver.updateWorkKey(workKey, crc);
    }

    public boolean writeFile(byte[] data, int index) {
        return this.sRMPOSDriver.writeRecord(data, index);
    }

    public int writeIMSI(String IMSI) {
        // A power-on failure returns RES_CARD_FAILED parsed as an int; an exception returns 0;
        // otherwise the result of authenticate is returned.
        if (authFuncPermiss(0) == 0) {
            return FUNC_AUTH_FAIL;
        }
        try {
            if (!cardPowerOn()) {
                return Integer.parseInt(ICCardInfo.RES_CARD_FAILED);
            }
            CardReader cardReader = new CardReader(this);
            int result = cardReader.authenticate(IMSI, "");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int writeMSGNumber(String MSGNumber, byte isIdentify) {
        // Same return rules as writeIMSI, with verifyCode given the number and the identify byte.
        if (authFuncPermiss(0) == 0) {
            return FUNC_AUTH_FAIL;
        }
        try {
            if (!cardPowerOn()) {
                SrLogger.warnLocated(TAG, "上电失败");
                return Integer.parseInt(ICCardInfo.RES_CARD_FAILED);
            }
            CardReader cardReader = new CardReader(this);
            int result = cardReader.verifyCode(MSGNumber, isIdentify);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 写移动卡
     *
     * @param password
     * @return String
     */
    public String writeMobileCard(String password) {
        // Passes the password to readRecordSection between power-on and power-off; power failure
        // gives "-2".
        if (authFuncPermiss(0) == 0) {
            return FUNC_AUTH_FAIL + "";
        }
        //上电
        if (!cardPowerOn()) {
            return "-2";
        }

        CardReader cardReader = new CardReader(this);
        String retData = cardReader.readRecordSection(password);

        //下电
        cardPowerOff();
        return retData;
    }

    /**
     * 写入秤卡
     *
     * @param waiqi
     * @param nfc
     * @param type
     * @param brandSn
     * @return
     */
    public String writeScaleCard(String waiqi, String nfc, String type, String brandSn) {
        // "0" means the write succeeded. Any other result is split on "||" and its second part is
        // returned, so "x||9000" gives "9000". Any exception, including a result with no second
        // part, gives "-3".
        try {
            //功能验证
            if (authFuncPermiss(0) == 0) {
                return FUNC_AUTH_FAIL + "";
            }
            if (!cardPowerOn()) {
                return ICCardInfo.RES_CARD_FAILED;
            }
            CardReader cardReader = new CardReader(this);
            String result = cardReader.checkAuth(waiqi, nfc, type, brandSn);
            SrLogger.infoLocated(TAG, result + "");
//    		0: 写入成功；非0：返回错误响应码；
            if ("0".equals(result)) {
                return "0";
            }
            String[] re = result.split("\\|\\|");
            return re[1];
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "writeScaleCard err", e);
            return "-3";
        }
    }

    public boolean writeSimCard(String IMSI, String smsNo) {
        SrLogger.info("写入IMSI:" + IMSI + ",smsNo:" + smsNo);
        if (authFuncPermiss(0) == 0) {
            return false;
        }
        // Both writes must return 1. Because && short-circuits, the message number is never
        // written when the IMSI write fails.
        if (this.writeIMSI(IMSI) == 1
                && this.writeMSGNumber(smsNo, (byte) 0) == 1) {
            return true;
        }

        return false;
    }
}
