/*
 * Drives the TPS900 model's card reader through SmartCardReader, with TelpoCardModeSetter
 * selecting mode (0, 0) before the card is used. The constructor creates both helpers only on that
 * model. startReader opens the reader on a background thread, and the task then sets the mode and
 * calls listener.ready. Each read sets the mode, powers on, exchanges APDUs through a new
 * CardReader and powers off. stopReader clears the listener and closes the reader.
 */
package card.reader2;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import app.card2.CardPowerChannel;
import app.card2.CardReader;

import com.renletro.icardreader.model.ICCardInfo;
import com.telpo.tps550.api.TelpoException;
import com.telpo.tps550.api.reader.SmartCardReader;

import sunrise.wangpos.IRegisterICCardLister;

import app.auth.SrLogger;

public class TpsCardReader implements CardPowerChannel {
  public IRegisterICCardLister listener;
  public Context context;

  /**
   * Null on other models, or when native code or classes are missing, because the constructor only
   * logs those errors.
   */
  public SmartCardReader smartCardReader;
  public TelpoCardModeSetter modeSetter;

  public boolean isTpsDevice() {
    // Upper-casing first means "tps900" also matches.
    String deviceId = Build.MODEL.toUpperCase();
    if (deviceId.equals("TPS900")) {
      return true;
    }
    return false;
  }


  /**
   * open runs off the main thread; onPostExecute runs on it after open finishes.
   */
  public class OpenReaderTask extends AsyncTask<Void, Void, Boolean> {
    @Override
    public Boolean doInBackground(Void... param) {
      return smartCardReader.open();
    }

    @Override
    public void onPostExecute(Boolean result) {
      // A mode failure is logged, and the listener is then not told the reader is ready.
      if (result) {
        try {
          modeSetter.setMode(0, 0);
          SrLogger.infoLocated("TPSPOSReader", "tps ready");
          // The null check lets stopReader cancel a ready notification still pending from this
          // task.
          if (listener != null) {
            listener.ready();
          }
        } catch (TelpoException e) {
          SrLogger.errorLocated("TPSPOSReader", e.getMessage());
        }
      } else {
        SrLogger.infoLocated("TPSPOSReader", "tps not ready");
      }
    }
  }

  public TpsCardReader(Context context) {
    this.context = context;
    if (isTpsDevice()) {
      try {
        smartCardReader = new SmartCardReader(context);
        modeSetter = new TelpoCardModeSetter(context);
      } catch (UnsatisfiedLinkError e) {
        SrLogger.debugLocated("TPSPOSReader", e.getMessage());
      } catch (NoClassDefFoundError e) {
        SrLogger.debugLocated("TPSPOSReader", e.getMessage());
      } catch (Throwable ignore) {
        SrLogger.debugLocated("TPSPOSReader", ignore.getMessage());
      }
    }
  }

  public String readPhone(String numFlag) {
    if (!cardPowerOn()) {
      return "-2";
    }
    CardReader reader = new CardReader(this);
    String balance = reader.readRecordSection(numFlag);
    cardPowerOff();
    return balance;
  }

