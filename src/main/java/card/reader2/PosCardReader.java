/*
 * Drives a contact card through the PosCardManager SDK and offers card reads and writes on top of
 * the shared CardReader, which receives this object as its CardPowerChannel. Each read powers the
 * card on with resetCard, lets a new CardReader exchange APDUs through transmitCard, and powers
 * the card off by removing it. A failed power-on yields "-2", or RES_CARD_FAILED in
 * readCardNumber. open obtains and opens the manager, registers eventListener and starts
 * detection. Detection is reported to the listener given to setListener, and close undoes the
 * registration.
 */
package card.reader2;

import android.os.Build;
import android.os.Bundle;

import app.card2.CardPowerChannel;
import app.card2.CardReader;

import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.utils.PosByteArray;
import com.renletro.icardreader.model.ICCardInfo;

import sunrise.wangpos.IRegisterICCardLister;

import app.auth.SrLogger;

public class PosCardReader implements CardPowerChannel {
  public String tag;
  public IRegisterICCardLister listener;
  /**
   * Stays null if getDefault throws in the constructor, because that failure is only logged; open
   * fetches the manager again.
   */
  public PosCardManager cardManager;

  public PosCardReader() {
    this.tag = getClass().getName();
    try {
      cardManager = PosCardManager.getDefault();
    } catch (Throwable ignore) {
      SrLogger.debugLocated(tag, "no ShengbenPosReader");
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
   * Returns authenticateDefault's code, -2 on a failed power-on and 0 on an exception.
   * writeImsiAndSmsNo treats 1 as success. The card is left powered here; the writeSmsNumber call
   * that writeImsiAndSmsNo makes next resets it and powers it off.
   */
  public final int writeImsi(String imsi) {
    try {
      if (!cardPowerOn()) {
        return Integer.parseInt("-2");
      } else {
        CardReader reader = new CardReader(this);
        return reader.authenticateDefault(imsi);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * Uses the same codes as writeImsi. The finally block powers the card off on every path,
   * including after a failed power-on.
   */
  public int writeSmsNumber(String smsNumber, byte numberFlag) {
    try {
      if (!cardPowerOn()) {
        return Integer.parseInt("-2");
      } else {
        CardReader reader = new CardReader(this);
        return reader.verifyCode(smsNumber, numberFlag);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      cardPowerOff();
    }
    return 0;
  }

  /**
   * Returns 1 when CARDTYPE is "1" (getCardNo answered "-1"), 0 when it is "0", and -1 when
   * retCode is not "0". outIccid must hold every byte of the ICCID in the default charset: a
   * 20-digit ICCID needs 20 bytes. A shorter array makes arraycopy throw, giving -1, and bytes
   * past the copy keep their old values.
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
    Bundle opts = new Bundle();
    opts.putString("picccard-mode", "h");
    cardManager.removeCard(opts);
  }

  @Override
  public boolean cardPowerOn() {
    int ret = cardManager.resetCard();
    return ret == 0;
  }

  public void setListener(IRegisterICCardLister listener) {
    this.listener = listener;
  }

  /**
   * Closes any earlier session first, so eventListener is not registered twice, then opens with
   * (1, null) and starts detection with a 300000 timeout argument. Returns true only when open
   * returns 0. Missing SDK classes and any other Throwable give false.
   */
  public boolean open() {
    try {
      boolean r = false;
      try {
        cardManager = PosCardManager.getDefault();
        if (cardManager != null) {
          close();
          if (cardManager.open(1, null) == 0) {
            cardManager.registerListener(eventListener);
            Bundle opts = new Bundle();
            opts.putInt("picccard-mode", 1);
            cardManager.detectCard(opts, 300000);
            r = true;
          }
        }
        return r;
      } catch (ExceptionInInitializerError e) {
        e.printStackTrace();
        SrLogger.debugLocated(tag, "not shengben_pos");
        return false;
      } catch (NoClassDefFoundError ee) {
        SrLogger.debugLocated(tag, "no shengben_pos");
        return false;
      }catch (Exception e) {
        e.printStackTrace();
        return false;
      }
    } catch (Throwable ignore) {
      return false;
    }
  }

  /**
   * Only card detection reaches the listener, so setListener must be called before a card is
   * detected; info and error events are only logged.
   */
  public PosCardManager.EventListener eventListener = new PosCardManager.EventListener() {
    @Override
    public void onCardDetected(PosCardManager sender, int category) {
      SrLogger.debugLocated(tag, "onCardDetected category=" + category);
      listener.ready();
    }

    @Override
    public void onInfo(PosCardManager sender, int event, int info) {
      SrLogger.debugLocated(tag, "onInfo what=" + event + ", extra= " + info);
    }

    @Override
    public void onError(PosCardManager sender, int error, int what) {
      SrLogger.debugLocated(tag, "onError what= " + error + ", extra= " + what);
    }
  };

  /**
   * The SMS write runs only if writeImsi returned 1, and the whole call succeeds only if
   * writeSmsNumber with flag 0 also returns 1.
   */
  public boolean writeImsiAndSmsNo(String IMSI, String smsNumber) {
    SrLogger.info("写入IMSI:" + IMSI + ",smsNo:" + smsNumber);
    int writeResult = writeImsi(IMSI);
    if (writeResult != 1) {
      return false;
    } else {
      return writeSmsNumber(smsNumber, (byte) 0) == 1;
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

  public boolean isP2000Model(){
    String model = Build.MODEL;
    return model.toString().equalsIgnoreCase("P2000") || model.equalsIgnoreCase("P2000L");
  }

  /**
   * Callers compare the failure here against RES_CARD_FAILED, not "-2".
   */
  public String readCardNumber() {
    if (!cardPowerOn()) {
      return ICCardInfo.RES_CARD_FAILED;
    }
    CardReader reader = new CardReader(this);
    String cardNo = reader.readDataMap();
    cardPowerOff();
    return cardNo;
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

  /**
   * Returns the response data followed by the status bytes: 8 data bytes and 2 status bytes give a
   * 10-byte array. With no data buffer only the status buffer is returned. A null manager or a
   * thrown call yields null.
   */
  @Override
  public byte[] transmitCard(byte[] apdu) {
    byte[] resArr = null;
    try {
      if (cardManager != null) {
        PosByteArray rapdu = new PosByteArray();
        PosByteArray sw = new PosByteArray();
        cardManager.transmitApduToCard(apdu, apdu.length, rapdu, sw);
        byte[] rArr = rapdu.buffer;
        if (rArr != null) {
          resArr = new byte[rArr.length + sw.buffer.length];
          System.arraycopy(rArr, 0, resArr, 0, rArr.length);
          System.arraycopy(sw.buffer, 0, resArr, rArr.length, sw.buffer.length);
        } else {
          resArr = sw.buffer;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } catch (Throwable ignore){}
    return resArr;
  }

  /**
   * Powers off in finally; "-1" is returned only when reading the serial throws.
   */
  public String readCardStatus() {
    try {
      if (!cardPowerOn()) {
        return "-2";
      }
      CardReader reader = new CardReader(this);
      String cardSerial = reader.readCardSerialNumber();

      return cardSerial;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      cardPowerOff();
    }
    return "-1";
  }

  /**
   * retCode becomes RES_CARD_FAILED with an empty ICCID when getSwappedData returns "-1", and
   * RES_CARD_SUCCESS with that value otherwise. CARDTYPE is decided separately from getCardNo. The
   * finally block powers off on every path, the early "-2" return included.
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

  public String readIdentity() {
    try {
      if (!cardPowerOn()) {
        return "-2";
      }
      CardReader reader = new CardReader(this);
      return reader.readCardNumber();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      cardPowerOff();
    }
    return "-1";
  }

  public String readPhoneNumber() {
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


  public String readSerial() {
    if (!cardPowerOn()) {
      return "-2";
    }
    CardReader reader = new CardReader(this);
    String serial = reader.readCardStatus();
    cardPowerOff();
    return serial;
  }

  public String readImsi() {
    if (!cardPowerOn()) {
      return "-2";
    }
    CardReader reader = new CardReader(this);
    String imsi = reader.readCardId();
    cardPowerOff();
    return imsi;
  }


  /**
   * Does nothing when cardManager is null. open calls this before reopening.
   */
  public void close() {

    if (this.cardManager != null) {
      this.cardManager.unregisterListener(eventListener);
      this.cardManager.close();
    }

  }
}
