/*
 * Defines the callback channel that the service behind IICCardFinancialKernelCmd uses to push
 * messages back to its caller, a single handleMessage call carrying an int type and a byte array.
 * The caller subclasses Stub and passes it as the report argument; the service obtains it through
 * Stub.asInterface and invokes it, through Proxy when the two live in different processes.
 */
package com.dralero.dev.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IICCardKernelMsgReport extends IInterface {

    /**
     * The caller extends this and implements handleMessage to receive the service's messages.
     */
    abstract class Stub extends Binder implements IICCardKernelMsgReport {

        private static final String DESCRIPTOR = "com.dralero.dev.emv.IICCardKernelMsgReport";
        public static final int TRANSACTION_handleMessage = 1;

        public Stub() {
            this.attachInterface(this, "com.dralero.dev.emv.IICCardKernelMsgReport");
        }

        public static IICCardKernelMsgReport asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                android.os.IInterface iin = obj.queryLocalInterface("com.dralero.dev.emv.IICCardKernelMsgReport");
                return (IICCardKernelMsgReport) (iin != null && iin instanceof IICCardKernelMsgReport ? (com.dralero.dev.emv.IICCardKernelMsgReport) iin : new IICCardKernelMsgReport.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // bType is read before arrayData, matching the order in which Proxy writes them.
                case TRANSACTION_handleMessage:
                    data.enforceInterface("com.dralero.dev.emv.IICCardKernelMsgReport");
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    this.handleMessage(_arg0, _arg1);
                    // Only the no-exception header is written, since there is no return value;
                    // Proxy's readException consumes it.
                    reply.writeNoException();
                    return true;
                // Answers with the interface name alone.
                case 1598968902:
                    reply.writeString("com.dralero.dev.emv.IICCardKernelMsgReport");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IICCardKernelMsgReport {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.dralero.dev.emv.IICCardKernelMsgReport";
            }

            /**
             * Flags 0 makes this synchronous, so the service thread that reports a message waits
             * until the caller's handleMessage has finished.
             */
            public void handleMessage(int bType, byte[] arrayData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardKernelMsgReport");
                    _data.writeInt(bType);
                    _data.writeByteArray(arrayData);
                    this.mRemote.transact(Stub.TRANSACTION_handleMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * A slow implementation holds up the service thread that is reporting to it.
     */
    void handleMessage(int bType, byte[] arrayData) throws RemoteException;
}
