/*
 * Defines the binder contract for the OLED display service, where clear and show each return an
 * int status. Stub is the service-side base class that unpacks incoming transactions and calls the
 * implementation. Proxy is the client-side object that packs arguments into a Parcel and sends
 * them through the remote binder. Both sides must agree on DESCRIPTOR, the transaction codes, and
 * the order in which arguments are written and read.
 */
package com.dralero.dev.oled;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOled extends IInterface {

    public int clear() throws RemoteException;
    public int show(byte[] line1, byte[] line2) throws RemoteException;

    public static abstract class Stub extends Binder implements IOled {

        /**
         * Interface token written by the proxy and checked by enforceInterface; asInterface also
         * uses it as the key to find a local implementation.
         */
        private static final String DESCRIPTOR = "com.dralero.dev.oled.IOled";

        /**
         * show takes the first call code and clear the next one; the values only matter in that
         * Proxy and onTransact use the same constants.
         */
        public static final int TRANSACTION_clear = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static final int TRANSACTION_show = IBinder.FIRST_CALL_TRANSACTION;


        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }


        public static IOled asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Within one process the binder is the Stub itself, so calls skip parceling; otherwise
            // a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IOled))) {
                return ((IOled) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's query for the interface descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_show: {
                    data.enforceInterface(DESCRIPTOR);
                    // The arrays are read in the order Proxy.show writes them; swapping the reads
                    // would exchange the two display lines.
                    byte[] line1 = data.createByteArray();
                    byte[] line2 = data.createByteArray();
                    int result = this.show(line1, line2);
                    // writeNoException must come before the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_clear: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.clear();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }


        public static class Proxy implements IOled {
            private IBinder mRemote;


            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }


            @Override
            public int show(byte[] line1, byte[] line2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(line1);
                    _data.writeByteArray(line2);
                    mRemote.transact(Stub.TRANSACTION_show, _data, _reply, 0);
                    // Rethrows any exception the service reported, before the int result is read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int clear() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_clear, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
