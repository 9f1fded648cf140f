/*
 * Generic contact card driver that sends every request as a parcel to a named module through the
 * master client, always writing the card name first. Synchronous calls read an int result and then
 * optional byte arrays from the reply. Power-up is asynchronous: it binds a listener, records a
 * PidRegistry handle in listenHandle and sends the listen request. The listener's handleParcel
 * then matches the card name, clears busy, cancels listening and passes the rest of the parcel to
 * onResult. powerMode and voltage, checked by their setters, travel with power-up and card info
 * requests.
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
import device.events.EventDispatcher;
import exceptions.CardOperationException;
import app.ipc.MasterClient;
import app.ipc.PidRegistry;
import log.Logger;

/**
 * 通用接触式卡驱动
 */
public class InsertCardDriver implements CardChannel {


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

    /**
     * Shared by all instances; used only to report a power-up that is still pending.
     */
    public static final Logger LOG = Logger.getLogger(InsertCardDriver.class);
    public String moduleName;
    /**
     * The listen, status and apdu command codes come from the constructor. The other requests use
     * fixed codes written in each method.
     */
    public int listenCommand = 0;
    public int statusCommand = 0;
    public int apduCommand = 0;
    public String cardName;
    /**
     * Written by powerUp and read by cancelListening. Both run synchronized on the driver, so the
     * handle is not replaced while it is being released.
     */
    public int listenHandle = 0;

    public int powerMode = 0;
    public int voltage = 0;

    public InsertCardDriver(String name, int listenCmd, int apduCmd,
                            int statusCmd) {
        this(MasterClient.getInstance().getPackageName2(), name, listenCmd,
                apduCmd, statusCmd);
    }

    /**
     * Power mode and voltage start at MODE_1 and VOLTAGE_2, so card info and power-up requests
     * carry valid values even when no setter was called.
     */
    public InsertCardDriver(String realModuleName, String name, int listenCmd,
                            int apduCmd, int statusCmd) {
        n_2.k(realModuleName);
        n_2.k(name);
        this.listenCommand = listenCmd;
        this.statusCommand = statusCmd;
        this.apduCommand = apduCmd;
        this.voltage = DEFAULT_VOLTAGE;
        this.powerMode = DEFAULT_MODE;
        this.cardName = name;
        this.moduleName = realModuleName;
    }

    /**
     * Used by the listener to compare the name at the head of a callback parcel with this driver's
     * card name.
     */
    public static String nameOf(InsertCardDriver driver) {
        return driver.cardName;
    }

    @Override
    public String getName() {

        return this.cardName;
    }

