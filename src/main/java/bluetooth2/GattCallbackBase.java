/*
 * Extends Android's BluetoothGattCallback with four hooks that report, per reader device,
 * connection changes, service readiness together with a command, the result of notification setup
 * and a reset; every concrete subclass must implement all four.
 */
package bluetooth2;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import ble.BleCommand;
import com.renletro.bluetooth.BluetoothReaderDevice;

public abstract class GattCallbackBase extends BluetoothGattCallback {
    public abstract void onConnectionChange(BluetoothReaderDevice device, BluetoothGatt gatt, int newState);
    public abstract void onServicesReady(BluetoothReaderDevice device, BleCommand command);
    public abstract void onNotifyState(boolean ready, BluetoothReaderDevice device, BluetoothGatt gatt, int status);
    public abstract void onReset();
}
