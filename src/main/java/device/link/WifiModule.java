/*
 * Wi-Fi module on the WIFI transport. Connect and disconnect are synchronous DeviceRequests, while
 * pair is asynchronous and reports through an OnPairResultListener. Modules, EthernetSettings and
 * BluetoothChannel objects are each cached in static maps, and the latter two are keyed by the
 * module's address, transport and a caller-supplied package name. A pair request registers its
 * listener in PidRegistry under the module address and stores the id in pairRequestId. While a pid
 * is registered for that id, a new pair is refused, and the listener's releaseRequest calls
 * cancelPendingPair to take it back.
 */
package device.link;

import android.os.Parcel;

import exceptions.CardOperationException;
import app.ipc.MasterClient;
import app.ipc.PidRegistry;
import log.Logger;
import app.rpc.DeviceRequest;
import com.landicorp.android.eptapi.utils.n_2;
import com.landicorp.android.eptapi.utils.p_2;
import device.events.EventDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WifiModule extends CommDevice {

    /**
     * Command codes this class sends: 3 for pair, 4 for connect and 5 for disconnect.
     */
    public static final int CMD_PAIR = 3;
    public static final int CMD_CONNECT = 4;
    public static final int CMD_DISCONNECT = 5;
    public static final Logger logger = Logger.getLogger(WifiModule.class);
    public static Map<String, WifiModule> wifiInstances = new ConcurrentHashMap<String, WifiModule>();
    /**
     * Separate from BluetoothModule.channels, so the same key can map to different
     * BluetoothChannel objects in the two caches.
     */
    public static Map<String, BluetoothChannel> channels = new ConcurrentHashMap<String, BluetoothChannel>();
    public static Map<String, EthernetSettings> settings = new ConcurrentHashMap<String, EthernetSettings>();
    /**
     * Id from PidRegistry for the most recent pair request. It is read and written only inside the
     * synchronized pair and cancelPendingPair methods.
     */
    public int pairRequestId;
    /**
     * Obtained the same way as the inherited deviceManager.
     */
    public MasterClient device;

    public WifiModule(String address, String transport) {
        super(address, transport);
        device = MasterClient.getInstance();
    }

    public static Logger getWifiLog() {
        return logger;
    }

    /**
     * Static bridge that OnPairResultListener.releaseRequest calls.
     */
    public static boolean cancelPendingPairOf(final WifiModule wifiDevice) {
        return wifiDevice.cancelPendingPair();
    }

    public static WifiModule getDefault() {
        final String defaultWIFI = MasterClient.getInstance().getPackageName2();
        return WifiModule.getInstance(defaultWIFI);
    }

    public static WifiModule getInstance(String payload) {
        n_2.k(payload);
        synchronized (wifiInstances) {
            final String wifiKeyStr = com.landicorp.android.eptapi.utils.e_2.a(payload, WIFI);
            if (wifiInstances.containsKey(wifiKeyStr)) {
                return wifiInstances.get(wifiKeyStr);
            } else {
                final WifiModule wifi = new WifiModule(payload, WIFI);
                wifiInstances.put(wifiKeyStr, wifi);
                return wifi;
            }
        }
    }

    /**
     * 连接Wifi路由
     *
     * @param password 密码
     * @return <li>0=OK</li>
     * 其他= 错误码
     */
    public int connect(final String password) {
        // The password, passed through p_2.d, is the only request argument. No payload is sent,
        // unlike BluetoothChannel requests.
        return new DeviceRequest(_address, _transport) {

            @Override
            public void writeRequest(Parcel parcel) {
                parcel.writeByteArray(p_2.d(password));
            }
        }.send(4);
    }

    /**
     * 断开连接
     *
     * @return 0 表示成功；其他表示失败
     */
    public int disconnect() {
        // Sends command 5 with no request arguments and no reply handling.
        return new DeviceRequest(_address, _transport) {

        }.send(5);
    }

    public EthernetSettings getEthernetSettings(String packageName) {
        n_2.k(packageName);
        synchronized (settings) {
            final String ethSettKeyStr = com.landicorp.android.eptapi.utils.e_2.b(_address, _transport, packageName);
            if (settings.containsKey(ethSettKeyStr)) {
                return settings.get(ethSettKeyStr);
            } else {
                // The module address becomes the settings' _packageName, and packageName becomes
                // its _payload, which every Ethernet request sends.
                final EthernetSettings ethernetSettings = new EthernetSettings(_address, _transport, packageName);
                settings.put(ethSettKeyStr, ethernetSettings);
                return ethernetSettings;
            }
        }
    }

    public BluetoothChannel openChannel(String packageName) {
        n_2.k(packageName);
        synchronized (channels) {
            final String channelKeyStr = com.landicorp.android.eptapi.utils.e_2.b(_address, _transport, packageName);
            if (channels.containsKey(channelKeyStr)) {
                return channels.get(channelKeyStr);
            } else {
                // As in getEthernetSettings, the module address becomes the channel's package name
                // and packageName becomes its payload.
                final BluetoothChannel newChannel = new BluetoothChannel(_address, _transport, packageName);
                channels.put(channelKeyStr, newChannel);
                return newChannel;
            }
        }
    }


    public static abstract class OnPairResultListener extends EventDispatcher {

        public static final int CODE_2849 = 2849;
        public boolean busy;
        public WifiModule owner;

        @Override
        public final int getType() {
            return CODE_2849;
        }

        @Override
        public void execute() {
            onError(1);
        }

        @Override
        public void onAttach() {
            synchronized (this) {
                setBusy(false);
            }
        }

        @Override
        public final void handleParcel(Parcel parcel) {
            // Releasing first means busy is false and cancelPendingPair has run before onSuccess
            // or onError. An empty reply becomes error 1.
            releaseRequest();
            if (parcel.dataAvail() == 0) {
                getWifiLog().error("# OnPairResultListener | onListened | reply data error!");
                onError(1);
                return;
            }

            int error_code = parcel.readInt();
            if (error_code == 0) {
                onSuccess();
            } else {
                onError(error_code);
            }
        }

        public WifiModule getOwner() {
            return owner;
        }

        public boolean isBusy() {
            return busy;
        }

        public abstract void onError(int reason);

        public abstract void onSuccess();

        public void setOwner(WifiModule owner) {
            this.owner = owner;
        }

        public void setBusy(boolean busy) {
            this.busy = busy;
        }

        /**
         * 结束本次请求：清除占用标记并释放所属设备上登记的配对请求
         */
        public final void releaseRequest() {
            // owner is read before locking, so the cancel below uses the module that was current
            // on entry even if setOwner runs meanwhile.
            final WifiModule current = this.owner;
            synchronized (this) {
                setBusy(false);
            }
            cancelPendingPairOf(current);
        }
    }

    /**
     * Returns true only when PidRegistry gave back a pid for pairRequestId. That pid is then
     * passed to device.setPidForPackage.
     */
    public final synchronized boolean cancelPendingPair() {
        final Integer pid = PidRegistry.takePid(_address, pairRequestId);
        if (pid != null) {
            device.setPidForPackage(_address, pid);
            return true;
        }
        return false;
    }

    /**
     * 发起配对，配对结果通过监听器回调
     *
     * @param l 结果监听器，不能为空。
     */

    public synchronized void pair(OnPairResultListener l) {
        n_2.p(l);
        // The module lock keeps this check and the registration below from interleaving with
        // another pair or cancelPendingPair on the same module. A still-registered pid yields
        // onError(1).
        final Integer currentPid = PidRegistry.getPid(_address, pairRequestId);
        if (currentPid != null) {
            logger.error("### pair has not finished! ###");
            l.onError(1);
            return;
        }
        synchronized (l) {
            // Same ownership rule as the Ethernet listeners: a busy listener owned by another
            // module throws.
            if (l.isBusy() && l.getOwner() != this) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            l.setOwner(this);
            l.setBusy(true);
            l.setTag(_address);
        }
        pairRequestId = PidRegistry.registerPidFromCallback(_address, l);
        final Parcel parcel = Parcel.obtain();
        try {
            // 0x3 equals CMD_PAIR. Only the transport follows, and the callback is registered
            // under the module address.
            parcel.writeInt(0x3);
            parcel.writeByteArray(p_2.d(_transport));
            device.setCallbackForName(_address, l);
            device.sendRequestWithCallback(_address, 0x1400, parcel, l);

        } catch (CardOperationException e) {
            // The release re-enters cancelPendingPair under the module lock this thread already
            // holds, which Java monitors allow, and then error 1 is reported.
            e.printStackTrace();
            l.releaseRequest();
            l.onError(1);
        } finally {
            parcel.recycle();
        }
    }
}
