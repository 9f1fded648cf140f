/*
 * Lets CardReader command sequences run against a contactless card found through Android NFC
 * reader mode, on devices whose model name is on a fixed list. startCheckCard turns on reader mode
 * with the caller's callback; that callback is expected to pass the discovered Tag to
 * registerSimCard, which stores and connects the IsoDep and calls registerICCardLister.ready().
 * Most card operations then call cardPowerOn, build a CardReader over this channel, run one read
 * or write through transmitCard and return its result. They use "-2" when no connected card is
 * available, and "-1", "-3" or 0 when an exception is caught. posInfo is filled in asynchronously
 * by the service client's init callback and later read by getPosEN.
 */
package sunrise.wangpos;

import android.app.Activity;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import app.card2.CardPowerChannel;
import app.card2.CardReader;

import com.renletro.icardreader.model.ICCardInfo;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ConnectionThread;
import pos.HttpResponse;
import app.api.NetConfig;
import app.api.FenrerenApi;

import idcard.reader.HexUtil2;

import app.fenreren.FenrerenServiceClient;

import app.auth.ConsoleLog;
import app.auth.DeviceInfo;
import common.LogUtil;

public class WangPOSCardReader implements CardPowerChannel {

    private Context _context;
    private ConnectionThread mMagneticReader;

    /**
     * True until the first findICCard run; it limits the extra PICC-flag enable and the 300 ms
     * pause to that first run.
     */
    private boolean isFirstCheckCard = true;
    /**
     * Set only by findICCard, so stopCheckCard does nothing if no discovery has been started yet.
     */
    private NfcAdapter icCardNfcAdapter;

    public IWposRegisterIDLister registerIDLister;
    public IRegisterICCardLister registerICCardLister;
    private IPrintStatusListener iPrintStatusListener;

    /**
     * The card that registerSimCard connected, kept across operations; while it is null,
     * cardPowerOn returns false and transmitCard catches the resulting exception and returns null.
     */
    private IsoDep isoDep;

    /**
     * Extras key written into the shared bundle before each enableReaderMode call; the value is
     * DETECT_FLAG_PICC (1) on the first pass and DETECT_FLAG_ICC (2) after that.
     */
    public final String KEY_DETECT_FLAG = "detectFlag";
    public final int DETECT_FLAG_PICC = 1;
    public final int DETECT_FLAG_ICC = 2;
    /**
     * Reused on every findICCard call; each call overwrites the detect flag before passing the
     * bundle on.
     */
    private Bundle bundle = new Bundle();

    /**
     * Restricts reader mode to NFC-A tags and skips the NDEF check, so the Tag reaches the
     * callback without Android reading NDEF data first.
     */
    public static int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;

    /**
     * JSON text from the service client; it stays null until onInitOk runs, and getPosEN returns
     * "" in that case.
     */
    private String posInfo;

    private NetConfig latticePrinter;

    private String TAG = this.getClass().getSimpleName();

    /**
     * The service client is set up only when isPos matches the device model; on other devices the
     * object still works as an NFC card channel.
     */
    public WangPOSCardReader(Context context) {
        _context = context;
        if (isPos()) initPOSReader();
    }

    /**
     * Catching Throwable, linkage errors included, lets the constructor finish when the service
     * client cannot be loaded or started; each failure kind is only logged.
     */
    private void initPOSReader() {
        try
        {
            initPosSDK();
            FenrerenServiceClient.getInstance().getConnectionThread();
            initPrint();

        }catch (UnsatisfiedLinkError e){
            LogUtil.debugLocated(TAG, "UnsatisfiedLinkError");
        }catch (NoClassDefFoundError e){
            LogUtil.debugLocated(TAG, "NoClassDefFoundError");
        }catch (Throwable e) {

            LogUtil.debugLocated(TAG, "Throwable");
        }
    }

