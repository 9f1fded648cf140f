/*
 * Puts several built-in POS card-reader back ends and the phone's own NFC adapter behind one
 * reader object. The constructor loads the shared ReaderRequest config, stamps the device serial
 * on it and runs initReader. initReader builds every back end and lets whichPos probe them in a
 * fixed order, storing the pick in readerTypeflag. Most SIM, IC-card, bank-card and listener
 * methods switch on that flag, forward to the chosen back end, and fall back to an empty string,
 * false, -1 or null when none was picked. On the NFC path, one of the Enable methods starts tag
 * delivery, isNFC connects an NfcB tag, IdCardReader2 runs the ID-card read with this object as
 * its CardCallback, and readCardSync blocks on mKey until handlerError or readIDSuccess notifies
 * it or 10 seconds pass.
 */
package sunrise.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcB;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import app.auth.DeviceInfo;
import app.auth.ReaderRequest;
import app.auth.ServerInfo;
import app.auth.ServerSettings;
import app.auth.SrLogger;
import app.card2.CardCallback;
import app.card2.IdCardReader2;

import card.reader2.PosCardReader;
import card.reader2.ShidaCardReader;
import card.reader2.TpsCardReader;

import com.renletro.icardreader.model.ICCardInfo;
import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.manager.ReaderManager;
import com.renletro.reader.IDecodeIDServerListener;
import com.garsavan.NfcReader;

import nfcreader.NormalNfcReader;

import idcard.ReaderConfig;
import idcard.reader.HexUtil2;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import sunrise.api.CommonUtil;
import sunrise.liandipos.LianDiPosCardReader;
import sunrise.newlandpos.NewLandPosCardReader;
import sunrise.wangpos.IRegisterICCardLister;
import sunrise.wangpos.WangPOSCardReader;

import zg.ShengtengCardReader;

public class SRnfcCardReader implements InfcCardReader, CardCallback {
    /**
     * Flags handed to enableReaderMode: poll only NFC-A and NFC-B and skip the NDEF check. The
     * field is public and not final, so a caller can change it, but only before
     * EnableSystemNFCMessage(callback) reads it.
     */
    public static int READER_FLAGS = NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
            | NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B;
    public static final String APP_AUTHORIZE_ERROR = "7";//SDK授权校验未通过
    public static final String PHONE_AUTHORIZE_ERROR = "6";//客户端授权校验未通过
    public static final String PHONE_expired_ERROR = "8";//SDK服务已过期
    /**
     * Returned by doMifareClassicCard when there is no tag, the tag lacks MifareClassic, the
     * connect or sector authentication throws or fails, or the mode matches neither constant.
     */
    public static final String MIFARECARD_ERROR_LOSTCARD = "-1";
    /**
     * Returned when a block read or write on an already authenticated MIFARE Classic tag throws,
     * or when write data is null.
     */
    public static final String MIFARECARD_ERROR_DATAEXCEPTION = "-2";//数据异常
    /**
     * Set by either Enable method or by fingMifareClassicCard; DisableSystemNFCMessage does
     * nothing while it is null.
     */
    private NfcAdapter _nfcAdapter;

    private WangPOSCardReader wangPOSCardReader;
    private NewLandPosCardReader newLandPosCardReader;
    private LianDiPosCardReader lianDiPosCardReader;//联迪
    private ShengtengCardReader shengtengPosReader;//升腾
    private PosCardReader shengbenPosReader;//升本快达
    private ShidaCardReader shidaPosReader;//识达
    private TpsCardReader tpsposReader;//TPS


    /**
     * Receives result and error messages; handlerError and readIDSuccess skip posting when it is
     * null.
     */
    private Handler _handle;

    public NfcReader nfcReader;
    /**
     * Set and connected by isNFC; openId wraps it for the ID-card exchange and getDN transceives
     * on it, so isNFC must succeed before either.
     */
    public NfcB isoDepTag;

    /**
     * Public and not assigned anywhere in this class; only returned by getServerAddress and
     * getServerPort.
     */
    public String server_ip;
    public int server_port;

    private Context _context;
    /**
     * Request config taken from ReaderManager, or a fresh one if that returns null; read-setup,
     * server lists and the secret-key hash are all written into it.
     */
    public ReaderRequest mManagerInfo;
    private PendingIntent mPendingIntent;
    public IdentityCardZ info;
    private byte mIdentity[];
    public byte[] key = new byte[]{};
    /**
     * Drives the ID-card read and is built with this object as its callback target, so its results
     * come back through handlerError and readIDSuccess.
     */
    private IdCardReader2 nfcIDCardReader;
    /**
     * Created fresh by openId on each call; authId and readInfo pass it to nfcReader, so openId
     * has to run first in a read.
     */
    private NormalNfcReader normalNfcReadaer;
    /**
     * Set by doMifareClassicCard; readMifareClassicCard and writeMifareClassicCard assume it is
     * already connected and authenticated.
     */
    private MifareClassic mifareClassic;
    private int errCode;
    private String PUBLIC_KEY = "";
    private String TAG = SRnfcCardReader.class.getSimpleName();
    private static final byte[] APDU1 = new byte[]{};
    /**
     * Monitor shared by readCardSync, which waits on it, and by handlerError and readIDSuccess,
     * which notify it.
     */
    private Object mKey = new Object();
    /**
     * Last code passed to handlerError; this class does not clear it, so it carries over until the
     * next error.
     */
    private int mErrorCode;

