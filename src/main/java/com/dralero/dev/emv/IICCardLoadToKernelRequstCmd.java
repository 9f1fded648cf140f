/*
 * Defines a Binder interface through which a client hands byte-array or single-byte answers to a
 * remote kernel-side object, each answer returning an int status. Stub is the receiving end:
 * onTransact matches the incoming transaction code, checks the interface token, reads the argument
 * and calls the matching abstract method. Proxy is the sending end: each method writes the token
 * and argument into a Parcel, calls transact on the wrapped IBinder with its code and reads the
 * int back. asInterface picks between the local Stub and a new Proxy.
 */
package com.dralero.dev.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IICCardLoadToKernelRequstCmd extends IInterface {
    /**
     * Sent as transaction 3; the int the remote implementation returns reaches the caller
     * unchanged, and every other method here follows the same round trip.
     */
    public int accTypeSelectByUser(byte[] data) throws RemoteException;

    public int amountByUser(byte[] data) throws RemoteException;

    public int appConfigData(byte[] data) throws RemoteException;

    /**
     * Carries one byte instead of an array, so both sides use writeByte/readByte for transaction
     * 10.
     */
    public int panInfoConfirm(byte result) throws RemoteException;

    public int pinByUser(byte[] data) throws RemoteException;

    public int resultOfAIDSelect(byte[] data) throws RemoteException;

    public int resultOfElectricCashTip(byte[] data) throws RemoteException;

    public int resultOfIssuerVoiceReference(byte[] data) throws RemoteException;

    /**
     * The second of the two single-byte methods, carried as transaction 7.
     */
    public int resultOfMessageExcute(byte result) throws RemoteException;

    public int resultOfUserAuthentication(byte[] data) throws RemoteException;

    /**
     * Base class for the receiving implementation; a subclass supplies the ten methods and is
     * handed out as an IBinder.
     */
    public static abstract class Stub extends Binder implements IICCardLoadToKernelRequstCmd {
        /**
         * Written by Proxy before every argument and checked by enforceInterface in onTransact, so
         * both ends must hold the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.dralero.dev.emv.IICCardLoadToKernelRequstCmd";
        /**
         * Each TRANSACTION_ value here must equal the literal that the matching Proxy method
         * passes to transact; changing one side alone sends calls to the wrong method.
         */
        public static final int TRANSACTION_accTypeSelectByUser = 3;
        public static final int TRANSACTION_amountByUser = 1;
        public static final int TRANSACTION_appConfigData = 9;
        public static final int TRANSACTION_panInfoConfirm = 10;
        public static final int TRANSACTION_pinByUser = 2;
        public static final int TRANSACTION_resultOfAIDSelect = 5;
        public static final int TRANSACTION_resultOfElectricCashTip = 8;
        public static final int TRANSACTION_resultOfIssuerVoiceReference = 6;
        public static final int TRANSACTION_resultOfMessageExcute = 7;
        public static final int TRANSACTION_resultOfUserAuthentication = 4;

        /**
         * attachInterface registers this object under DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface find it within the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder lives in this process and implements this
         * interface it is returned as is, so calls skip Parcel marshalling; otherwise it is
         * wrapped in a new Proxy.
         */
        public static IICCardLoadToKernelRequstCmd asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IICCardLoadToKernelRequstCmd)) {
                return new Proxy(obj);
            }
            return (IICCardLoadToKernelRequstCmd) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Every handled case reads its argument in the same order Proxy wrote it: token first,
         * then the array or byte. It writes a no-exception header before the int result, which is
         * what Proxy's readException and readInt expect, and returns true to mark the code as
         * handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int result;
            switch (code) {
                case TRANSACTION_amountByUser /*1*/:
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray rebuilds the array that Proxy wrote with writeByteArray, so
                    // a null array sent by the caller can arrive as null here.
                    result = amountByUser(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_pinByUser /*2*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = pinByUser(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_accTypeSelectByUser /*3*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = accTypeSelectByUser(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_resultOfUserAuthentication /*4*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = resultOfUserAuthentication(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_resultOfAIDSelect /*5*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = resultOfAIDSelect(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_resultOfIssuerVoiceReference /*6*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = resultOfIssuerVoiceReference(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_resultOfMessageExcute /*7*/:
                    data.enforceInterface(DESCRIPTOR);
                    // readByte matches the single writeByte in Proxy.resultOfMessageExcute;
                    // reading an array here would misparse the Parcel.
                    result = resultOfMessageExcute(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_resultOfElectricCashTip /*8*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = resultOfElectricCashTip(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_appConfigData /*9*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = appConfigData(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_panInfoConfirm /*10*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = panInfoConfirm(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                // Answers this code by writing only the descriptor string, with no token check and
                // no exception header.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder's own handling, so a caller built against a newer
                    // code list gets a false return instead of a wrong method call.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IICCardLoadToKernelRequstCmd {
            /**
             * The remote binder every call goes through; asBinder returns it so the Proxy can be
             * passed back across processes.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * Obtains request and reply Parcels, writes the token and the array, and transacts
             * with flags 0, so the call blocks until the reply arrives. readException rethrows an
             * exception recorded by the remote side before readInt reads the result. The finally
             * block recycles both Parcels on success and on failure.
             */
            public int amountByUser(byte[] amount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(amount);
                    // Literal 1 must stay equal to Stub.TRANSACTION_amountByUser.
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    int _result2 = _reply.readInt();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinByUser(byte[] pin) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(pin);
                    // Literal 2 pairs with TRANSACTION_pinByUser; the remaining methods repeat
                    // this pattern with codes 3 to 10.
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    int _result2 = _reply.readInt();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int accTypeSelectByUser(byte[] accType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(accType);
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    int _result2 = _reply.readInt();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int resultOfUserAuthentication(byte[] userAuthentication) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(userAuthentication);
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    int _result2 = _reply.readInt();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int resultOfAIDSelect(byte[] aidSelect) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(aidSelect);
                    this.mRemote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    int _result2 = _reply.readInt();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int resultOfIssuerVoiceReference(byte[] voiceReference) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(voiceReference);
                    this.mRemote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    int _result2 = _reply.readInt();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same round trip as the array methods, but the argument is one byte written with
             * writeByte, matching readByte in case 7 of onTransact.
             */
            public int resultOfMessageExcute(byte msgExcuteResult) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByte(msgExcuteResult);
                    this.mRemote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    int _result2 = _reply.readInt();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int resultOfElectricCashTip(byte[] elcashResult) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(elcashResult);
                    this.mRemote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    int _result2 = _reply.readInt();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int appConfigData(byte[] appConfigData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(appConfigData);
                    this.mRemote.transact(9, _data, _reply, 0);
                    _reply.readException();
                    int _result2 = _reply.readInt();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends its single byte as transaction 10, read with readByte by the panInfoConfirm
             * case in onTransact.
             */
            public int panInfoConfirm(byte isConfirm) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByte(isConfirm);
                    this.mRemote.transact(10, _data, _reply, 0);
                    _reply.readException();
                    int _result2 = _reply.readInt();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
