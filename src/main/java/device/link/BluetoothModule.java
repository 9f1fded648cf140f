/*
 * Hands out one cached module per key built from a payload and the BT transport. It also hands out
 * one cached BluetoothChannel per key built from the module's address, transport and a service
 * UUID. Both caches are static maps shared by all instances. Each lookup holds the map's lock
 * across the containsKey check and the put, so two threads asking for the same key get the same
 * object.
 */
package device.link;

import app.ipc.MasterClient;
import log.Logger;
import com.landicorp.android.eptapi.utils.n_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BluetoothModule extends CommDevice {

    public static final Logger btLog = Logger.getLogger(BluetoothModule.class);

    public static Map<String, BluetoothModule> bluetoothModules = new ConcurrentHashMap<String, BluetoothModule>();

    public static Map<String, BluetoothChannel> channels = new ConcurrentHashMap<String, BluetoothChannel>();

    public BluetoothModule(String address, String transport) {
        super(address, transport);
    }

    /**
     * Uses the name returned by MasterClient.getPackageName2() as the payload, so repeated calls
     * return the same cached module.
     */
    public static BluetoothModule getDefault() {
        final String defaultBT = MasterClient.getInstance().getPackageName2();
        return BluetoothModule.getInstance(defaultBT);
    }

    public static BluetoothModule getInstance(String payload) {
        n_2.k(payload);
        synchronized (bluetoothModules) {
            final String bluetoothKeyStr = com.landicorp.android.eptapi.utils.e_2.a(payload, BT);
            if (bluetoothModules.containsKey(bluetoothKeyStr)) {
                return bluetoothModules.get(bluetoothKeyStr);
            } else {
                final BluetoothModule bluetooth = new BluetoothModule(payload, BT);
                bluetoothModules.put(bluetoothKeyStr, bluetooth);
                return bluetooth;
            }
        }
    }

    public BluetoothChannel openChannel(String service_uuid) {
        n_2.k(service_uuid);
        synchronized (channels) {
            final String channelKeyStr = com.landicorp.android.eptapi.utils.e_2.b(_address, _transport, service_uuid);
            if (channels.containsKey(channelKeyStr)) {
                return channels.get(channelKeyStr);
            } else {
                // The module address becomes the channel's package name, and service_uuid becomes
                // its payload, which every channel request sends first.
                final BluetoothChannel newChannel = new BluetoothChannel(_address, _transport, service_uuid);
                channels.put(channelKeyStr, newChannel);
                return newChannel;
            }
        }
    }

}
