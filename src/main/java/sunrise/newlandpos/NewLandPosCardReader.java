/*
 * Drives a contact CPU card in slot IC1 through the device SDK's IC card module, and serves as the
 * CardPowerChannel that the shared CardReader sends its APDUs through via transmitCard.
 * connectDevice has to run first: it checks the manufacturer, initialises the static module
 * manager, writes the device serial into the ReaderManager config and keeps the IC card module
 * that the power and transmit calls use. Most read and write methods power the card on, build a
 * fresh CardReader over this channel, run one CardReader operation and power the card off. They
 * return string or integer codes, such as "-2" when power-on fails.
 */
package sunrise.newlandpos;

import android.content.Context;
import android.os.Build;

import app.auth.SrLogger;
import app.card2.CardPowerChannel;
import app.card2.CardReader;

import com.newland.sunrizetech.id.SRModuleManage;
import com.newland.sunrizetech.id.spi.SRICCardModule;
import com.newland.sunrizetech.id.spi.SRICCardSlot;
import com.newland.sunrizetech.id.spi.SRICCardType;
import com.renletro.icardreader.model.ICCardInfo;
import com.renletro.manager.ReaderManager;

import sunrise.wangpos.IRegisterICCardLister;

public class NewLandPosCardReader implements CardPowerChannel {

    private static final String DEVICENAME = "NEWLAND";
    /**
     * Static, so every instance shares it; connectDevice replaces it and disconnectDevice destroys
     * it.
     */
    private static SRModuleManage deviceManager;//设备模块管理类,提供该设备的读卡器模块相关信息
    /**
     * Stays null until connectDevice succeeds; until then cardPowerOn catches the resulting
     * exception and returns false.
     */
    private SRICCardModule iCCardModule;//ic模块提供IC卡的所有api
    /**
     * Must be set through setRegisterICCardLister before iRegisterICCardListerReady is called,
     * which does not check for null.
     */
    private IRegisterICCardLister iRegisterICCardLister;
    private static final String TAG = "NewLandPosCardReader";

