/*
 * Broadcast receiver that disconnects the reader on any broadcast it gets; openUsbDevice registers
 * it for USB detach only when receiverEnabled is set.
 */
package usb.cardreader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收设备拔出广播，退出连接
 */
public class UsbDetachReceiver extends BroadcastReceiver {
    public final UsbCardReader reader;

    public UsbDetachReceiver(UsbCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Does not check which device detached; every received broadcast disconnects.
        reader.disconnect();
    }
}
