// Registry of stand-in Bluetooth devices (readers and writers that can't be had), by address. When
// the app opens an RFCOMM socket to a registered address, the Robolectric Bluetooth shadow
// (devices.ShadowStandInBluetoothDevice, test sources) hands the device side of that socket to
// the stand-in: what the app writes, and the stream the app reads.
package devices;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

public final class BluetoothStandIns {
    public static final Map<String, BiConsumer<InputStream, OutputStream>> devices = new ConcurrentHashMap<>();

    private BluetoothStandIns() {
    }
}