    @Override
    public boolean isInserted() throws CardOperationException {

        Parcel data = Parcel.obtain();
        data.writeByteArray(this.cardName.getBytes());

        Parcel reply = Parcel.obtain();
        try {
            MasterClient.getInstance().sendRequestWithReply(this.moduleName,
                    771, data, reply);
            // Only a reply value of exactly 1 counts as inserted; 0 or any other value gives
            // false.
            return (reply.readInt() == 0x01);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public String getCardType() {
        return "INSERT_CARD";
    }

    /**
     * The card name is encoded with p_2.d here, while the other requests use getBytes, so the
     * encoding of the first array differs between paths.
     */
    public int transmitApdu(byte[] apdu, BytesBuffer baRespData)
            throws CardOperationException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeByteArray(p_2.d(cardName));
        data.writeByteArray(apdu);
        try {
            MasterClient.getInstance().sendRequestWithReply(this.moduleName,
                    780, data, reply);

            int ret = reply.readInt();
            byte[] outData = reply.createByteArray();

            baRespData.f(outData);
            return ret;
        } finally {
            data.recycle();
            reply.recycle();
        }

    }


    public int exchangeApdu(ApduRequest request, byte[] commandData,
                            ApduResponse response) throws CardOperationException {
        n_2.p(request);
        n_2.p(response);

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {

            data.writeByteArray(this.cardName.getBytes());
            data.writeByteArray(request.toBinary());
            data.writeByteArray(commandData);
            MasterClient.getInstance().sendRequestWithReply(this.moduleName,
                    778, data, reply);

            int ret = reply.readInt();
            // The reply array is decoded only if bytes remain after the result code; otherwise
            // response is left unchanged.
            if (reply.dataAvail() > 0) {
                byte[] replyData = reply.createByteArray();
                response.fromBinary(replyData);
            }

            return ret;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public void halt() throws CardOperationException {
        // 取消默认的监听
        cancelListening();

        // The halt request is sent one way, with no reply parcel, after listening has been
        // cancelled.
        Parcel data = Parcel.obtain();
        data.writeByteArray(this.cardName.getBytes());
        try {
            MasterClient.getInstance().sendRequestWithData(this.moduleName,
                    772, data);
        } finally {
            data.recycle();
        }

    }

    public int transceive(ApduRequest command, ApduResponse response,
                          BytesBuffer sw) throws CardOperationException {

        n_2.p(command);
        n_2.p(response);
        n_2.p(sw);

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeByteArray(this.cardName.getBytes());
            data.writeByteArray(command.toBinary());

            MasterClient.getInstance().sendRequestWithReply(this.moduleName,
                    779, data, reply);

            // The reply holds a result code, then up to two arrays taken in order: response first,
            // then status word. If only one array follows, it goes to response and sw is left
            // untouched.
            int ret = reply.readInt();
            if (reply.dataAvail() > 0) {
                response.fromBinary(reply.createByteArray());
            }
            if (reply.dataAvail() > 0) {
                byte[] respSw = reply.createByteArray();
                sw.f(respSw);
            }
            return ret;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Uses the status command code set in the constructor. The raw int is returned with no
     * interpretation.
     */
    public int getStatus() throws CardOperationException {

        Parcel data = Parcel.obtain();
        data.writeByteArray(this.cardName.getBytes());

        Parcel reply = Parcel.obtain();
        try {
            MasterClient.getInstance().sendRequestWithReply(this.moduleName,
                    this.statusCommand, data, reply);
            return reply.readInt();

        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public int getCardInfo(BytesBuffer atr, IntegerBuffer stat)
            throws CardOperationException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeByteArray(this.cardName.getBytes());
            // Power mode and voltage are sent with the request, so values set earlier with
            // setPowerMode and setVoltage apply here.
            data.writeInt(this.powerMode);
            data.writeInt(this.voltage);

            MasterClient.getInstance().sendRequestWithReply(this.moduleName,
                    this.apduCommand, data, reply);
            int ret = reply.readInt();

            // The status int and ATR are read only on result 0. On failure the reply is not read
            // further, and stat and atr stay as they were.
            if (ret == 0x0000) {
                stat.b(reply.readInt());
                byte[] atrOut = reply.createByteArray();
                atr.f(atrOut);
            }
            return ret;
        } finally {
            data.recycle();
            reply.recycle();
        }

    }

    public synchronized void powerUp(InsertCardListener listener)
            throws CardOperationException {
        n_2.p(listener);

        // A pid still registered under the old handle means the previous power-up has not been
        // answered. The new call is logged and returns quietly, leaving the listener unchanged.
        if (PidRegistry.getPid(this.moduleName, this.listenHandle) != null) {
            LOG.error("### powerup has not finished! ###");
            return;
        }

        // 一个监听器只能绑定一个驱动
        synchronized (listener) {
            // The same driver may rebind a busy listener, and an idle listener may switch drivers.
            // Only a busy listener bound to another driver throws.
            if (listener.isBusy() && listener.getDriver() != this)
                throw new IllegalArgumentException(
                        "one listener cannot be used to listen two drivers!");

            listener.setDriver(this);
            listener.setBusy(true);
        }

        // The handle is stored before the request is sent, so cancelListening can release it even
        // if the reply arrives right away.
        this.listenHandle = PidRegistry.registerPidFromCallback(
                this.moduleName, listener);

        Parcel data = Parcel.obtain();

        data.writeByteArray(this.cardName.getBytes());
        data.writeInt(this.powerMode);
        data.writeInt(this.voltage);

        // The listener is registered as the module's callback before sending, so it is in place by
        // the time the request goes out.
        MasterClient.getInstance().setCallbackForName(this.moduleName, listener);
        try {
            MasterClient.getInstance().sendRequestWithCallback(this.moduleName,
                    this.listenCommand, data, listener);
        } finally {
            data.recycle();
        }
    }

    /**
     * Listener for power-up replies. busy marks it as bound to a pending power-up, and driver
     * records which driver bound it.
     */
    public abstract static class InsertCardListener extends EventDispatcher {

        public boolean busy;
        public InsertCardDriver driver = null;

        public InsertCardListener() {
            super();
        }

        public InsertCardListener(m_2 handler) {
            super(handler);
        }

        public InsertCardDriver getDriver() {
            return driver;
        }

        public final void setDriver(InsertCardDriver driver) {
            this.driver = driver;
        }

        public boolean isBusy() {
            return busy;
        }

        public void setBusy(boolean busy) {
            this.busy = busy;
        }

        @Override
        public void onAttach() {
            // When onAttach runs, busy is cleared so the listener can be bound again, including to
            // a different driver.
            synchronized (this) {
                setBusy(false);
            }
        }

        /**
         * Handles a reply parcel: the first string names the card, and parcels for another card
         * are ignored with the listener left busy. On a match it clears busy, cancels the driver's
         * listening and only then calls onResult, so onResult can start a new power-up without
         * hitting the pending guard.
         */
        @Override
        public final void handleParcel(Parcel parcel) {
            // The field is read into a local once, so a concurrent setDriver cannot change the
            // driver between the checks and the calls below.
            InsertCardDriver driver = this.driver;
            if (driver == null) {
                return;
            }
            // Reading the name string consumes it, so onResult starts at the next field of the
            // parcel.
            if (!parcel.readString()
                    .equals(InsertCardDriver.nameOf(driver))) {
                return;
            }
            synchronized (this) {
                setBusy(false);
            }
            driver.cancelListening();
            onResult(parcel);
        }

        public abstract void onResult(Parcel parcel);
    }

    public void setPowerMode(int powerMode) {
        // The mode is validated before it is stored, so an out-of-range value leaves the previous
        // mode in place.
        checkPowerMode(powerMode);
        this.powerMode = powerMode;
    }

    public void setVoltage(int voltage) {
        checkVoltage(voltage);
        this.voltage = voltage;
    }

    public synchronized void cancelListening() {
        // check if took a pid.
        Integer pid = PidRegistry.takePid(this.moduleName,
                this.listenHandle);

        // If no pid is taken under the current handle there is nothing pending, and the master
        // client is not contacted.
        if (pid == null) {
            return;
        }

        MasterClient.getInstance().setPidForPackage(this.moduleName, pid);
    }

    public static void checkPowerMode(int mode) {

        // Accepts 1 to 7. For example, 0 or 8 throws IllegalArgumentException with a message such
        // as "Invalid power mode: 0x8".
        if ((mode < MODE_1) || (mode > MODE_7))
            throw new IllegalArgumentException(String.format(
                    "Invalid power mode: 0x%x", new Object[]{mode}));
    }

    public static void checkVoltage(int voltage) {
        // Accepts 1 to 3. For example, setVoltage(4) throws "Invalid power voltage: 0x4" and the
        // stored voltage stays unchanged.
        if ((voltage < VOLTAGE_1) || (voltage > VOLTAGE_3))
            throw new IllegalArgumentException(String.format(
                    "Invalid power voltage: 0x%x", new Object[]{voltage}));
    }

}
