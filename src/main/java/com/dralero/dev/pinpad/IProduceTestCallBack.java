/*
 * Defines a Binder callback with three calls: excute, which carries a command string, a failure
 * with an error code and message, and a plain success. Stub is extended by the process that
 * implements the callback and turns incoming transaction codes back into these calls. Proxy is
 * used by the other process to send them as Parcels marked with the interface descriptor. The
 * descriptor and transaction numbers must match on both ends.
 */
package com.dralero.dev.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProduceTestCallBack extends IInterface {

    void excute(String cmd) throws RemoteException;

    void onFailed(int error, String msg) throws RemoteException;

    void onSuccess() throws RemoteException;

    public static abstract class Stub extends Binder implements IProduceTestCallBack {

        /**
         * Checked by enforceInterface on every incoming call, so the Proxy's writeInterfaceToken
         * must use the same string.
         */
        private static final String DESCRIPTOR = "com.dralero.dev.pinpad.IProduceTestCallBack";
        /**
         * Numbering follows declaration order from FIRST_CALL_TRANSACTION. Changing it would route
         * a call to a different method on an existing peer.
         */
        public static final int TRANSACTION_excute = (FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_onFailed = (FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onSuccess = (FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a binder living in this process gives the object itself, and
         * any other binder is wrapped in a Proxy.
         */
        public static IProduceTestCallBack asInterface(IBinder obj) {
            if ((obj == null)) {
                return (null);
            }
            IInterface iin = obj
                    .queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IProduceTestCallBack))) {
                return ((IProduceTestCallBack) iin);
            }
            return new Proxy(
                    obj);
        }

        @Override
        public IBinder asBinder() {
            return (this);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return (true);
                }
                case TRANSACTION_excute: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // The command string is the only argument written by Proxy.excute.
                    _arg0 = data.readString();
                    this.excute(_arg0);
                    reply.writeNoException();
                    return (true);
                }
                case TRANSACTION_onFailed: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    // Integer code and message are read in the same order Proxy.onFailed wrote
                    // them.
                    this.onFailed(_arg0, _arg1);
                    reply.writeNoException();
                    return (true);
                }
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSuccess();
                    reply.writeNoException();
                    return (true);
                }
            }
            // Unlisted codes fall through to Binder's default handling.
            return (super.onTransact(code, data, reply, flags));
        }

        public static class Proxy implements IProduceTestCallBack {

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return (mRemote);
            }

            @Override
            public void excute(String cmd) throws RemoteException {
                // Pooled Parcels are returned to the pool in the finally block whether or not the
                // transaction succeeds.
                Parcel _data = (Parcel.obtain());
                Parcel _reply = (Parcel.obtain());
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cmd);
                    // Flags 0 make the call synchronous, so this blocks until the remote excute
                    // returns.
                    mRemote.transact(TRANSACTION_excute, _data, _reply, 0);
                    // Surfaces here any exception that the remote implementation reported in the
                    // reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return (DESCRIPTOR);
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
            public void onSuccess() throws RemoteException {
                Parcel _data = (Parcel.obtain());
                Parcel _reply = (Parcel.obtain());
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

}
