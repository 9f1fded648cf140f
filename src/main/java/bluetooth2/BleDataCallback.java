/*
 * Receives a BLE device's raw packets, decoded commands and its close event.
 */
package bluetooth2;

import ble.BleCommand;

public abstract class BleDataCallback extends BleDeviceBase{

    public abstract void onData(byte[] pkt);

    public abstract void onCommand(BleCommand command);

    public abstract void onClose();

}
