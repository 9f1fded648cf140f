package emv.apdu;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.n_2;
import com.landicorp.android.eptapi.utils.p_2;
import exceptions.CardOperationException;
import app.ipc.MasterClient;

/**
 * AT102 卡。用于管理一枚 AT88SC102 存储卡；在位检测与下电同其它插卡式存储卡（771、772）。
 */
public class At102Card implements CardChannel {

    public String deviceName;
    public String cardName;
    public int slotAddress;

    public At102Card(String deviceName, int readerAddr) {
        this(deviceName, readerAddr, "USERCARD");
    }

    public At102Card(String deviceName, int readerAddr, String cardName) {
        n_2.k(deviceName);
        n_2.k(cardName);
        this.deviceName = deviceName;
        this.slotAddress = readerAddr;
        this.cardName = cardName;
    }

    @Override
    public String getName() {
        return cardName;
    }

    @Override
    public boolean isInserted() throws CardOperationException {
        // Both parcels are recycled in finally, so a failed request does not leak them.
        Parcel dataToDevice = Parcel.obtain();
        Parcel dataFromDevice = Parcel.obtain();
        try {
            dataToDevice.writeByteArray(p_2.d(cardName));
            MasterClient.getInstance().sendRequestWithReply(deviceName, 771, dataToDevice, dataFromDevice);
            // Only a reply int of 1 counts as inserted. Every other value gives false.
            return 0x01 == dataFromDevice.readInt();
        } finally {
            dataToDevice.recycle();
            dataFromDevice.recycle();
        }
    }

    @Override
    public String getCardType() {
        return "INSERT_AT102";
    }

    @Override
    public void halt() throws CardOperationException {
        // No reply parcel is passed, so nothing the card answers is checked here.
        Parcel dataToDevice = Parcel.obtain();
        try {
            dataToDevice.writeByteArray(p_2.d(cardName));
            MasterClient.getInstance().sendRequestWithData(deviceName, 772, dataToDevice);
        } finally {
            dataToDevice.recycle();
        }
    }
}
