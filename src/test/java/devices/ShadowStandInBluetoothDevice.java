// Robolectric's Bluetooth device shadow, extended so that an RFCOMM socket opened to an address
// registered in devices.BluetoothStandIns is wired to that stand-in device.
package devices;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.UUID;
import java.util.function.BiConsumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(BluetoothDevice.class)
public class ShadowStandInBluetoothDevice extends ShadowBluetoothDevice {
    @RealObject
    BluetoothDevice device;

    @Implementation
    protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) {
        // @Direct runs the framework's own method rather than this shadow, so the socket is made
        // as usual without recursing here.
        BluetoothSocket socket = reflector(DeviceReflector.class, device).createInsecureRfcommSocketToServiceRecord(uuid);
        BiConsumer<InputStream, OutputStream> standIn = BluetoothStandIns.devices.get(device.getAddress());
        if (standIn != null) {
            ShadowBluetoothSocket sides = shadowOf(socket);
            // A pipe wakes its reader only on flush (else within a second); a radio link needs none.
            PipedInputStream fromApp = new PipedInputStream(8192);
            try {
                sides.setOutputStream(new PipedOutputStream(fromApp) {
                    @Override
                    public void write(byte[] b, int off, int len) throws IOException {
                        super.write(b, off, len);
                        flush();
                    }
                });
            } catch (IOException e) {
                // A fresh pipe can't already be connected, which is the only cause of this
                // exception.
                throw new IllegalStateException(e);
            }
            standIn.accept(fromApp, sides.getInputStreamFeeder());
        }
        return socket;
    }

    @ForType(BluetoothDevice.class)
    interface DeviceReflector {
        @Direct
        BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid);
    }
}
