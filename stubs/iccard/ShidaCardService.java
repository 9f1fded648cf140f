// Stand-in for the AIDL card channel of the Shida smart-POS device service (com.start.smartpos),
// which no public repository serves. Only the members that this app calls.
package iccard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ShidaCardService extends IInterface {

    boolean powerOn() throws RemoteException;

    void powerOff() throws RemoteException;

    byte[] transmit(byte[] apdu) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one attaches no local interface and has no onTransact,
     * so a subclass of it here can't serve calls.
     */
    abstract class Stub extends Binder implements ShidaCardService {
        static final String DESCRIPTOR = "iccard.ShidaCardService";

        public static ShidaCardService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ShidaCardService) return (ShidaCardService) local;
            return new Proxy(binder);
        }

        static class Proxy implements ShidaCardService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, byte[] apdu) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (apdu != null) data.writeByteArray(apdu);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public boolean powerOn() throws RemoteException {
                Parcel reply = call(FIRST_CALL_TRANSACTION, null);
                boolean on = reply.readInt() != 0;
                reply.recycle();
                return on;
            }

            @Override
            public void powerOff() throws RemoteException {
                call(FIRST_CALL_TRANSACTION + 1, null).recycle();
            }

            @Override
            public byte[] transmit(byte[] apdu) throws RemoteException {
                Parcel reply = call(FIRST_CALL_TRANSACTION + 2, apdu);
                byte[] response = reply.createByteArray();
                reply.recycle();
                return response;
            }
        }
    }
}
