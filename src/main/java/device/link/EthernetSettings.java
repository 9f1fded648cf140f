/*
 * Issues Ethernet commands for one address and payload. Status and disconnect are synchronous
 * DeviceRequests, while reading and writing the configuration are asynchronous and answered
 * through GetEthernetInfoListener and SetEthernetInfoListener. Each asynchronous request registers
 * its listener in PidRegistry and keeps the returned id in getRequestId or setRequestId. A second
 * request of the same kind gets onError(1) while the registry still holds a pid for that id. A
 * reply reaches the listener's handleParcel, which calls the owner's cancel method before
 * onSuccess or onError.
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

public class EthernetSettings {

    public static final int ERROR_NONE = 0;
    public static final int ERROR_CODE_1 = 1;
    public static final int ERROR_CODE_137 = 137;
    public static final int ERROR_CODE_138 = 138;
    public static final int ERROR_CODE_139 = 139;
    public static final int ERROR_CODE_141 = 141;
    public static final int ERROR_CODE_165 = 165;
    public static final int ERROR_CODE_167 = 167;
    public static final int ERROR_CODE_193 = 193;
    public static final int ERROR_CODE_194 = 194;
    public static final Logger LOG = Logger.getLogger(EthernetSettings.class);
    public MasterClient device;
    public String _packageName;
    public String _transport;
    /**
     * Ids returned by PidRegistry.registerPidFromCallback for the latest get and set requests.
     * Cancelling goes through PidRegistry.takePid and leaves these fields unchanged.
     */
    public int getRequestId;
    public int setRequestId;
    public String _payload;

    public EthernetSettings(String packageName, String transport, String payload) {
        device = MasterClient.getInstance();

        _packageName = packageName;
        _transport = transport;
        _payload = payload;
    }

    public static String getPayload(EthernetSettings ethernetSettings) {
        return ethernetSettings._payload;
    }

    /**
     * Cancels any pending set and get requests first, then returns the raw result of
     * CMD_ETHERNET_GET_STATUS (513).
     */
    public int getEthernetStatus() {
        cancelRequests();
        final int result = new DeviceRequest(_packageName, _transport) {

            @Override
            public void writeRequest(Parcel parcel) {
                parcel.writeByteArray(p_2.d(EthernetSettings.getPayload(EthernetSettings.this)));
            }
        }.send(513);
        return result;
    }

    /**
     * Callback for getEthernetInfo. The busy and owner fields tie one listener to one
     * EthernetSettings while a request is outstanding.
     */
    public static abstract class GetEthernetInfoListener extends EventDispatcher {

        public static final int CODE_2818 = 2818;
        public boolean busy;
        public EthernetSettings owner;

        @Override
        public final int getType() {
            return CODE_2818;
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
            // Releasing first means busy is already false, and the owner's cancelGetRequest has
            // already run, before onSuccess or onError is called.
            releaseRequest();
            // An empty reply counts as error 1. Otherwise the first int is the result code, and a
            // byte array is read only when that code is 0. A null array still produces onSuccess,
            // with a fresh EthernetInfo whose arrays are all zero.
            if (parcel.dataAvail() == 0) {
                LOG.error("# GetEthernetInfoListener | onListened | reply data error!");
                onError(1);
                return;
            }

            int error_code = parcel.readInt();
            if (error_code == 0) {
                byte[] bytes = parcel.createByteArray();
                final EthernetInfo info = new EthernetInfo();
                if (bytes != null) {
                    info.fromBinary(bytes);
                }
                onSuccess(info);
            } else {
                onError(error_code);
            }
        }

        public EthernetSettings getOwner() {
            return owner;
        }

        public boolean isBusy() {
            return busy;
        }

        public abstract void onError(int reason);

        public abstract void onSuccess(EthernetInfo ethernetInfo);

        public void setOwner(EthernetSettings owner) {
            this.owner = owner;
        }

        public void setBusy(boolean busy) {
            this.busy = busy;
        }

        /**
         * 结束本次请求：清除占用标记并释放所属设备上登记的请求
         */
        public final void releaseRequest() {
            synchronized (this) {
                setBusy(false);
            }
            clearGetRequest(owner);
        }
    }

    /**
     * Starts an asynchronous read of the configuration whose answer comes back through the
     * listener. Failures found here reach l.onError(1) before this method returns.
     */
    public void getEthernetInfo(GetEthernetInfoListener l) {
        n_2.p(l);
        final Integer currentPid = PidRegistry.getPid(_packageName, getRequestId);
        if (currentPid != null) {
            LOG.error("### getEthernetInfo has not finished! ###");
            l.onError(1);
            return;
        }
        synchronized (l) {
            // A busy listener may be reused only by the same EthernetSettings; one owned by
            // another instance throws. An idle listener is simply taken over.
            if (l.isBusy() && l.getOwner() != this) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            l.setOwner(this);
            l.setBusy(true);
            l.setTag(_packageName);
        }
        getRequestId = PidRegistry.registerPidFromCallback(_packageName, l);
        final Parcel parcel = Parcel.obtain();
        try {
            // 0x205 equals CMD_ETHERNET_GET_INFO (517). The transport and payload follow in that
            // order.
            parcel.writeInt(0x205);
            parcel.writeByteArray(p_2.d(_transport));
            parcel.writeByteArray(p_2.d(_payload));
            device.setCallbackForName(_packageName, l);
            device.sendRequestWithCallback(_packageName, 0x1400, parcel, l);

        } catch (CardOperationException e) {
            // On CardOperationException the request is released and the listener gets error 1. The
            // finally block recycles the parcel in every case.
            e.printStackTrace();
            l.releaseRequest();
            l.onError(1);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Returns the raw result of CMD_ETHERNET_DISCONNECT (512). Unlike getEthernetStatus, it leaves
     * pending get and set requests registered.
     */
    public int disconnectEthernet() {
        final int result = new DeviceRequest(_packageName, _transport) {

            @Override
            public void writeRequest(Parcel parcel) {
                parcel.writeByteArray(p_2.d(EthernetSettings.getPayload(EthernetSettings.this)));
            }
        }.send(512);
        return result;
    }

    /**
     * Callback for setEthernetInfo, with the same busy and owner handling as
     * GetEthernetInfoListener. Success carries no data.
     */
    public static abstract class SetEthernetInfoListener extends EventDispatcher {

        public static final int CODE_2817 = 2817;
        public boolean busy;
        public EthernetSettings owner;

        @Override
        public final int getType() {
            return CODE_2817;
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
            releaseRequest();
            if (parcel.dataAvail() == 0) {
                LOG.error("# SetEthernetInfoListener | onListened | reply data error!");
                onError(1);
                return;
            }

            // Only the leading result int is read. 0 means success, and any other value, such as
            // 193, is passed to onError unchanged.
            int error_code = parcel.readInt();
            if (error_code == 0) {
                onSuccess();
            } else {
                onError(error_code);
            }
        }

        public EthernetSettings getOwner() {
            return owner;
        }

        public boolean isBusy() {
            return busy;
        }

        public abstract void onError(int reason);

        public abstract void onSuccess();

        public void setOwner(EthernetSettings owner) {
            this.owner = owner;
        }

        public void setBusy(boolean busy) {
            this.busy = busy;
        }

        /**
         * 结束本次请求：清除占用标记并释放所属设备上登记的请求
         */
        public final void releaseRequest() {
            synchronized (this) {
                setBusy(false);
            }
            clearSetRequest(owner);
        }
    }

    public void setEthernetInfo(final EthernetInfo ethernetInfo, SetEthernetInfoListener l) {
        n_2.p(ethernetInfo);
        n_2.p(l);
        // Same guards as getEthernetInfo but checked against setRequestId, so a pending get does
        // not block a set.
        final Integer currentPid = PidRegistry.getPid(_packageName, setRequestId);
        if (currentPid != null) {
            LOG.error("### setEthernetInfo has not finished! ###");
            l.onError(1);
            return;
        }
        synchronized (l) {
            if (l.isBusy() && l.getOwner() != this) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            l.setOwner(this);
            l.setBusy(true);
            l.setTag(_packageName);
        }
        setRequestId = PidRegistry.registerPidFromCallback(_packageName, l);
        final Parcel parcel = Parcel.obtain();
        try {
            // 0x204 equals CMD_ETHERNET_SET_INFO (516). The bytes from ethernetInfo.toBinary
            // follow the transport and payload.
            parcel.writeInt(0x204);
            parcel.writeByteArray(p_2.d(_transport));
            parcel.writeByteArray(p_2.d(_payload));
            parcel.writeByteArray(ethernetInfo.toBinary());
            device.setCallbackForName(_packageName, l);
            device.sendRequestWithCallback(_packageName, 0x1400, parcel, l);

        } catch (CardOperationException e) {
            e.printStackTrace();
            l.releaseRequest();
            l.onError(1);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Cancels the set request first, then the get request. Each does nothing when PidRegistry
     * returns no pid for its id.
     */
    public final void cancelRequests() {
        cancelSetRequest();
        cancelGetRequest();
    }

    public final void cancelSetRequest() {
        // When a pid was taken, it is handed to device.setPidForPackage under the same name.
        final Integer pid = PidRegistry.takePid(_packageName, setRequestId);
        if (pid != null) {
            device.setPidForPackage(_packageName, pid);
        }
    }

    public final void cancelGetRequest() {
        final Integer pid = PidRegistry.takePid(_packageName, getRequestId);
        if (pid != null) {
            device.setPidForPackage(_packageName, pid);
        }
    }

    /**
     * Static helpers that the nested listeners' releaseRequest methods call.
     */
    public static void clearGetRequest(EthernetSettings ethernetSettings) {
        ethernetSettings.cancelGetRequest();
    }

    public static void clearSetRequest(EthernetSettings ethernetSettings) {
        ethernetSettings.cancelSetRequest();
    }
}