    private void initPosSDK() {
        // posInfo is set only on a successful init; onError and onDestroy are ignored, so after a
        // failed init posInfo stays null.
        FenrerenServiceClient.getInstance().init(_context, new FenrerenApi.WUIListener() {
            @Override
            public void onInitOk() {
                posInfo = FenrerenServiceClient.getInstance().getServiceInfo();
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onDestroy() {

            }
        });
    }

    private void initPrint() {
        FenrerenServiceClient.getInstance().getNetConfig();
        Object mBinder = new Object() {
            // Each code from 0 to 6 is passed unchanged to printerCallback and paired with a log
            // message; any other code logs an empty message. iPrintStatusListener must already be
            // set, or these calls throw.
            public void onEvent(int me, String msg) {
                String message = "";
                switch (me) {
                    case 0:
                        iPrintStatusListener.printerCallback(0);
                        message = "\u6253\u5370\u673a\u672a\u77e5\u9519\u8bef";
                        break;
                    case 1:
                        iPrintStatusListener.printerCallback(1);
                        message = "\u6253\u5370\u673a\u7f3a\u7eb8";
                        break;
                    case 2:
                        iPrintStatusListener.printerCallback(2);
                        message = "\u6253\u5370\u673a\u5361\u7eb8";
                        break;
                    case 3:
                        iPrintStatusListener.printerCallback(3);
                        message = "\u6253\u5370\u673a\u6b63\u5e38";
                        break;
                    case 4:
                        iPrintStatusListener.printerCallback(4);
                        message = "\u6253\u5370\u673a\u9ad8\u6e29";
                        break;
                    case 5:
                        iPrintStatusListener.printerCallback(5);
                        message = "\u8fde\u63a5\u6253\u5370\u673a\u6210\u529f";
                        break;
                    case 6:
                        iPrintStatusListener.printerCallback(6);
                        message = "\u8fde\u63a5\u6253\u5370\u673a\u5931\u8d25";
                        break;
                }
                LogUtil.infoLocated(TAG, message);
            }
        };
        // No printer service is available here; this always fails and the caller logs it.
        throw null;
    }

    public String getDeviceId() {
        return DeviceInfo.getDeviceId(_context);
    }

    /**
     * Returns -2 when the card cannot be powered, verifyCode's result otherwise, and 0 after a
     * caught exception; the finally block runs cardPowerOff on every path, the early return
     * included.
     */
    public int writeMSGNumber(String oldMK, byte cardNum) {
        try {
            if (!cardPowerOn()) {
                // Yields the int -2, matching the "-2" no-card code used by the string-returning
                // methods.
                return Integer.parseInt("-2");
            }
            return new CardReader(this).verifyCode(oldMK, cardNum);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cardPowerOff();
        }
        return 0;
    }

    /**
     * Returns -2 without a connected card, authenticateDefault's result otherwise, and 0 after a
     * caught exception; writeSimCard treats only 1 as success.
     */
    private int writeIMSItoUnicom(String registeredIMSI) {
        try {
            if (!cardPowerOn()) {
                return Integer.parseInt("-2");
            }
            int i = new CardReader(this).authenticateDefault(registeredIMSI);
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A result of "0" means success. Any other result is split on the literal "||" and the part
     * after the first separator is returned, e.g. "1||E05" gives "E05". A null result or one
     * without the separator throws inside the try, and the method returns "-3".
     */
    public String writeScaleCard(String birthTime, String cipherText, String client_public, String managerOperateNum) {
        try {
            if (!cardPowerOn()) {
                return "-2";
            }
            String res = new CardReader(this).checkAuth(birthTime, cipherText, client_public, managerOperateNum);
            LogUtil.infoLocated(TAG, res + "");
            if ("0".equals(res)) {
                return "0";
            } else {
                // the error code follows the "||" separator
                return res.split("\\|\\|")[1];
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cardPowerOff();
        }
        return "-3";
    }

    /**
     * "-2" without a connected card, readCardNumber's result otherwise, "-1" after a caught
     * exception.
     */
    public String readCardMSGNumber() {
        try {
            if (!cardPowerOn()) {
                return "-2";
            }
            String res = new CardReader(this).readCardNumber();
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cardPowerOff();
        }
        return "-1";
    }

    /**
     * Same codes as readCardMSGNumber, but the value comes from readCardSerialNumber.
     */
    public String readCardIMSI() {
        try {
            if (!cardPowerOn()) {
                return "-2";
            }
            return new CardReader(this).readCardSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cardPowerOff();
        }
        return "-1";
    }

    /**
     * Writes the IMSI and then the SMS number to the card.
     *
     * @return true if both writes succeeded
     */
    public boolean writeSimCard(String IMSI, String smsNo) {
        LogUtil.info("\u5199\u5165IMSI:" + IMSI + ",smsNo:" + smsNo);

        // The IMSI write must return exactly 1 before the SMS number is attempted; a failure here
        // means no second write is made.
        if (writeIMSItoUnicom(IMSI) != 1) return false;
        // smsNo is passed as writeMSGNumber's oldMK argument, with card number 0.
        int result = writeMSGNumber(smsNo, (byte) 0x00);
        if (result == 1) {
            return true;
        }
        return false;
    }

    /**
     * Turns reader mode off for the Activity passed at construction; a context that is not an
     * Activity causes a cast exception, which is caught and printed.
     */
    public void stopCheckCard() {
        try {
            NfcAdapter icCardNfcAdapter = this.icCardNfcAdapter;
            if (icCardNfcAdapter != null) {
                icCardNfcAdapter.disableReaderMode((Activity) _context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An IsoDep that is still connected counts as a card already present: reader mode is skipped
     * and the listener is told right away. Otherwise discovery is started and its success is
     * returned.
     */
    public boolean startCheckCard(final NfcAdapter.ReaderCallback readerCallback) {
        boolean status = false;
        if (isoDep != null) {
            try {
                status = isoDep.isConnected();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!status) {
            LogUtil.errorLocated(TAG, "\u65e0\u5361\u8bb0\u5f55");
            return findICCard(readerCallback);
        } else {
            LogUtil.errorLocated(TAG, "\u6709\u5361\u8bb0\u5f55");
            if (registerICCardLister != null) {
                registerICCardLister.ready();
            }
            return true;
        }
    }

    /**
     * Reader mode is disabled first so that the next enable replaces any earlier callback.
     * getDefaultAdapter returns null on devices without NFC; the resulting exception is caught and
     * false is returned. The context must be an Activity.
     */
    private boolean findICCard(final NfcAdapter.ReaderCallback readerCallback) {
        try {
            icCardNfcAdapter = NfcAdapter.getDefaultAdapter(_context);
            icCardNfcAdapter.disableReaderMode((Activity) _context);
            if (isFirstCheckCard) {
                bundle.putInt(KEY_DETECT_FLAG, DETECT_FLAG_PICC);
                icCardNfcAdapter.enableReaderMode((Activity) _context, readerCallback, READER_FLAGS, bundle);
                // Gives the first PICC-flag enable time to take effect before reader mode is
                // enabled again with the ICC flag.
                Thread.sleep(300);
                isFirstCheckCard = false;
            }
            bundle.putInt(KEY_DETECT_FLAG, DETECT_FLAG_ICC);
            icCardNfcAdapter.enableReaderMode((Activity) _context, readerCallback, READER_FLAGS, bundle);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only tags whose first listed technology is IsoDep are kept; any other tag is ignored, and
     * the stored isoDep and the listener are left as they were.
     */
    public void registerSimCard(Tag tag) {
        String[] res = tag.getTechList();
        if (!res[0].equals("android.nfc.tech.IsoDep")) {
            return;
        }
        LogUtil.infoLocated(TAG, "\u83b7\u53d6\u5230\u5361\u5bf9\u8c61");


        isoDep = IsoDep.get(tag);
        try {
            // A failed connect is only printed and the listener is still notified; cardPowerOn
            // tries to connect again before each operation.
            isoDep.connect();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (registerICCardLister != null) {
            registerICCardLister.ready();
        }

    }

    public void printInfo(String hint, String msg) {
        try {
            ConsoleLog.print(TAG + " " + "\u5c1a\u672a\u521d\u59cb\u5316\u70b9\u9635\u6253\u5370sdk\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");

            LogUtil.errorLocated(TAG, "\u5c1a\u672a\u521d\u59cb\u5316\u70b9\u9635\u6253\u5370sdk\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            if (hint != null && hint.length() != 0) {
                NetConfig.FontFamily fontstyle = NetConfig.FontFamily.SONG;
                NetConfig.FontSize fontSize = NetConfig.FontSize.SMALL;
                NetConfig.FontStyle modulus = NetConfig.FontStyle.NORMAL;
            } else if (msg != null && msg.length() != 0) {
                latticePrinter.printText(msg);
                HttpResponse response = HttpResponse.LEFT;
            }
            // latticePrinter is never set up, so printing always fails and is logged below
            throw null;
        } catch (Exception e) {
            // Exceptions are only logged, so callers get no sign of whether anything was printed.
            LogUtil.error(TAG + " " + e.getMessage());
        }
    }

    public void printImg(byte[] img) {
        try {
            LogUtil.errorLocated(TAG, "\u5c1a\u672a\u521d\u59cb\u5316\u70b9\u9635\u6253\u5370sdk\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            if (img != null && img.length != 0) {
                HttpResponse response = HttpResponse.LEFT;
            }
            // latticePrinter is never set up, so printing always fails and is logged below
            throw null;
        } catch (Exception e) {
            LogUtil.error(TAG + " " + e.getMessage());
        }

    }

    /**
     * Parses posInfo and returns its "en" value with all spaces removed, e.g. {"en":"AB 12 34"}
     * gives "AB1234". A missing key or malformed JSON is caught and "" is returned.
     */
    public String getPosEN() {
        String ret = "";
        if (posInfo == null) {
            return ret;
        }
        try {
            JSONObject jsonObject = (JSONObject) new JSONObject(posInfo);
            Object o = jsonObject.get("en");
            ret = o.toString().replace(" ", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Compares the upper-cased Build.MODEL against the fixed model list; any exception, such as a
     * null model, counts as not a POS device.
     */
    public boolean isPos() {
        try {
            String model = android.os.Build.MODEL;
            return model.toUpperCase().equals("WPOS-3") || model.toUpperCase()
                    .equals("WPOS-TAB")
                    || model.toUpperCase().equals("MSM8916_32")
                    || model.toUpperCase().equals("WPOS-MINI")
                    || model.toUpperCase().equals("MINI-SR236")
                    || model.toUpperCase().equals("WPOS-3(4G)")
                    || model.toUpperCase().equals("REALNAME_AUTHENTICATION_H1");
        } catch (Exception e) {
            LogUtil.errorLocated(TAG, "not wanpos");
            return false;
        }
    }

    /**
     * Requires registerSimCard to have set isoDep first. When it is still null, false is
     * returned.
     */
    @Override
    public boolean cardPowerOn() {
        if (isoDep == null) {
            return false;
        }
        // Connects only if not already connected. A connect failure is logged, and the value
        // returned is the connection state read after the attempt.
        try {
            if (!isoDep.isConnected()) {
                isoDep.connect();
                if (isoDep.isConnected()) {
                    LogUtil.infoLocated(TAG, "\u4e0a\u7535\u6210\u529f");
                }
            } else {
                LogUtil.infoLocated(TAG, "\u4e0a\u7535\u6210\u529f");
            }

        } catch (Exception e) {
            LogUtil.errorLocated(TAG, "cardPowerOn err", e);
        }
        LogUtil.infoLocated(TAG, "tag : " + isoDep.isConnected());
        return isoDep.isConnected();
    }


    @Override
    public byte[] transmitCard(byte[] command) {
        byte[] result = null;
        try {
            result = isoDep.transceive(command);
            if (result != null) {
                LogUtil.infoLocated(TAG, "transmitCard res:" + HexUtil2.bytesToSpacedHex(result, 0, 0, result.length));

            } else {
                LogUtil.errorLocated(TAG, "transmitCard res null");

            }
        } catch (Exception e) {
            LogUtil.errorLocated(TAG, "transmitCard err", e);
        }
        return result;
    }

    /**
     * Left empty, so the IsoDep connection stays open between operations; startCheckCard and the
     * next cardPowerOn rely on finding it still connected.
     */
    @Override
    public void cardPowerOff() {
    }

    /**
     * Unlike the methods that catch exceptions, exceptions thrown by CardReader here reach the
     * caller.
     */
    public String readMobileCardInfo() {
        if (!cardPowerOn()) {
            return "-2";
        }
        String res = new CardReader(this).readCardStatus();
        cardPowerOff();
        return res;
    }

    /**
     * Tries three reads in order and moves to the next only when the previous one returned "-1",
     * e.g. owner info "-1" and transaction data "X" give "X". A null from any read throws here.
     */
    public String readMobileCardAllInfo() {
        if (!cardPowerOn()) {
            return "-2";
        }
        CardReader cardReader = new CardReader(this);
        String res = cardReader.readOwnerInfo();
        if (res.equals("-1")) {
            res = cardReader.readTransactionData();
        }
        if (res.equals("-1")) {
            res = cardReader.readAppData();
        }
        cardPowerOff();
        return res;
    }

    /**
     * Passes the caller's data to readRecordSection, the same call writeMobileCardSicuan makes.
     */
    public String writeMobileCard(String data) {
        if (!cardPowerOn()) {
            return "-2";
        }
        String res = new CardReader(this).readRecordSection(data);
        cardPowerOff();
        return res;
    }

    /**
     * The ICCID bytes, in the platform default charset, are copied into the caller's buffer from
     * index 0. The result is 1 for CARDTYPE "1" and 0 for CARDTYPE "0". Any other case gives -1,
     * including a retCode other than "0" and a buffer too short for the copy, whose exception is
     * caught.
     */
    public int readSimICCID(byte[] simNo) {
        try {
            ICCardInfo ic = readCardInfo();
            if (ic.retCode.equals("0")) {
                if (ic.CARDTYPE.equals("1")) {
                    byte[] temp1 = ic.ICCID.getBytes();
                    System.arraycopy(temp1, 0, simNo, 0, temp1.length);
                    return 1;
                } else if (ic.CARDTYPE.equals("0")) {
                    byte[] temp1 = ic.ICCID.getBytes();
                    System.arraycopy(temp1, 0, simNo, 0, temp1.length);
                    return 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public String readMobileICCardSN() {
        if (!cardPowerOn()) {
            return "-2";
        }
        String res = new CardReader(this).readCardId();
        cardPowerOff();
        return res;
    }

    /**
     * Both reads run before either result is checked. A "-1" from getCardNo sets CARDTYPE "1", and
     * anything else sets "0". A "-1" from getSwappedData marks the read as failed with an empty
     * ICCID. A card that cannot be powered gives retCode "-2".
     */
    public ICCardInfo readCardInfo() {
        ICCardInfo icCardInfo = new ICCardInfo();
        try {
            if (!cardPowerOn()) {
                icCardInfo.retCode = "-2";
                return icCardInfo;
            }

            CardReader cardReader = new CardReader(this);
            String cardType = cardReader.getCardNo();
            String iccId = cardReader.getSwappedData();
            if ("-1".equalsIgnoreCase(cardType)) {
                icCardInfo.CARDTYPE = "1";
            } else {
                icCardInfo.CARDTYPE = "0";
            }
            if ("-1".equalsIgnoreCase(iccId)) {
                icCardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
                icCardInfo.ICCID = "";
            } else {
                icCardInfo.retCode = ICCardInfo.RES_CARD_SUCCESS;
                icCardInfo.ICCID = iccId;
            }
        } catch (Exception e) {
            e.printStackTrace();
            icCardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
            return icCardInfo;
        } finally {
            cardPowerOff();
        }
        return icCardInfo;
    }

    /**
     * Without a connected card this returns ICCardInfo.RES_CARD_FAILED rather than the "-2" used
     * by the sibling methods.
     */
    public String readBankCardNum() {
        if (!cardPowerOn()) {
            return ICCardInfo.RES_CARD_FAILED;
        }
        CardReader cardReader = new CardReader(this);
        String res = cardReader.readDataMap();
        cardPowerOff();
        return res;
    }

    public String writeMobileCardSicuan(String w) {
        if (!cardPowerOn()) {
            return "-2";
        }
        String res = new CardReader(this).readRecordSection(w);
        cardPowerOff();
        return res;
    }

    public String writeMobileCardGuizhou(String w) {
        if (!cardPowerOn()) {
            return "-2";
        }
        // Goes through readBalanceRecord, whereas the other mobile-card write methods use
        // readRecordSection.
        String res = new CardReader(this).readBalanceRecord(w);
        cardPowerOff();
        return res;
    }

    /**
     * Returns the same getSwappedData value that readCardInfo stores as the ICCID, with "-2" for
     * no card and "-1" after an exception.
     */
    public String queryUsimNo() {
        try {
            if (!cardPowerOn()) {
                return "-2";
            }
            return new CardReader(this).getSwappedData();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cardPowerOff();
        }
        return "-1";
    }

    public String getBankCardInfo() {
        return "-1";
    }

    public void setRegisterIDLister(IWposRegisterIDLister registerIDLister) {
        this.registerIDLister = registerIDLister;
    }

    /**
     * This listener is called by registerSimCard after a tag is stored and by startCheckCard when
     * a card is already connected.
     */
    public void setRegisterICCardLister(IRegisterICCardLister registerICCardLister) {
        this.registerICCardLister = registerICCardLister;
    }

    /**
     * Must be set before printer status events arrive, because the event handler calls it without
     * a null check.
     */
    public void setPrintStatusListener(IPrintStatusListener iPrintStatusListener) {
        this.iPrintStatusListener = iPrintStatusListener;
    }
}
