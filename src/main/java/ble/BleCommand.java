package ble;

/**
 * A command exchanged with a BLE card reader; the bluetooth2 callbacks hand it on. Its callers use
 * no members of it.
 */
public class BleCommand {
}
