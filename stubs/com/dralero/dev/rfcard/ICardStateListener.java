// Stand-in for the AIDL interface com.dralero.dev.rfcard.ICardStateListener (Dralero device SDK,
// not served). With no device service there is no remote side: asInterface gives only an interface
// living in this process.
package com.dralero.dev.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import android.nfc.Tag;

public interface ICardStateListener extends IInterface {
    void onCardDetected(int type, Tag tag) throws RemoteException;

    void onCardLost() throws RemoteException;

    abstract class Stub extends Binder implements ICardStateListener {
        private static final String DESCRIPTOR = "com.dralero.dev.rfcard.ICardStateListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICardStateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ICardStateListener ? (ICardStateListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