    private String idCode = "";
    private String idName = "";
    public static final int READ_MIFARECARD = 1;//读取mifare卡
    public static final int WRITE_MIFARECARD = 2;//写入mifare卡
    private Map<Integer, String> errorMap;
    /**
     * True means reader mode was the last NFC mode enabled, false means foreground dispatch;
     * DisableSystemNFCMessage uses it to pick the matching disable call.
     */
    private boolean isUpToAPI19 = true;

    /**
     * 0 means no back end was chosen, so every dispatch switch below takes its default branch;
     * otherwise it holds one of the FLAG_ constants set by whichPos.
     */
    private int readerTypeflag = 0;
    private final static int FLAG_WP = 1;
    private final static int FLAG_NL = 2;
    private final static int FLAG_LD = 3;
    private final static int FLAG_ST = 4;
    private final static int FLAG_SB = 5;
    private final static int FLAG_SD = 6;
    private final static int FLAG_TPS = 7;

    /**
     * Presence-check delay in milliseconds, passed under the "presence" key to reader mode;
     * whichPos lowers it to 100 when the FLAG_ST back end is chosen.
     */
    private int checkTime = 3000;

    /**
     * Builds the NFC ID-card reader, NfcReader and error map first, outside the try, so those
     * exist even if a POS back end fails. If any back-end constructor throws, the later back ends
     * stay null and whichPos is skipped, which leaves readerTypeflag at 0.
     */
    private void initReader() {
        nfcIDCardReader = new IdCardReader2(this);
        nfcReader = new NfcReader();
        initErrorMap();
        try {
            wangPOSCardReader = new WangPOSCardReader(_context);
            newLandPosCardReader = new NewLandPosCardReader();
            lianDiPosCardReader = new LianDiPosCardReader();
            shengtengPosReader = new ShengtengCardReader();
            shengbenPosReader = new PosCardReader();
            shidaPosReader = new ShidaCardReader(_context);
            tpsposReader = new TpsCardReader(_context);
            whichPos();
        } catch (Throwable er) {
            SrLogger.debugLocated(TAG, "initReader err");
        }
    }

    /**
     * The first probe that returns true wins, so the order matters. For example, if isPos is false
     * and connectDevice succeeds, the flag becomes FLAG_NL and the later probes never run. FLAG_ST
     * also shortens checkTime, and FLAG_SD starts that back end's service. FLAG_LD is chosen
     * without a probe when all others fail, and any throw resets the flag to 0.
     */
    private void whichPos() {
        try {
            if (wangPOSCardReader.isPos()) {
                readerTypeflag = FLAG_WP;
            } else if (newLandPosCardReader.connectDevice(_context)) {
                readerTypeflag = FLAG_NL;
            } else if (shengtengPosReader.initReader()) {
                readerTypeflag = FLAG_ST;
                checkTime = 100;
            } else if (shengbenPosReader.isP2000Model()) {
                readerTypeflag = FLAG_SB;
            } else if (shidaPosReader.isItepDevice()) {
                readerTypeflag = FLAG_SD;
                shidaPosReader.startService();
            } else if (tpsposReader.isTpsDevice()) {
                readerTypeflag = FLAG_TPS;
            } else {
                readerTypeflag = FLAG_LD;
            }
        } catch (Throwable er) {
            SrLogger.infoLocated(TAG, "whichPos er");
            readerTypeflag = 0;
        }

    }

    private void initSimcard() {
    }

    /**
     * Dispatches on readerTypeflag; the FLAG_ST, FLAG_SB and FLAG_SD back ends answer through
     * readImsi and FLAG_TPS through readSerial. It returns an empty string when no back end was
     * chosen.
     */
    public String readMobileCardSN() {
        initSimcard();
        String msg = "";
        switch (readerTypeflag) {
            case FLAG_WP:
                msg = wangPOSCardReader.readMobileICCardSN();
                break;
            case FLAG_NL:
                msg = newLandPosCardReader.readMobileICCardSN();
                break;
            case FLAG_LD:
                msg = lianDiPosCardReader.readMobileICCardSN();
                break;
            case FLAG_ST:
                msg = shengtengPosReader.readImsi();
                break;
            case FLAG_SB:
                msg = shengbenPosReader.readImsi();
                break;
            case FLAG_SD:
                msg = shidaPosReader.readImsi();
                break;
            case FLAG_TPS:
                msg = tpsposReader.readSerial();
                break;
            default:
                msg = "";
                break;
        }
        return msg;
    }

    /**
     * Same dispatch pattern with no FLAG_TPS case, so on that back end, as with no back end, it
     * returns an empty string.
     */
    public String readSimCardMSG() {
        String msg = "";
        switch (readerTypeflag) {
            case FLAG_WP:
                msg = wangPOSCardReader.readCardMSGNumber();
                break;
            case FLAG_NL:
                msg = newLandPosCardReader.readCardMSGNumber();
                break;
            case FLAG_LD:
                msg = lianDiPosCardReader.readCardMSGNumber();
                break;
            case FLAG_ST:
                msg = shengtengPosReader.readCardStatus();
                break;
            case FLAG_SB:
                msg = shengbenPosReader.readIdentity();
                break;
            case FLAG_SD:
                msg = shidaPosReader.readIdentity();
                break;
            default:
                msg = "";
                break;
        }

        return msg;
    }

