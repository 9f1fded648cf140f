/*
 * Represents a contactless CPU card, identified by its uid, and drives it through MasterClient
 * requests addressed to a device name. Presence checks, APDU exchange and power-down are each a
 * single request whose parcel starts with the uid passed through p_2.d. The asynchronous side
 * comes from AsyncApduExchange, typed to CpuCallback. halt calls the inherited cancel() before
 * sending its own request.
 */
package emv.apdu;

import android.os.Parcel;

import app.ipc.MasterClient;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.n_2;
import com.landicorp.android.eptapi.utils.p_2;

import exceptions.CardOperationException;

/**
 * Cpu卡，区别于M1卡。
 *
 */
public class CpuCard extends AsyncApduExchange<CpuCard.CpuCallback> implements Card {

    /**
     * Public and mutable; every request reads it at call time, so a change applies to the next
     * call.
     */
    public String uid;

    public CpuCard(String uid) {
        // Defaults the device name to MasterClient's getPackageName2(), the same default M1Card
        // and SdkHelper use.
        this(MasterClient.getInstance().getPackageName2(), uid);
    }

    public CpuCard(String deviceName, String uid) {
        // The two numeric arguments and the uid go to AsyncApduExchange unchanged; deviceName is
        // then also assigned here.
        super(deviceName, 518, 529, uid);
        this.deviceName = deviceName;
        this.uid = uid;
    }

    @Override
    public String getUid() {
        return this.uid;
    }

    @Override
    public boolean isPresent() throws CardOperationException {
        Parcel data = Parcel.obtain();
        Parcel result = Parcel.obtain();
        try {
            data.writeByteArray(p_2.d(uid));
            MasterClient.getInstance().sendRequestWithReply(deviceName,
                    0x00000203, data, result);
            // The reply is a single int, and only 1 counts as present, so 0 or any other value
            // gives false. Request code 0x00000203 is also the one M1Card.isPresent sends.
            return result.readInt() == 1;
        } finally {
            data.recycle();
            result.recycle();
        }

    }

    @Override
    public String getTypeName() {
        return "RF_CPU";
    }

    /**
     * 发送APDU 并等待返回
     */
    public int transceive(byte[] apdu, BytesBuffer out)
            throws CardOperationException {
        n_2.p(out);
        Parcel data = Parcel.obtain();
        Parcel result = Parcel.obtain();
        // Request layout: uid bytes first, then the APDU bytes.
        data.writeByteArray(p_2.d(uid));
        data.writeByteArray(apdu);
        try {
            MasterClient.getInstance().sendRequestWithReply(deviceName,
                    0x00000212, data, result);
            // The reply is a status int followed by a byte array. The array is read and handed to
            // out whatever the status, and the status is returned.
            int r = result.readInt();
            out.f(result.createByteArray());
            return r;
        } finally {
            data.recycle();
            result.recycle();
        }

    }

    /**
     * 关闭卡，也就是下电。
     * @throws CardOperationException
     */
    @Override
    public void halt() throws CardOperationException {
        // The inherited cancel() runs before the one-way request 0x00000204, which carries only
        // the uid; no reply parcel is read.
        cancel();
        Parcel data = Parcel.obtain();
        try {
            data.writeByteArray(p_2.d(uid));
            MasterClient.getInstance().sendRequestWithData(deviceName, 0x00000204, data);
        } finally {
            data.recycle();
        }
    }

    /**
     * CPU卡的回调
     *
     */
    public static abstract class CpuCallback extends ApduCallback {

        /**
         * Status codes a CpuCallback may receive; the values match those declared on
         * M1ResultCallback and M1DataCallback.
         */
        public static final int CODE_23 = 23;
        public static final int CODE_24 = 24;
        public static final int ERR_NO_CARD = 25;
        public static final int CODE_231 = 231;
        public static final int CODE_162 = 162;
        public static final int CODE_163 = 163;
        public static final int CODE_164 = 164;
        public static final int CODE_165 = 165;
        public static final int CODE_166 = 166;
        public static final int CODE_167 = 167;
        public static final int CODE_179 = 179;
        public static final int ERR_INVALID_PARAM = 139;
        public static final int ERR_NOT_SUPPORTED = 143;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
        public static final int CODE_10 = 10;
        public static final int CODE_17 = 17;
        public static final int CODE_18 = 18;
        public static final int CODE_19 = 19;
        public static final int CODE_20 = 20;
        public static final int CODE_1 = 1;
        public static final int CODE_22 = 22;

        @Override
        public int getType() {
            // CpuCallback reports type 771, while both M1 callback types report 0.
            return 771;
        }

        @Override
        public abstract void onError(int errCode);

        @Override
        public abstract void onData(byte[] data);
    }
}
