/*
 * Receives framed BLE packets by type and sequence number, plus the outcome of a sent command.
 */
package bluetooth2;

import ble.BleCommand;

public abstract class BlePacketCallback extends BleDeviceBase{

    public abstract void onPacket(int type, int seqNumber, byte[] data);

    public abstract void onCommandResult( BleCommand command);

}