    /**
     * Returns -2 when power-on fails, the authenticateDefault result otherwise, and 0 when an
     * exception is logged. It leaves the card powered on; writeSimCard follows it with
     * writeMSGNumber, whose finally block powers the card off.
     */
    private int writeIMSItoUnicom(String imsi) {
        int result = 0;
        try {
            if (!cardPowerOn()) return Integer.parseInt("-2");
            result = new CardReader(this).authenticateDefault(imsi);
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "writeIMSItoUnicom e", e);
        }
        return result;
    }

    /**
     * Failures are logged and swallowed, so callers cannot tell whether power-off worked.
     */
    @Override
    public void cardPowerOff() {
        try {
            iCCardModule.powerOff(SRICCardSlot.IC1, SRICCardType.CPUCARD);
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "cardPowerOff e", e);
        }
    }

    @Override
    public boolean cardPowerOn() {
        try {
            // Only a non-null, non-empty response counts as powered on; null, an empty array or an
            // exception all give false.
            byte[] result = iCCardModule.powerOn(SRICCardSlot.IC1, SRICCardType.CPUCARD);
            if (result != null && result.length > 0) {
                return true;
            }
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "cardPowerOn e", e);
        }
        return false;
    }


    public boolean connectDevice(Context context) {
        try {
            // On any other manufacturer it returns false without touching the SDK. Catching
            // Throwable also covers Error subclasses, such as linkage errors thrown while loading
            // the SDK classes.
            if (Build.MANUFACTURER.toUpperCase().equals(DEVICENAME)) {
                deviceManager = SRModuleManage.getInstance();
                deviceManager.init(context);
                String deviceSN = deviceManager.getSRDeviceBasicModule().getSn();
                // The serial is stored as the device model in the shared ReaderManager config, so
                // other code that reads that config sees it.
                ReaderManager.getInstance().getConfig().setDeviceModel(deviceSN);
                iCCardModule = deviceManager.getSRICCardModule();
                return true;
            }
        } catch (Throwable throwable) {
            SrLogger.errorLocated(TAG, "not newlandpos", throwable);
        }
        return false;
    }


    public void disconnectDevice() {
        try {
            // If connectDevice never ran, deviceManager is null; the exception is caught and only
            // printed.
            deviceManager.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void iRegisterICCardListerReady() {
        iRegisterICCardLister.ready();
    }

    public String readBankCardNum() {
        String readCmd;
        // Power failure is reported as ICCardInfo.RES_CARD_FAILED rather than "-2". There is no
        // try block, so an exception from readDataMap propagates to the caller.
        if (!cardPowerOn()) return ICCardInfo.RES_CARD_FAILED;
        readCmd = new CardReader(this).readDataMap();
        cardPowerOff();
        return readCmd;
    }

    public String readCardIMSI() {
        String readCmd;
        try {
            // The finally block runs even on this early return, so power-off is attempted after a
            // failed power-on too.
            if (!cardPowerOn()) return "-2";
            readCmd = new CardReader(this).readCardSerialNumber();
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "readCardIMSI e", e);
            return "-1";
        } finally {
            cardPowerOff();
        }
        return readCmd;
    }


    /**
     * CARDTYPE defaults to "0" and becomes "1" when getCardNo returns "-1". retCode depends only
     * on the ICCID: with cardNo "-1" and an iccid other than "-1", the result is CARDTYPE "1",
     * RES_CARD_SUCCESS and that ICCID.
     */
    public ICCardInfo readCardInfo() {
        ICCardInfo cardInfo = new ICCardInfo();
        try {
            if (!cardPowerOn()) {
                // On power failure only retCode is set; CARDTYPE and ICCID keep the defaults of a
                // new ICCardInfo.
                cardInfo.retCode = "-2";
                return cardInfo;
            }
            CardReader simCardReader = new CardReader(this);
            String cardNo = simCardReader.getCardNo();
            String iccid = simCardReader.getSwappedData();
            cardInfo.CARDTYPE = "0";
            if ("-1".equalsIgnoreCase(cardNo))
                cardInfo.CARDTYPE = "1";

            if ("-1".equalsIgnoreCase(iccid)) {
                cardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
                cardInfo.ICCID = "";
            } else {
                cardInfo.retCode = ICCardInfo.RES_CARD_SUCCESS;
                cardInfo.ICCID = iccid;
            }
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "readCardInfo e", e);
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
            SrLogger.errorLocated(TAG, "readCardMSGNumber e", e);
            return "-1";
        } finally {
            cardPowerOff();
        }
        return readCmd;
    }


    /**
     * Tries readOwnerInfo, then readTransactionData, then readAppData, and keeps the first result
     * that is not "-1". A null result would throw at equals.
     */
    public String readMobileCardAllInfo() {
        if (!cardPowerOn()) return "-2";
        String readCmd;
        CardReader simCardReader = new CardReader(this);
        readCmd = simCardReader.readOwnerInfo();
        if (readCmd.equals("-1")) readCmd = simCardReader.readTransactionData();
        if (readCmd.equals("-1")) readCmd = simCardReader.readAppData();
        cardPowerOff();
        return readCmd;
    }

    public String readMobileCardInfo() {
        if (!cardPowerOn()) return "-2";
        String readCmd = new CardReader(this).readCardStatus();
        cardPowerOff();
        return readCmd;
    }

    public String readMobileICCardSN() {
        if (!cardPowerOn()) return "-2";
        String readCmd = new CardReader(this).readCardId();
        cardPowerOff();
        return readCmd;
    }

    /**
     * Success is recognised only when retCode is the literal "0". The ICCID bytes in the platform
     * default charset are copied to the start of the caller's array, and the method returns 1 for
     * CARDTYPE "1", 0 for "0", and -1 otherwise. An array shorter than the ICCID makes arraycopy
     * throw, which gives -1.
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
            return -1;
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "readSimICCID e", e);
            return -1;
        }
    }

    public void setRegisterICCardLister(IRegisterICCardLister iRegisterICCardLister) {
        this.iRegisterICCardLister = iRegisterICCardLister;
    }

    /**
     * Returns null when the module throws. Exceptions are logged and other Throwables are dropped
     * silently.
     */
    @Override
    public byte[] transmitCard(byte[] apduCmd) {
        byte[] responseApdu = null;
        try {
            responseApdu =
                    iCCardModule.transmit(SRICCardSlot.IC1, SRICCardType.CPUCARD, apduCmd);

        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "transmitCard e", e);
        } catch (Throwable ignored) {
        }
        return responseApdu;
    }

    /**
     * Returns -2 on power failure, the verifyCode result otherwise, and 0 after a logged
     * exception. The finally block powers the card off in every case.
     */
    public int writeMSGNumber(String msgNo, byte codeType) {
        int result = 0;
        try {
            if (!cardPowerOn()) return Integer.parseInt("-2");
            result = new CardReader(this).verifyCode(msgNo, codeType);
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "writeMSGNumber e", e);
        } finally {
            cardPowerOff();
        }
        return result;
    }

    public String writeMobileCard(String ISDN) {
        if (!cardPowerOn()) return "-2";
        String writeCmd = new CardReader(this).readRecordSection(ISDN);
        cardPowerOff();
        return writeCmd;
    }

    public String writeMobileCardGuizhou(String ISDN) {
        if (!cardPowerOn()) return "-2";
        // Same shape as writeMobileCard, but it calls readBalanceRecord instead of
        // readRecordSection.
        String writeCmd = new CardReader(this).readBalanceRecord(ISDN);
        cardPowerOff();
        return writeCmd;
    }

    public String writeMobileCardSicuan(String ISDN) {
        if (!cardPowerOn()) return "-2";
        String writeCmd = new CardReader(this).readRecordSection(ISDN);
        cardPowerOff();
        return writeCmd;
    }

    /**
     * Returns "-3" on power failure or on any exception. A result of "0" is passed through; any
     * other result is split on "||" and its second field is returned, so "1||x" gives "x". A
     * result with no "||" or a null result throws, which also gives "-3".
     */
    public String writeScaleCard(String ext, String SMSCdate, String SMSCnumber, String IMSI) {
        try {
            if (!cardPowerOn()) return "-3";
            String checkResult = new CardReader(this).checkAuth(ext, SMSCdate, SMSCnumber, IMSI);
            SrLogger.infoLocated("DEBUG", "" + checkResult);
            if ("0".equals(checkResult)) return "0";
            else return checkResult.split("\\|\\|")[1];
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "writeScaleCard e", e);
            return "-3";
        } finally {
            cardPowerOff();
        }
    }

    /**
     * Returns true only when both writeIMSItoUnicom and writeMSGNumber return exactly 1. It stops
     * at the first step that does not, and it logs the IMSI.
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
