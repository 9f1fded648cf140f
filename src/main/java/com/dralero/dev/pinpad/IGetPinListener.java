/*
 * Defines a Binder callback through which a PIN-entry outcome reaches another process: success
 * with the PIN bytes, cancellation, failure with a code and message, and the current input length.
 * The receiving side extends Stub, whose onTransact decodes each transaction code and calls the
 * matching method. The calling side gets a Proxy from asInterface, and each Proxy method packs its
 * arguments into a Parcel and sends it through the remote binder. Both sides must use the same
 * descriptor string and the same transaction numbering.
 */
package com.dralero.dev.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IGetPinListener extends IInterface {

    void onSuccess(byte[] pin) throws RemoteException;

    void onCancel() throws RemoteException;

    void onFailed(int error, String msg) throws RemoteException;

    void onInputChanged(int len) throws RemoteException;

    public static abstract class Stub extends Binder implements IGetPinListener {

        /**
         * Proxy writes this string as the interface token, and the Stub checks it with
         * enforceInterface before reading any arguments.
         */
        private static final String DESCRIPTOR = "com.dralero.dev.pinpad.IGetPinListener";
        /**
         * Codes are fixed offsets from FIRST_CALL_TRANSACTION. Reordering or renumbering them
         * makes an existing peer run the wrong method.
         */
        public static final int TRANSACTION_onSuccess = (FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_onCancel = (FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onFailed = (FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_onInputChanged = (FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object when the
            // caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. For a local object it returns that object, so calls are
         * direct Java calls. Otherwise it wraps the binder in a Proxy that sends transactions.
         */
        public static IGetPinListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj
                    .queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IGetPinListener))) {
                return ((IGetPinListener) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers a descriptor query by returning the interface name without calling
                    // any listener method.
                    reply.writeString(DESCRIPTOR);
                    return (true);
                }
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // Reads back the array written by writeByteArray in Proxy.onSuccess, including
                    // its length.
                    _arg0 = data.createByteArray();
                    this.onSuccess(_arg0);
                    // Writing no exception lets readException on the proxy side return normally.
                    reply.writeNoException();
                    return (true);
                }
                case TRANSACTION_onCancel: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onCancel();
                    reply.writeNoException();
                    return (true);
                }
                case TRANSACTION_onFailed: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    // Arguments must be read in the order Proxy.onFailed wrote them: the int
                    // first, then the string.
                    _arg1 = data.readString();
                    this.onFailed(_arg0, _arg1);
                    reply.writeNoException();
                    return (true);
                }
                case TRANSACTION_onInputChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onInputChanged(_arg0);
                    reply.writeNoException();
                    return (true);
                }
            }
            // Codes not listed here go to Binder's default handling.
            return (super.onTransact(code, data, reply, flags));
        }

        public static class Proxy implements IGetPinListener {

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return (mRemote);
            }

            public String getInterfaceDescriptor() {
                return (DESCRIPTOR);
            }

            @Override
            public void onSuccess(byte[] pin) throws RemoteException {
                // Both Parcels come from the pool, and the finally block recycles them even if
                // transact or readException throws.
                Parcel _data = (Parcel.obtain());
                Parcel _reply = (Parcel.obtain());
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(pin);
                    // Flags 0 make this a synchronous call: it blocks until the remote onTransact
                    // has returned a reply.
                    mRemote.transact(TRANSACTION_onSuccess, _data, _reply, 0);
                    // Rethrows on this side any exception that the remote side recorded in the
                    // reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCancel() throws RemoteException {
                Parcel _data = (Parcel.obtain());
                Parcel _reply = (Parcel.obtain());
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onCancel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFailed(int error, String msg) throws RemoteException {
                Parcel _data = (Parcel.obtain());
                Parcel _reply = (Parcel.obtain());
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(error);
                    _data.writeString(msg);
                    mRemote.transact(TRANSACTION_onFailed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onInputChanged(int len) throws RemoteException {
                Parcel _data = (Parcel.obtain());
                Parcel _reply = (Parcel.obtain());
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The length is the only argument, matching the single readInt in the Stub.
                    _data.writeInt(len);
                    mRemote.transact(TRANSACTION_onInputChanged, _data,
                            _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

}