  /**
   * Returns authenticateDefault's code, -2 on a failed power-on and 0 on an exception, leaving the
   * card powered.
   */
  public final int writeImsi(String imsi) {
    try {
      if (!cardPowerOn()) {
        return Integer.parseInt("-2");
      } else {
        CardReader reader = new CardReader(this);
        int i = reader.authenticateDefault(imsi);
        return i;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  public int writeSmsNumber(String smsNumber, byte numberFlag) {
    try {
      if (!cardPowerOn()) {
        return Integer.parseInt("-2");
      } else {
        CardReader reader = new CardReader(this);
        int i = reader.verifyCode(smsNumber, numberFlag);
        return i;
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      cardPowerOff();
    }
    return 0;
  }

  /**
   * Returns 1 or 0 from CARDTYPE, or -1 when retCode is not "0" or outIccid is too short for the
   * ICCID bytes.
   */
  public int readIccId(byte[] outIccid) {
    try {
      ICCardInfo info = readCardInfo();
      if (info.retCode.equals("0")) {
        if (info.CARDTYPE.equals("1")) {
          byte[] values = info.ICCID.getBytes();
          System.arraycopy(values, 0, outIccid, 0, values.length);
          return 1;
        } else if (info.CARDTYPE.equals("0")) {
          byte[] values = info.ICCID.getBytes();
          System.arraycopy(values, 0, outIccid, 0, values.length);
          return 0;
        }
      }
      return -1;
    } catch (Exception e) {
      e.printStackTrace();
      return -1;
    }
  }

  @Override
  public void cardPowerOff() {
    smartCardReader.iccPowerOff();
  }

  @Override
  public boolean cardPowerOn() {
    try {
      modeSetter.setMode(0, 0);
    } catch (TelpoException e) {
      e.printStackTrace();
      return false;
    }
    return smartCardReader.iccPowerOn();
  }

  public void setListener(IRegisterICCardLister listener) {
    this.listener = listener;
  }


  /**
   * Always returns true; whether open worked is reported only through listener.ready or the log.
   */
  public boolean startReader() {
    new OpenReaderTask().execute();
    return true;
  }

  public boolean writeImsiAndSmsNo(String IMSI, String smsNumber) {
    SrLogger.info("写入IMSI:" + IMSI + ",smsNo:" + smsNumber);
    int writeResult = writeImsi(IMSI);
    if (writeResult != 1) {
      return false;
    } else {
      boolean writeSmsNoResult = writeSmsNumber(smsNumber, (byte) 0) == 1;
      return writeSmsNoResult;
    }
  }

  /**
   * CARDTYPE is "1" when getCardNo returns "-1", else "0". retCode is "-2" on a failed power-on,
   * RES_CARD_FAILED when getSwappedData returns "-1", else RES_CARD_SUCCESS. The finally block
   * powers off on every path.
   */
  public ICCardInfo readCardInfo() {
    ICCardInfo iccInfo = new ICCardInfo();
    try {
      if (!cardPowerOn()) {
        iccInfo.retCode = "-2";
        return iccInfo;
      }
      CardReader reader = new CardReader(this);
      String cardNoRes = reader.getCardNo();
      String iccId = reader.getSwappedData();
      iccInfo.CARDTYPE = "-1".equalsIgnoreCase(cardNoRes) ? "1" : "0";

      if ("-1".equalsIgnoreCase(iccId)) {
        iccInfo.retCode = ICCardInfo.RES_CARD_FAILED;
        iccInfo.ICCID = "";
      } else {
        iccInfo.retCode = ICCardInfo.RES_CARD_SUCCESS;
        iccInfo.ICCID = iccId;
      }
      return iccInfo;
    } catch (Exception e) {
      e.printStackTrace();
      iccInfo.retCode = ICCardInfo.RES_CARD_FAILED;
      return iccInfo;
    } finally {
      cardPowerOff();
    }
  }

  public String readSubscriber(String numberFlag) {

    if (!cardPowerOn()) {
      return "-2";
    }
    CardReader reader = new CardReader(this);
    String cardNumber = reader.readRecordSection(numberFlag);
    cardPowerOff();
    return cardNumber;
  }

  public byte[] sendApdu(byte[] cmdArr) {
    SrLogger.infoLocated("TPSPOSReader", "sendAPDU2IC");
    return smartCardReader.transmit(cmdArr);
  }

  public String readCardSerial() {
    if (!cardPowerOn()) {
      return "-2";
    }
    CardReader reader = new CardReader(this);
    String cardNumber = reader.readOwnerInfo();
    // fall back to the next source while the previous one reports "-1"
    if(cardNumber.equals("-1"))
    {
      cardNumber = reader.readTransactionData();
    }
    if (cardNumber.equals("-1")) {
      cardNumber = reader.readAppData();
    }
    cardPowerOff();
    return cardNumber;
  }

  public String readByType(String balanceFlag) {
    if (!cardPowerOn()) {
      return "-2";
    }
    CardReader reader = new CardReader(this);
    String balance = reader.readBalanceRecord(balanceFlag);
    cardPowerOff();
    return balance;
  }

  public String readCardStatus() {
    if (!cardPowerOn()) {
      return "-2";
    }
    CardReader reader = new CardReader(this);
    String status = reader.readCardStatus();
    cardPowerOff();
    return status;
  }

  public String readSerial() {
    if (!cardPowerOn()) {
      return "-2";
    }
    CardReader reader = new CardReader(this);
    String serial = reader.readCardId();
    cardPowerOff();
    return serial;
  }

  public void stopReader() {
    // Clearing the listener first keeps a pending open task from calling ready.
    listener = null;
    smartCardReader.close();
  }

  /**
   * Goes through sendApdu, which logs each command before transmitting it.
   */
  @Override
  public byte[] transmitCard(byte[] bytes) {
    return sendApdu(bytes);
  }
}
