/*
 * Performs the same card operations as the other readers, but reaches the card through a remote
 * service bound by Intent. openReader or startService starts the binding. onServiceConnected then
 * fetches the card service, sets bound and calls listener.ready. After that, reads power the card
 * on, let a new CardReader exchange APDUs through transmitCard, and power it off. When the binding
 * drops, bound is cleared so the next openReader binds again.
 */
package card.reader2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import app.card2.CardPowerChannel;
import app.card2.CardReader;

import com.renletro.icardreader.model.ICCardInfo;

import sunrise.wangpos.IRegisterICCardLister;

import app.auth.SrLogger;
import aidl.ShidaRemoteService;
import iccard.ShidaCardService;

public class ShidaCardReader implements CardPowerChannel {
  public IRegisterICCardLister listener;
  public Context context;
  public ShidaRemoteService aidlService = null;
  public static String TAG = "ShidaPosReader";

  /**
   * Assigned only in onServiceConnected; while it is null, power-on returns false and transmitCard
   * returns null.
   */
  public ShidaCardService service;

  public ShidaCardReader(Context context) {
    this.context = context;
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
   * The finally block powers the card off on every path, unlike writeImsi, which leaves it powered
   * for this call.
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
   * Same result codes as the other readers: 1 for CARDTYPE "1", 0 for "0", -1 when retCode is not
   * "0" or the copy into a too-short outIccid throws.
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
    try {
      if (service != null)
        service.powerOff();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean cardPowerOn() {
    try {
      Thread.sleep(1000);
      return (service != null) && service.powerOn();
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return false;
  }

  public void setListener(IRegisterICCardLister listener) {
    this.listener = listener;
  }
  /**
   * True only after onServiceConnected received a non-null card service; reset on failure or
   * disconnect.
   */
  public boolean bound = false;
  /**
   * When already bound, notifies the listener at once, so setListener must come first. Otherwise
   * it returns bindService's result, and readiness arrives later through onServiceConnected.
   */
  public boolean openReader() {
    if (bound) {
      listener.ready();
      return true;
    }else{
      return bindService();
    }
  }


  /**
   * Action plus package make the Intent explicit; BIND_AUTO_CREATE starts the service if it is not
   * running. The result only says whether binding began.
   */
  public final boolean bindService() {
    Intent intent = new Intent();
    intent.setAction("com.start.smartpos.AIDL_SERVICE").setPackage("com.start.smartpos");
    return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
  }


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


  public String readByType(String balanceFlag) {
    if (!cardPowerOn()) {
      return "-2";
    }
    CardReader reader = new CardReader(this);
    String balance = reader.readBalanceRecord(balanceFlag);
    cardPowerOff();
    return balance;
  }

  public String readCardNumber() {
    if (!cardPowerOn()) {
      return ICCardInfo.RES_CARD_FAILED;
    }
    CardReader reader = new CardReader(this);
    String cardNo = reader.readDataMap();
    cardPowerOff();
    return cardNo;
  }

  @Override
  public byte[] transmitCard(byte[] bytes) {
    try {
      return service.transmit(bytes);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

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

  public String readSerial() {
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

  public String readPhone() {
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


  public ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      SrLogger.infoLocated(TAG, "AIDL服务绑定成功");
      aidlService = ShidaRemoteService.Stub.asInterface(service);
      try {
        /*
        * 得到服务的实例
        * */
        ShidaCardReader.this.service = aidlService.getCardService();
        // Readiness is announced only when a listener is already set; otherwise a later openReader
        // call announces it, because bound is now true.
        if (ShidaCardReader.this.service != null) {
          SrLogger.debugLocated(TAG, "shida not null");
          bound = true;
          if (listener != null)
            notifyReady();
        } else {
          SrLogger.debugLocated(TAG, "shida null");
          bound =  false;
        }
      } catch (Throwable ignore) {
        SrLogger.debugLocated(TAG, "not shida");
        bound =  false;
      }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      bound =  false;
      SrLogger.infoLocated(TAG, "AIDL服务异常断开：" + name.getPackageName());
      aidlService = null;
    }
  };

  public void notifyReady() {
    listener.ready();
  }

  /**
   * Ignores bindService's result and always returns true; success is signalled only through the
   * listener.
   */
  public boolean startService() {
    bindService();
    return true;
  }

  /**
   * Manufacturer and model are joined without a separator before upper-casing, so "Itep" and
   * "S1000" match as "ITEPS1000".
   */
  public boolean isItepDevice() {
    String deviceId = Build.MANUFACTURER + Build.MODEL;
    if (deviceId.toUpperCase().equals("ITEPS1000")) {
      return true;
    }
    return false;
  }

  /**
   * After clearing, onServiceConnected skips the ready notification.
   */
  public void clearListener() {
    this.listener = null;
  }

}
