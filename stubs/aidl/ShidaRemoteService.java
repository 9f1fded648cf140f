// Stand-in for the AIDL interface of the Shida smart-POS device service (com.start.smartpos),
// which no public repository serves. Only the members that this app calls.
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import iccard.ShidaCardService;

public interface ShidaRemoteService extends IInterface {

    /** The service's contact-card channel. */
    ShidaCardService getCardService() throws RemoteException;

    abstract class Stub extends Binder implements ShidaRemoteService {
        static final String DESCRIPTOR = "aidl.ShidaRemoteService";

        public static ShidaRemoteService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ShidaRemoteService) return (ShidaRemoteService) local;
            return new Proxy(binder);
        }

        static class Proxy implements ShidaRemoteService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public ShidaCardService getCardService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                    return ShidaCardService.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
