/*
 * Integer connection states; BluetoothReader tests for 2 and resets to 0.
 */
package app.bluetooth;

public class ConnectionStates {
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
}
