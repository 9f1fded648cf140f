package app.auth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.util.UUID;

import reader.bluetooth.StreamReaderService;

/**
 * The reader link over classic Bluetooth (SPP, RFCOMM).
 */
public class ClassicCardReader extends StreamReaderService {
    /**
     * The standard Serial Port Profile service UUID.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public BluetoothSocket socket;

    public ClassicCardReader(StateListener stateListener) {
        super(stateListener);
    }

    @Override
    public synchronized int connect(String address) {
        // Any earlier socket is dropped first, so a reader holds at most one link.
        close();
        setState(1);
        try {
            socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).createInsecureRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            open(socket.getInputStream(), socket.getOutputStream());
            return 0;
        } catch (Exception e) {
            SrLogger.errorLocated("ClassicCardReader", "connect " + address + " err", e);
            // Clears the half-open socket and puts state back to 0 before reporting -1.
            close();
            return -1;
        }
    }

    @Override
    public void close() {
        try {
            if (socket != null) socket.close();
        } catch (Exception e) {
            SrLogger.errorWithThrowable("ClassicCardReader close err", e);
        }
        socket = null;
        // Cleared together with the socket, so no stream of a closed socket stays in use.
        link = null;
        // Skipped when already 0, so repeated close calls do not set the state again.
        if (state != 0) setState(0);
    }
}
