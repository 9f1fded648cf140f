/*
 * Opens an RFCOMM socket to one device on a background thread, then hands the socket, or null if
 * connecting failed, to the callback on the main thread.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.AsyncTask;
import android.os.Build;

import java.io.IOException;
import java.util.UUID;

import util.LogUtil;

public class BluetoothSocketTask extends AsyncTask {
    public SocketCallback callback;
    public BluetoothSocket socket;
    public BluetoothDevice device;
    public int sdkVersion;

    public BluetoothSocketTask(SocketCallback callback, BluetoothDevice device) {
        this.callback = callback;
        this.device = device;
        // Build.VERSION.SDK is the API level as a string.
        sdkVersion = Integer.valueOf(Build.VERSION.SDK);
    }

    public BluetoothSocket connect(Void... voids) {
        // Get a BluetoothSocket to connect with the given BluetoothDevice.
        try {
            // API level 10 and below uses a secure socket, later levels an insecure one. Both use
            // the standard Serial Port Profile UUID.
            socket = sdkVersion <= 10 ? device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))
                    : device.createInsecureRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
            socket.connect();  // Connect to the remote device through the socket. This call blocks until it succeeds or throws an exception.
        } catch (Exception ex) {
            ex.printStackTrace();
            // Unable to connect; close the socket and return.
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException closeEx) {
                closeEx.printStackTrace();
                LogUtil.error("bt socket 关闭失败!");
            }
            // A failed connect leaves null, which is what the callback receives.
            socket = null;
            LogUtil.error("bt socket 连接失败!");
        }

        return socket;
    }

    public void notifyConnected(BluetoothSocket socket) {
        if (callback != null) {
            callback.onSocketReady(socket);
        }
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // Runs off the main thread, since connect() blocks.
        return connect();
    }

    @Override
    public void onPostExecute(Object socket) {
        // Runs on the main thread. The cast holds because doInBackground returns only a
        // BluetoothSocket or null.
        notifyConnected((BluetoothSocket) socket);
    }
}