    /**
     * Dispatches on readerTypeflag; each back end maps it to its own method (readIccid,
     * readPhoneNumber, readSerial or readCardSerial). It returns an empty string when none was
     * chosen.
     */
    public String readMobileCardAllInfo() {
        initSimcard();
        String msg = "";
        switch (readerTypeflag) {
            case FLAG_WP:
                msg = wangPOSCardReader.readMobileCardAllInfo();
                break;
            case FLAG_NL:
                msg = newLandPosCardReader.readMobileCardAllInfo();
                break;
            case FLAG_LD:
                msg = lianDiPosCardReader.readMobileCardAllInfo();
                break;
            case FLAG_ST:
                msg = shengtengPosReader.readIccid();
                break;
            case FLAG_SB:
                msg = shengbenPosReader.readPhoneNumber();
                break;
            case FLAG_SD:
                msg = shidaPosReader.readSerial();
                break;
            case FLAG_TPS:
                msg = tpsposReader.readCardSerial();
                break;
            default:
                msg = "";
                break;
        }
        return msg;
    }

    /**
     * Dispatches on readerTypeflag to each back end's matching method; for example, FLAG_SD goes
     * to readPhone and FLAG_TPS to readCardStatus. It returns an empty string when none was
     * chosen.
     */
    public String readMobileCardICCID() {
        String msg = "";
        switch (readerTypeflag) {
            case FLAG_WP:
                msg = wangPOSCardReader.readMobileCardInfo();
                break;
            case FLAG_NL:
                msg = newLandPosCardReader.readMobileCardInfo();
                break;
            case FLAG_LD:
                msg = lianDiPosCardReader.readMobileCardInfo();
                break;
            case FLAG_ST:
                msg = shengtengPosReader.readSmsNo();
                break;
            case FLAG_SB:
                msg = shengbenPosReader.readSerial();
                break;
            case FLAG_SD:
                msg = shidaPosReader.readPhone();
                break;
            case FLAG_TPS:
                msg = tpsposReader.readCardStatus();
                break;
            default:
                msg = "";
                break;
        }
        return msg;
    }

    /**
     * Forwards value unchanged to the chosen back end's method for this operation and returns its
     * string, or an empty string when none was chosen.
     */
    public String writeMobileCard(String value) {
        initSimcard();
        String msg = "";
        switch (readerTypeflag) {
            case FLAG_WP:
                msg = wangPOSCardReader.writeMobileCard(value);
                break;
            case FLAG_NL:
                msg = newLandPosCardReader.writeMobileCard(value);
                break;
            case FLAG_LD:
                msg = lianDiPosCardReader.writeMobileCard(value);
                break;
            case FLAG_ST:
                msg = shengtengPosReader.readRecord(value);
                break;
            case FLAG_SB:
                msg = shengbenPosReader.readSubscriber(value);
                break;
            case FLAG_SD:
                msg = shidaPosReader.readSubscriber(value);
                break;
            case FLAG_TPS:
                msg = tpsposReader.readSubscriber(value);
                break;
            default:
                msg = "";
                break;
        }
        return msg;
    }

    /**
     * Forwards value to the back end's method for this operation (readBlock, readByType and so on)
     * and returns its string, or an empty string with no back end.
     */
    public String writeMobileCardGuizhou(String value) {
        String msg = "";
        switch (readerTypeflag) {
            case FLAG_WP:
                msg = wangPOSCardReader.writeMobileCardGuizhou(value);
                break;
            case FLAG_NL:
                msg = newLandPosCardReader.writeMobileCardGuizhou(value);
                break;
            case FLAG_LD:
                msg = lianDiPosCardReader.writeMobileCardGuizhou(value);
                break;
            case FLAG_ST:
                msg = shengtengPosReader.readBlock(value);
                break;
            case FLAG_SB:
                msg = shengbenPosReader.readByType(value);
                break;
            case FLAG_SD:
                msg = shidaPosReader.readByType(value);
                break;
            case FLAG_TPS:
                msg = tpsposReader.readByType(value);
                break;
            default:
                msg = "";
                break;
        }
        return msg;
    }

    /**
     * Forwards value to the chosen back end and returns its string; with readerTypeflag 0 it
     * returns an empty string without calling anything.
     */
    public String writeMobileCardSicuan(String value) {
        initSimcard();
        String msg = "";
        switch (readerTypeflag) {
            case FLAG_WP:
                msg = wangPOSCardReader.writeMobileCardSicuan(value);
                break;
            case FLAG_NL:
                msg = newLandPosCardReader.writeMobileCardSicuan(value);
                break;
            case FLAG_LD:
                msg = lianDiPosCardReader.writeMobileCardSicuan(value);
                break;
            case FLAG_ST:
                msg = shengtengPosReader.readRecordData(value);
                break;
            case FLAG_SB:
                msg = shengbenPosReader.readPhone(value);
                break;
            case FLAG_SD:
                msg = shidaPosReader.readPhoneNumber(value);
                break;
            case FLAG_TPS:
                msg = tpsposReader.readPhoneNumber(value);
                break;
            default:
                msg = "";
                break;
        }
        return msg;
    }

