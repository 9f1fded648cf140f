/*
 * Contact CPU card driver with two routes to the card service, both reached through the master
 * client by parcels that start with the card name. Card exchanges go through the async exchange
 * base class and this class's own exchangeApduBasic and exchangeApduAsync. Insertion checks,
 * power-up, status, card info, halt and the transmit/transceive calls are forwarded to an inner
 * InsertCardDriver. The constructor gives the inner driver the same device and card name. halt
 * stops both sides: the base class exchange first, then the inner driver.
 */
package emv.apdu;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.m_2;
import com.landicorp.android.eptapi.utils.n_2;
import com.landicorp.android.eptapi.utils.p_2;
import apdu.ApduRequest;
import apdu.ApduResponse;
import exceptions.CardOperationException;
import app.ipc.MasterClient;
import app.ipc.PidRegistry;

/**
 * 接触式CPU卡驱动。
 */
public class CpuDriver extends AsyncApduExchange<CpuDriver.CpuCardListener>
        implements CardChannel {

    /**
     * Built once in the constructor and relied on by every forwarding method, so it is never null
     * after construction.
     */
    public InsertCardDriver insertCardDriver = null;
    /**
     * Card name written as the first array of each exchange request and set as the expected tag on
     * each exchange listener.
     */
    public String cardName2;

    /**
     * Handle from PidRegistry for the last exchangeApduAsync call. It is separate from
     * insertCardDriver's own listenHandle, so a pending power-up does not block an exchange, or
     * the other way round.
     */
    public int listenHandle = 0;

    /**
     * These values mirror InsertCardDriver's; setVoltage passes them on to its range check, which
     * accepts only 1 to 3.
     */
    public static final int VOLTAGE_1 = 0x01;
    public static final int VOLTAGE_2 = 0x02;
    public static final int VOLTAGE_3 = 0x03;

    public static final int DEFAULT_VOLTAGE = VOLTAGE_2;

    public static final int MODE_1 = 0x01;
    public static final int MODE_2 = 0x02;
    public static final int MODE_3 = 0x03;
    public static final int MODE_4 = 0x04;
    public static final int MODE_5 = 0x05;
    public static final int MODE_6 = 0x06;
    public static final int MODE_7 = 0x07;

    public static final int DEFAULT_MODE = MODE_1;

    public CpuDriver() {
        // The no-argument form uses the card name "USERCARD" and, via the next constructor, the
        // master client's package name as the device name.
        this("USERCARD");
    }

    public CpuDriver(String name) {
        this(MasterClient.getInstance().getPackageName2(), name);
    }

    /**
     * 构造接触式IC卡驱动
     *
     * @param realDeviceName 模块名称
     * @param name           卡的名称
     */
    public CpuDriver(String realDeviceName, String name) {
        // The base class and the inner driver get the same device name but different request
        // codes: one set for exchanges here, another for listening, card info and status.
        super(realDeviceName, 775,
                777,
                name);

        this.cardName2 = name;

        this.insertCardDriver = new InsertCardDriver(realDeviceName, name,
                773, 776,
                774);
    }

    @Override
    public String getName() {
        return this.insertCardDriver.getName();
    }

    @Override
    public boolean isInserted() throws CardOperationException {

        return insertCardDriver.isInserted();
    }

    @Override
    public String getCardType() {
        return "INSERT_CPU";
    }

    @Override
    public void send(byte[] apdu, CpuCardListener listener)
            throws CardOperationException {

        // The tag is set before super.send so the listener already carries this card's name when
        // the base class takes it.
        listener.setExpectedTag(this.cardName2);

        super.send(apdu, listener);
    }

    @Override
    public void halt() throws CardOperationException {

        // Stops any exchange still pending in the base class before the inner driver cancels its
        // power-up listening and sends its halt request.
        cancel();

        this.insertCardDriver.halt();
    }

    /**
     * Synchronous exchange: it sends card name then APDU and reads back a result code followed by
     * the response bytes, which are passed to out. It is synchronized on the driver, so it cannot
     * overlap exchangeApduAsync on the same instance.
     */
    public synchronized int exchangeApduBasic(byte[] apdu, BytesBuffer out)
            throws CardOperationException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeByteArray(p_2.d(cardName2));
            data.writeByteArray(apdu);
            MasterClient.getInstance().sendRequestWithReply(this.deviceName,
                    782, data,
                    reply);
            int result = reply.readInt();
            out.f(reply.createByteArray());
            return result;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public synchronized void exchangeApduAsync(byte[] apdu,
                                               CpuCardListener listener) throws CardOperationException {
        n_2.p(listener);

        // A pid still registered under the previous handle means an earlier async exchange is
        // unanswered. The call is then logged and dropped without an exception, so the listener
        // gets no callback.
        if (PidRegistry.getPid(this.deviceName, this.listenHandle) != null) {
            logger.error("### exchangeApduExtend has not finished! ###");
            return;
        }

        // Owner, tag, master client callback and pid handle are all set before the request is
        // sent, so they are in place by the time the request goes out.
        listener.setOwner(this);
        listener.setExpectedTag(this.cardName2);

        MasterClient.getInstance().setCallbackForName(this.deviceName, listener);
        this.listenHandle = PidRegistry.registerPidFromCallback(
                this.deviceName, listener);
        Parcel data = Parcel.obtain();
        try {
            data.writeByteArray(p_2.d(cardName2));
            data.writeByteArray(apdu);
            MasterClient.getInstance().sendRequestWithCallback(this.deviceName,
                    781, data,
                    listener);
        } finally {
            data.recycle();
        }
    }

    /**
     * Callback for exchange replies. Subclasses supply onError and onData, and the type code and
     * success rule are fixed here.
     */
    public abstract static class CpuCardListener extends
            AsyncApduExchange.ApduCallback {

        public static final int STATUS_226 = 226;
        public static final int STATUS_227 = 227;

        public static final int STATUS_251 = 251;
        public static final int STATUS_230 = 230;
        public static final int STATUS_231 = 231;
        public static final int STATUS_143 = 143;
        public static final int STATUS_194 = 194;
        public static final int STATUS_138 = 138;

        @Override
        public final int getType() {

            return 1026;
        }

        @Override
        public boolean isSuccess(int result) {
            // Two result codes count as success: 0 and 231, the latter the same value as
            // STATUS_231; any other code, such as 226, is not a success.
            return (result == 0) || (result == 231);
        }

        @Override
        public abstract void onError(int protocal);

        @Override
        public abstract void onData(byte[] outrespdata);
    }

    /**
     * Power-up listener for the CPU card. The final onResult splits a reply into data or a status
     * code before subclass code sees it.
     */
    public static abstract class CpuCardDataListener extends
            InsertCardDriver.InsertCardListener {

        public CpuCardDataListener(m_2 handler) {
            super(handler);
        }

        public CpuCardDataListener() {
        }

        @Override
        public final int getType() {
            return 1027;
        }

        public static final int EVENT_227 = 0x00E3;
        public static final int EVENT_162 = 0x00A2;
        public static final int EVENT_178 = 0x00B2;
        public static final int EVENT_251 = 0x00FB;
        public static final int EVENT_143 = 0x008F;
        public static final int EVENT_194 = 0x00C2;
        public static final int EVENT_138 = 0x008A;

        @Override
        public final void onResult(Parcel parcel) {

            // By this point InsertCardListener.handleParcel has already read the card name string.
            // The next int is the result: 0 is followed by an event type int and a byte array,
            // while any other value is the whole payload.
            int result = parcel.readInt();
            if (result == 0) {
                onDataReceived(parcel.readInt(), parcel.createByteArray());
            } else {
                onStatusCode(result);
            }

        }

        public abstract void onStatusCode(int statusCode);

        public abstract void onDataReceived(int eventType,
                                            byte[] cpuCardAnswer);
    }

    /**
     * Binds listener to the inner driver and starts power-up with its current power mode and
     * voltage. A second call while one is pending is logged and ignored.
     */
    public void powerup(CpuCardDataListener listener)
            throws CardOperationException {
        this.insertCardDriver.powerUp(listener);
    }

    public void setPowerMode(int mode) {
        this.insertCardDriver.setPowerMode(mode);
    }

    public void setVoltage(int voltage) {
        this.insertCardDriver.setVoltage(voltage);
    }

    public void cancelListening() {
        this.insertCardDriver.cancelListening();
    }

    /**
     * Synchronous exchange through the inner driver's request path, which is distinct from the
     * request code used by exchangeApduBasic.
     */
    public int transmitApdu(byte[] apdu, BytesBuffer baRespData)
            throws CardOperationException {
        return this.insertCardDriver.transmitApdu(apdu, baRespData);
    }

    public int exchangeApduWithRequest(ApduRequest request,
                                       byte[] commandData, ApduResponse response)
            throws CardOperationException {
        return this.insertCardDriver
                .exchangeApdu(request, commandData, response);
    }

    public int transceive(ApduRequest upRequest, ApduResponse downResponse,
                          BytesBuffer sw) throws CardOperationException {
        return this.insertCardDriver.transceive(upRequest, downResponse, sw);
    }

    public int getStatus() throws CardOperationException {
        return this.insertCardDriver.getStatus();
    }

    public boolean isReady() throws CardOperationException {
        // Any nonzero status is not ready. A status of 0 gives true, and one such as 1 gives
        // false.
        return (0 == getStatus());
    }

    /**
     * atr and stat are filled only when the returned code is 0; otherwise they keep their previous
     * contents.
     */
    public int getCardInfo(BytesBuffer atr,
                           IntegerBuffer stat) throws CardOperationException {
        return this.insertCardDriver.getCardInfo(atr, stat);
    }
}
