package app.rpc;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.p_2;

import app.ipc.MasterClient;
import exceptions.CardOperationException;
import log.Logger;

/**
 * One request/reply round trip to a link device (Bluetooth, Wi-Fi, Ethernet, serial) through the
 * master service. The request starts with the device address and transport name (GBK bytes);
 * subclasses add their arguments in writeRequest and read the rest of the reply in readReply.
 */
public abstract class DeviceRequest {

    public static final Logger LOG = Logger.getLogger(DeviceRequest.class);
    public final String address;
    public final String transport;

    public DeviceRequest(String address, String transport) {
        this.address = address;
        this.transport = transport;
    }

    public void writeRequest(Parcel parcel) {
    }

    public void readReply(Parcel parcel) {
    }

    /**
     * Returns the int at the head of the reply (0 = OK, else the device's error code), 1 if the
     * service could not be reached, and 0 if the reply was empty.
     */
    public final int send(int code) {
        // Both parcels are recycled in the finally block, so they are returned on every path,
        // including the exception path.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The address goes first, then the transport, then the subclass arguments. The service
            // reads them in that order.
            request.writeByteArray(p_2.d(address));
            request.writeByteArray(p_2.d(transport));
            writeRequest(request);
            MasterClient client = MasterClient.getInstance();
            client.sendRequestWithReply(client.getPackageName2(), code, request, reply);
            // An empty reply returns 0, the same value as success, and readReply still runs on it.
            if (reply.dataAvail() == 0) {
                LOG.error("# send[" + code + " | " + transport + " ] | reply data size error!");
                readReply(reply);
                return 0;
            }
            int ret = reply.readInt();
            readReply(reply);
            return ret;
        } catch (CardOperationException ex) {
            ex.printStackTrace();
            return 1;
        } finally {
            request.recycle();
            reply.recycle();
        }
    }
}