    /**
     * Passes both strings, in the same order, to the back end's write call and returns its success
     * flag; it returns false when no back end was chosen.
     */
    public boolean writeSimCard(String IMSI, String imsiB) {
        boolean result = false;
        switch (readerTypeflag) {
            case FLAG_WP:
                result = wangPOSCardReader.writeSimCard(IMSI, imsiB);
                break;
            case FLAG_NL:
                result = newLandPosCardReader.writeSimCard(IMSI, imsiB);
                break;
            case FLAG_LD:
                result = lianDiPosCardReader.writeSimCard(IMSI, imsiB);
                break;
            case FLAG_ST:
                result = shengtengPosReader.writeImsiAndSmsNo(IMSI, imsiB);
                break;
            case FLAG_SB:
                result = shengbenPosReader.writeImsiAndSmsNo(IMSI, imsiB);
                break;
            case FLAG_SD:
                result = shidaPosReader.writeImsiAndSmsNo(IMSI, imsiB);
                break;
            case FLAG_TPS:
                result = tpsposReader.writeImsiAndSmsNo(IMSI, imsiB);
                break;

            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * There is no FLAG_TPS case here, so that back end, like no back end, yields an empty string.
     */
    public String readSimCardIMSI() {
        String msg = "";
        switch (readerTypeflag) {
            case FLAG_WP:
                msg = wangPOSCardReader.readCardIMSI();
                break;
            case FLAG_NL:
                msg = newLandPosCardReader.readCardIMSI();
                break;
            case FLAG_LD:
                msg = lianDiPosCardReader.readCardIMSI();
                break;
            case FLAG_ST:
                msg = shengtengPosReader.readCardNo();
                break;
            case FLAG_SB:
                msg = shengbenPosReader.readCardStatus();
                break;
            case FLAG_SD:
                msg = shidaPosReader.readCardStatus();
                break;

            default:
                msg = "";
                break;
        }
        return msg;
    }

    /**
     * false clears the global ServerSettings to a null host and port 0; true points it at a fixed
     * host on port 6100.
     */
    public void enableAutoServer(boolean isAuto) {
        if (!isAuto) {
            ServerSettings.getInstance().setServer(null, 0);//清除配置
        } else {
            ServerSettings.getInstance().setServer("id.reader.example", 6100);
        }
    }

    /**
     * The back end fills the caller's buf and its int result is returned as is; it returns -1
     * without touching buf when no back end was chosen.
     */
    public int readSimICCID(byte[] buf) {
        int result = -1;
        switch (readerTypeflag) {
            case FLAG_WP:
                result = wangPOSCardReader.readSimICCID(buf);
                break;
            case FLAG_NL:
                result = newLandPosCardReader.readSimICCID(buf);
                break;
            case FLAG_LD:
                result = lianDiPosCardReader.readSimICCID(buf);
                break;
            case FLAG_ST:
                result = shengtengPosReader.copyIccidTo(buf);
                break;
            case FLAG_SB:
                result = shengbenPosReader.readIccId(buf);
                break;
            case FLAG_SD:
                result = shidaPosReader.readIccId(buf);
                break;
            case FLAG_TPS:
                result = tpsposReader.readIccId(buf);
                break;

            default:
                result = -1;
                break;
        }
        return result;
    }

    /**
     * The map filled here turns the codes given to handlerError into message text.
     */
    private void initErrorMap() {
        errorMap = DeviceInfo.buildErrorMessages();
    }


    /**
     * Foreground-dispatch mode: _context must be an Activity because of the casts. It returns
     * false when the device has no adapter, NFC is switched off, or any call throws.
     */
    public boolean EnableSystemNFCMessage() {
        boolean result = true;
        try {
            // Cleared before the adapter checks so a later DisableSystemNFCMessage calls
            // disableForegroundDispatch rather than disableReaderMode.
            isUpToAPI19 = false;
            _nfcAdapter = NfcAdapter.getDefaultAdapter(_context);
            if (_nfcAdapter == null) {
                result = false;
            } else if (!_nfcAdapter.isEnabled()) {
                result = false;
            } else {


                // The intent relaunches the same activity class with SINGLE_TOP so a tag reaches
                // the running instance. FLAG_MUTABLE lets the system add the tag extras to it.
                PendingIntent pendingIntent = PendingIntent.getActivity(_context, 0,
                        new Intent(_context, _context.getClass())
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
                // Null intent filters and tech lists make the activity receive every discovered
                // tag.
                _nfcAdapter.enableForegroundDispatch((Activity) _context, pendingIntent, null, null);
                result = true;
            }
        } catch (Exception er) {
            er.printStackTrace();
            return false;
        }
        return result;
    }

    @Override
    public void DisableSystemNFCMessage() {
        try {
            if (_nfcAdapter != null) {
                if (isUpToAPI19) {
                    _nfcAdapter.disableReaderMode((Activity) _context);
                } else {
                    _nfcAdapter.disableForegroundDispatch((Activity) _context);
                }
            }
        } catch (Exception er) {
            SrLogger.errorLocated(TAG, "DisableSystemNFCMessage:" + er.getMessage());
        }
    }

    /**
     * The context-taking getInstance is called before the no-argument getInstance that reads the
     * config. initReader runs last because the back ends need _context and the flag probes.
     */
    public SRnfcCardReader(Handler _handle, Context _context) {
        this._handle = _handle;
        this._context = _context;
        ReaderManager.getInstance(_context);
        mManagerInfo = ReaderManager.getInstance().getConfig();
        if (mManagerInfo == null)
            mManagerInfo = new ReaderRequest();
        mManagerInfo.setDeviceModel(DeviceInfo.INSTANCE.getDeviceSN(_context));
        initReader();
    }

    /**
     * 校验绑定的应用与设备
     *
     * @param bindAppId    注册到服务器的SDK包名
     * @param bindDeviceId 注册到服务器所绑定的设备ID
     * @return true校验成功 false校验失败
     */
    public boolean authIdentity(String bindAppId, String bindDeviceId) {
        // "UNBOUND" in one argument makes it a wildcard, so only the other ID is compared. For
        // example, bindAppId "UNBOUND" with a matching device ID returns true for any app. If both
        // are "UNBOUND", the first branch compares the device ID with "UNBOUND". Any exception,
        // such as a null device ID, gives false.
        try {
            String deviceId = getDeviceId();
            String appId = getAppId();
            if ("UNBOUND".equals(bindAppId)) {
                if (deviceId.equals(bindDeviceId)) {
                    return true;
                } else {
                    return false;
                }
            } else if ("UNBOUND".equals(bindDeviceId)) {
                if (appId.equals(bindAppId)) {
                    return true;
                } else {
                    return false;
                }
            }
            if (appId.equals(bindAppId) && deviceId.equals(bindDeviceId)) {
                return true;
            }
            return false;
        } catch (Exception er) {
            er.printStackTrace();
            return false;
        }
    }

    /**
     * NfcB.get returns null for a tag without NfcB, so the following connect throws and the catch
     * turns that, like any other failure, into false.
     */
    public boolean isNFC(Intent intent) {

        try {
            isoDepTag = NfcB.get((Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG));
            isoDepTag.connect();

            return isoDepTag.isConnected();
        } catch (Exception er) {
            er.printStackTrace();
        }
        SrLogger.debugLocated(TAG, "start ReadIDfalse");
        return false;
    }

    @Override
    public boolean isNFC(Tag tag) {
        try {
            isoDepTag = NfcB.get(tag);
            isoDepTag.connect();
            return isoDepTag.isConnected();
        } catch (Exception er) {
            er.printStackTrace();
        }
        SrLogger.debugLocated(TAG, "start ReadIDfalse");
        return false;
    }

    /**
     * 获取设备硬件ID
     *
     * @return
     */
    public String getDeviceId() {
        return DeviceInfo.getDeviceId(_context);
    }

    /**
     * Needs isoDepTag connected by isNFC; it returns the reply as spaced hex, or an empty string
     * when transceive throws IOException.
     */
    public String getDN() {
        byte[] aidCommand = {};
        try {
            byte[] responseApdu = isoDepTag.transceive(aidCommand);
            String apduString = HexUtil2.bytesToSpacedHex(responseApdu, 0, 0, responseApdu.length);
            return apduString;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    private String getAppId() {
        return nfcIDCardReader.getAppPackageName();
    }


    public void init(byte[] mIdentity) {
        this.mIdentity = mIdentity;
    }

    @Override
    public void readIDCard() {
        CommonUtil.getInstance().setFileLog(false);
        mManagerInfo.setRetryCount(0);
        String deviceId = getDeviceId();
        mManagerInfo.setFilter(deviceId);
        mManagerInfo.setCardNumber(Build.MODEL);
        nfcIDCardReader.startReading();
    }

    /**
     * Writes straight to the reader's public retryCount field, so it affects later reads, not one
     * already running.
     */
    public void setMaxTryCount(int count) {

        nfcIDCardReader.retryCount = count;

    }

    public void setDecodeServerListener(IDecodeIDServerListener listener) {
        nfcIDCardReader.setDecodeServerListener(listener);
    }

    /**
     * Same as readIDCard() but first sets the reader's timeout in seconds from time.
     */
    public void readIDCard(int time) {
        CommonUtil.getInstance().setFileLog(false);
        nfcIDCardReader.setTimeoutSeconds(time);
        mManagerInfo.setRetryCount(0);
        String deviceId = getDeviceId();
        mManagerInfo.setFilter(deviceId);
        mManagerInfo.setCardNumber(Build.MODEL);
        nfcIDCardReader.startReading();
    }

    /**
     * Sets the shared JSON flag so readIDSuccess posts the getMsgIDInfo() text instead of the
     * IdentityCardZ. Nothing in this class clears the flag, so later plain readIDCard calls also
     * post text.
     */
    public void readIDCardByJson() {
        CommonUtil.getInstance().setReturnJSON(true);
        readIDCard();
    }

    //用服务器进行认证
    @Override
    public byte[] authId(byte[] mIdentity) {
        // Server-side authentication of the card data; it needs normalNfcReadaer from an earlier
        // openId and maps any exception to null.
        byte[] info = null;
        try {
            info = nfcReader.authId(normalNfcReadaer, mIdentity);
        } catch (Exception er) {
            er.printStackTrace();
            return null;
        }
        if (info == null) {
            return null;
        }
        return info;
    }

    //不用服务器认证读卡
    @Override
    public byte[] readInfo(byte[] buffer) {
        // Local read without the server; like authId, it depends on openId having created
        // normalNfcReadaer and returns null on any failure.
        byte[] info = null;
        try {
            info = nfcReader.readInfo(normalNfcReadaer, buffer);
        } catch (Exception er) {
            er.printStackTrace();
            return null;
        }
        if (info == null) {
            return null;
        }
        return info;
    }

    public void closeReader() {
        DisableSystemNFCMessage();
    }


    /**
     * Registers the listener with the chosen back end under that back end's own method name; with
     * no back end the listener is dropped.
     */
    public void setRegisterICCardLister(final IRegisterICCardLister lister) {
        switch (readerTypeflag) {
            case FLAG_WP:
                wangPOSCardReader.setRegisterICCardLister(lister);
                break;
            case FLAG_NL:
                newLandPosCardReader.setRegisterICCardLister(lister);
                break;
            case FLAG_LD:
                lianDiPosCardReader.setRegisterICCardLister(lister);
                break;
            case FLAG_ST:
                shengtengPosReader.setCardListener(lister);
                break;
            case FLAG_SB:
                shengbenPosReader.setListener(lister);
                break;
            case FLAG_SD:
                shidaPosReader.setListener(lister);
                break;
            case FLAG_TPS:
                tpsposReader.setListener(lister);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean EnableSystemNFCMessage(NfcAdapter.ReaderCallback adapter) {

        boolean result = true;
        try {
            // Set first so DisableSystemNFCMessage later calls disableReaderMode.
            isUpToAPI19 = true;
            _nfcAdapter = NfcAdapter.getDefaultAdapter(_context);
            if (_nfcAdapter != null && _nfcAdapter.isEnabled()) {
                Bundle options = new Bundle();
                options.putInt("presence", checkTime);
                options.putInt(KEY_DETECT_FLAG, DETECT_FLAG_PICC);
                _nfcAdapter.enableReaderMode((Activity) _context, adapter, READER_FLAGS, options);
            } else {
                result = false;
            }

        } catch (Exception er) {
            er.printStackTrace();
            return false;
        }
        return result;

    }

    /**
     * Extra reader-mode option key and its two values; only DETECT_FLAG_PICC is used in this
     * class.
     */
    public final String KEY_DETECT_FLAG = "detectFlag";
    public final int DETECT_FLAG_PICC = 1;
    public final int DETECT_FLAG_ICC = 2;
    //开始寻找卡片
    public boolean startCheckCard(NfcAdapter.ReaderCallback adapter) {
        boolean result = true;
        switch (readerTypeflag) {
            case FLAG_WP:
                result = wangPOSCardReader.startCheckCard(adapter);
                break;
            case FLAG_NL:
                newLandPosCardReader.iRegisterICCardListerReady();
                break;
            case FLAG_LD:
                lianDiPosCardReader.searchCard(_context);
                break;
            case FLAG_ST:
                shengtengPosReader.initReader();
                shengtengPosReader.notifyReady();
                break;
            case FLAG_SB:
                result = shengbenPosReader.open();
                break;
            case FLAG_SD:
                result = shidaPosReader.openReader();
                break;
            case FLAG_TPS:
                result = tpsposReader.startReader();
                break;

            default:
                result = false;
                break;
        }
        return result;
    }

    //停止寻找卡片
    public void stopCheckCard() {
        switch (readerTypeflag) {
            case FLAG_WP:
                wangPOSCardReader.stopCheckCard();
                break;
            case FLAG_NL:
                newLandPosCardReader.disconnectDevice();
                break;
            case FLAG_LD:
                lianDiPosCardReader.stopSearch();
                break;
            case FLAG_ST:
                break;
            case FLAG_SB:
                shengbenPosReader.close();
                break;
            case FLAG_SD:
                shidaPosReader.clearListener();
                break;
            case FLAG_TPS:
                tpsposReader.stopReader();
                break;
            default:
                break;
        }
    }

    //判断SAM卡是否已经注册
    public void registerSimCard(Tag tag) {
        switch (readerTypeflag) {
            case FLAG_WP:
                wangPOSCardReader.registerSimCard(tag);
                break;
            default:
                break;
        }
    }


    //ic卡上电
    public boolean iCCardPowerOn() {
        boolean result = false;
        switch (readerTypeflag) {
            case FLAG_WP:
                result = wangPOSCardReader.cardPowerOn();
                break;
            case FLAG_NL:
                result = newLandPosCardReader.cardPowerOn();
                break;
            case FLAG_LD:
                result = lianDiPosCardReader.cardPowerOn();
                break;
            case FLAG_ST:
                result = shengtengPosReader.cardPowerOn();
                break;
            case FLAG_SB:
                result = shengbenPosReader.cardPowerOn();
                break;
            case FLAG_SD:
                result = shidaPosReader.cardPowerOn();
                break;

            case FLAG_TPS:
                result = tpsposReader.cardPowerOn();
                break;

            default:
                result = false;
                break;
        }

        return result;

    }

    //ic卡断电
    public void iCCardPowerOff() {
        // No-op when no back end was chosen.
        switch (readerTypeflag) {
            case FLAG_WP:
                wangPOSCardReader.cardPowerOff();
                break;
            case FLAG_NL:
                newLandPosCardReader.cardPowerOff();
                break;
            case FLAG_LD:
                lianDiPosCardReader.cardPowerOff();
                break;
            case FLAG_ST:
                shengtengPosReader.cardPowerOff();
                break;
            case FLAG_SB:
                shengbenPosReader.cardPowerOff();
                break;
            case FLAG_SD:
                shidaPosReader.cardPowerOff();
                break;

            case FLAG_TPS:
                tpsposReader.cardPowerOff();
                break;
            default:
                break;
        }

    }

    //向ic卡发送指令
    public byte[] iCCardTransmit(byte[] apduCommond) {
        byte[] recData = null;
        switch (readerTypeflag) {
            case FLAG_WP:
                recData = wangPOSCardReader.transmitCard(apduCommond);
                break;
            case FLAG_NL:
                recData = newLandPosCardReader.transmitCard(apduCommond);
                break;
            case FLAG_LD:
                recData = lianDiPosCardReader.transmitCard(apduCommond);
                break;
            case FLAG_ST:
                recData = shengtengPosReader.transmitCard(apduCommond);
                break;
            case FLAG_SB:
                recData = shengbenPosReader.transmitCard(apduCommond);
                break;
            case FLAG_SD:
                recData = shidaPosReader.transmitCard(apduCommond);
                break;

            case FLAG_TPS:
                recData = tpsposReader.transmitCard(apduCommond);
                break;
            default:
                break;
        }
        return recData;
    }

    //获取当前ic卡或sam卡的deviceId
    public ReaderConfig getDeviceInfo() {
        ReaderConfig configInfo = new ReaderConfig();
        byte[] deviceId = null;
        int sub = 2;
        configInfo.buffer = deviceId;
        configInfo.flag = sub;
        return configInfo;
    }

    //外部开启认证服务器
    public void setTheServer(String IP, int port) {
        mManagerInfo.clearCardQueue();//每次都要先清除原有服务器
        mManagerInfo.clearCardList();//每次都要先清除原有服务器
        mManagerInfo.clearCardList();
        mManagerInfo.addCard(new ServerInfo().setAddress(IP).setPort(port));
    }

    @Override
    public void setTheServer(String IP1, int port1, String IP2, int port2) {
        mManagerInfo.clearCardQueue();//每次都要先清除原有服务器
        mManagerInfo.clearCardList();//每次都要先清除原有服务器
        mManagerInfo.addCard(new ServerInfo().setAddress(IP1).setPort(port1));
        mManagerInfo.addCard(new ServerInfo().setAddress(IP2).setPort(port2));
    }

    /**
     * The hash input is the request's device ID, then its description, then Password, joined
     * without separators. Changing that order or either field changes the stored value.
     */
    public void setAppSecretKey(String Password) {
        mManagerInfo.setExtra(DeviceInfo.sha1(mManagerInfo.getDeviceId() + mManagerInfo.getDescription() + Password));
    }

    @Override
    public byte[] openId() {

        byte[] info = null;
        try {
            byte ver = 0;
            this.normalNfcReadaer = new NormalNfcReader(isoDepTag);
            int value = normalNfcReadaer.sendApdu(APDU1).length;
            if (value == 2) {
                ver = -1;
            }
            normalNfcReadaer.setVersion(ver);
            info = nfcReader.openId(normalNfcReadaer);
        } catch (Exception er) {
            er.printStackTrace();
            return null;
        }
        if (info == null) {
            return null;
        }
        return info;
    }

    /**
     * 用于读取各品牌IC卡的卡片信息
     *
     * @return
     */
    public ICCardInfo readICCardInfo() {
        ICCardInfo info = null;
        switch (readerTypeflag) {
            case FLAG_WP:
                info = wangPOSCardReader.readCardInfo();
                break;
            case FLAG_NL:
                info = newLandPosCardReader.readCardInfo();
                break;
            case FLAG_LD:
                info = lianDiPosCardReader.readCardInfo();
                break;
            case FLAG_ST:
                info = shengtengPosReader.readCardInfo();
                break;
            case FLAG_SB:
                info = shengbenPosReader.readCardInfo();
                break;
            case FLAG_SD:
                info = shidaPosReader.readCardInfo();
                break;
            case FLAG_TPS:
                info = tpsposReader.readCardInfo();
                break;

            default:
                break;
        }
        return info;
    }

    /**
     * 用于读取各品牌银行卡的银行卡号
     *
     * @return
     */
    public String readBankCardNum() {
        String msg = "";
        switch (readerTypeflag) {
            case FLAG_WP:
                msg = wangPOSCardReader.readBankCardNum();
                break;
            case FLAG_NL:
                msg = newLandPosCardReader.readBankCardNum();
                break;
            case FLAG_LD:
                msg = lianDiPosCardReader.readBankCardNum();
                break;
            case FLAG_ST:
                msg = shengtengPosReader.readSerial();
                break;
            case FLAG_SB:
                msg = shengbenPosReader.readCardNumber();
                break;
            case FLAG_SD:
                msg = shidaPosReader.readCardNumber();
                break;

            default:
                msg = "";
                break;
        }
        return msg;

    }


    //读取mifare卡数据
    public String doMifareClassicCard(Intent intent, int mode, int slot, String data) {

        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

        if (tag == null) {
            return "-1";
        }
        mifareClassic = MifareClassic.get(tag);
        String[] list = tag.getTechList();
        String result = MIFARECARD_ERROR_LOSTCARD;
        // Checking the tech list protects against MifareClassic.get returning null for a tag
        // without that technology; in that case result stays "-1".
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                if (list[i].contains("MifareClassic")) {

                    try {
                        mifareClassic.connect();
                        boolean auth;
                        auth = mifareClassic.authenticateSectorWithKeyA(2, MifareClassic.KEY_DEFAULT);
                        if (auth) {
                            if (mode == READ_MIFARECARD) {//读数据
                                result = readMifareClassicCard(slot);
                            } else if (mode == WRITE_MIFARECARD) {//写数据
                                result = writeMifareClassicCard(slot, data);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return "-1";
                    }
                    // Stops after the first MifareClassic entry so the tag is connected and
                    // authenticated only once.
                    break;
                }
            }
        }
        return result;
    }

    // 参数未使用，始终关闭
    public void isAutoDServer(boolean isHex) {
        mManagerInfo.setAutoClose(false);
    }


    /**
     * Starts foreground dispatch without changing isUpToAPI19, so DisableSystemNFCMessage picks
     * its disable call from whichever Enable method ran last, or reader mode if neither ran.
     */
    public void fingMifareClassicCard() {
        _nfcAdapter = NfcAdapter.getDefaultAdapter(_context);
        mPendingIntent = PendingIntent.getActivity(_context, 0,
                new Intent(_context, _context.getClass()), PendingIntent.FLAG_MUTABLE);
        if (_nfcAdapter != null) {
            _nfcAdapter.enableForegroundDispatch((Activity) _context, mPendingIntent, null, null);
        }
    }


    /**
     * Needs mifareClassic connected with slot's sector authenticated; it returns the block as
     * spaced hex and maps any IOException or other Throwable to "-2".
     */
    public String readMifareClassicCard(int slot) {
        try {
            byte[] responseApdu = mifareClassic.readBlock(slot);
            String apduString = HexUtil2.bytesToSpacedHex(responseApdu, 0, 0, responseApdu.length);
            return apduString;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {

        }
        return MIFARECARD_ERROR_DATAEXCEPTION;
    }

    /**
     * Converts the hex text to bytes, writes the block, then reads the same block back and returns
     * that, so callers see what the card holds. MifareClassic.writeBlock takes exactly 16 bytes.
     * Null data or a write IOException gives "-2".
     */
    public String writeMifareClassicCard(int slot, String data) {
        if (data != null) {
            byte[] mybytes = HexUtil2.hexStringToBytes(data);
            try {
                mifareClassic.writeBlock(slot, mybytes);
                return readMifareClassicCard(slot);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return MIFARECARD_ERROR_DATAEXCEPTION;
    }

    @Override
    public IdentityCardZ readCardSync() {
        info = null;
        readIDCard();
        synchronized (mKey) {
            try {
                mKey.wait(10 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (info != null && info.avatar != null) {
            return info;
        } else {
            if (info == null) {
                info = new IdentityCardZ();
            }
            if (mErrorCode == 0) {
                mErrorCode = -10401;

            }
            info.resCode = mErrorCode;
        }
        return info;
    }

    /**
     * Returns the request's app name as stored in mManagerInfo.
     */
    public String getIDSerialNumber() {
        return mManagerInfo.getAppName();
    }

    public String getMsgIDInfo() {
        return nfcIDCardReader.getMessage();
    }

    @Override
    public ReaderRequest getManagerInfo() {
        return mManagerInfo;
    }

    @Override
    public void handlerError(int rs) {
        try {
            mErrorCode = rs;
            String msg = errorMap.get(rs);
            if (rs == 6) {
                msg += "" + DeviceInfo.getDeviceId(_context);
            }
            if (_handle != null)
                _handle.obtainMessage(rs, rs, rs, msg).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            synchronized (mKey) {
                mKey.notify();
            }
            SrLogger.error(rs + "");
        }
    }

    /**
     * Unlike handlerError, this does not check _handle for null, so it requires a handler passed
     * to the constructor.
     */
    public void handlerMessage(int rs, Object info) {
        _handle.obtainMessage(rs, rs, rs, info).sendToTarget();
    }

    public int getFailCode() {
        return nfcReader.getFailCode();
    }

    @Override
    public void readIDSuccess(IdentityCardZ info) {
        this.info = info;
        synchronized (mKey) {
            mKey.notify();
        }
        if (_handle != null) {
            if (!CommonUtil.getInstance().isReturnJSON()) {
                _handle.obtainMessage(0, 0, 0, info).sendToTarget();
            } else {
                _handle.obtainMessage(0, 0, 0, getMsgIDInfo()).sendToTarget();
            }
        }
    }

    @Override
    public Context getmContext() {
        return _context;
    }

    @Override
    public String getServerAddress() {
        return server_ip;
    }

    @Override
    public int getServerPort() {
        return server_port;
    }

    public String getAPIVersion() {
        return mManagerInfo.getProtocolVersion();
    }

    public String getSoftVersion() {
        return mManagerInfo.getSdkVersion();
    }

    public static String getTime() {
        Date date = new Date();
        String simpleDate = new SimpleDateFormat("", Locale.getDefault()).format(date);
        return simpleDate;
    }

}
