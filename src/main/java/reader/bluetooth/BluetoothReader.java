package reader.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.auth.SrLogger;
import app.auth.StateListener;

/**
 * The reader link over Bluetooth LE: the reader's service with one writable and one notifying
 * characteristic. Frames are written in 20-byte pieces and read back from the notifications.
 */
public class BluetoothReader extends StreamReaderService {
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final int CHUNK = 20;

    public final Context context;
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic writer;
    public PipedOutputStream notified;
    private final Semaphore ready = new Semaphore(0);
    private final Semaphore written = new Semaphore(0);

    public BluetoothReader(Context context, StateListener stateListener) {
        super(stateListener);
        this.context = context;
    }

    @Override
    public synchronized int connect(String address) {
        close();
        ready.drainPermits();
        setState(1);
        try {
            PipedInputStream in = new PipedInputStream(4096);
            notified = new PipedOutputStream(in);
            gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).connectGatt(context, false, callback);
            if (gatt == null || !ready.tryAcquire(10, TimeUnit.SECONDS) || writer == null) {
                close();
                return -2;
            }
            open(in, new GattOutputStream());
            return 0;
        } catch (Exception e) {
            SrLogger.errorLocated("BluetoothReader", "connect " + address + " err", e);
            close();
            return -1;
        }
    }

    @Override
    public void close() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        try {
            if (notified != null) notified.close();
        } catch (IOException ignored) {
        }
        gatt = null;
        writer = null;
        link = null;
        if (state != 0) setState(0);
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                ready.release();
                if (state == STATE_CONNECTED) setState(0);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            for (BluetoothGattService service : g.getServices()) {
                BluetoothGattCharacteristic write = null, notify = null;
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int p = c.getProperties();
                    if ((p & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) write = c;
                    if ((p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) notify = c;
                }
                if (write != null && notify != null) {
                    g.setCharacteristicNotification(notify, true);
                    BluetoothGattDescriptor config = notify.getDescriptor(CLIENT_CONFIG);
                    if (config != null) {
                        config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        if (g.writeDescriptor(config)) {
                            writer = write;
                            return;
                        }
                    }
                    writer = write;
                    break;
                }
            }
            ready.release();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            ready.release();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            try {
                notified.write(c.getValue());
                notified.flush();
            } catch (IOException e) {
                SrLogger.errorWithThrowable("BluetoothReader notify err", e);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            written.release();
        }
    };

    /** Writes to the reader's characteristic, one piece at a time, each after the last was acknowledged. */
    private class GattOutputStream extends OutputStream {
        @Override
        public void write(int b) throws IOException {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            for (int i = off; i < off + len; i += CHUNK) {
                byte[] piece = java.util.Arrays.copyOfRange(b, i, Math.min(off + len, i + CHUNK));
                writer.setValue(piece);
                try {
                    if (gatt == null || !gatt.writeCharacteristic(writer) || !written.tryAcquire(3, TimeUnit.SECONDS)) {
                        throw new IOException("BLE write failed");
                    }
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }
    }
}
