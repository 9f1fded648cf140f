/*
 * Receives the socket BluetoothSocketTask opened, or null on failure.
 */
package app.bluetooth;

import android.bluetooth.BluetoothSocket;

public interface SocketCallback {
    void onSocketReady(BluetoothSocket socket);
}
