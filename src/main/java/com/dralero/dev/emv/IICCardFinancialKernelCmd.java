/*
 * Defines a cross-process command interface over Android Binder for driving a card kernel through
 * a series of calls, together with the code that carries each call between processes. A caller
 * obtains an implementation from Stub.asInterface, which returns the local object when the service
 * lives in the same process and otherwise wraps the binder in Proxy. Proxy writes the interface
 * token and the arguments into a Parcel, sends them under a fixed transaction code, and reads back
 * either an int status or an optional BinderRet. On the service side Stub.onTransact reads the
 * same fields in the same order and calls the abstract methods that a concrete subclass
 * implements. Most calls also pass an IICCardKernelMsgReport binder, so the service can call back
 * into the caller while it works.
 */
package com.dralero.dev.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

/**
 * Every method can throw RemoteException because, through Proxy, each one is a blocking binder
 * round trip; the int results and the BinderRet contents are chosen by the service implementation,
 * not by the code here.
 */
public interface IICCardFinancialKernelCmd extends IInterface {

    /**
     * Base class for the service side: a subclass implements the fifteen abstract methods and
     * hands the instance out as a binder, and onTransact routes each incoming transaction to the
     * matching method.
     */
    abstract class Stub extends Binder implements IICCardFinancialKernelCmd {

        private static final String DESCRIPTOR = "com.dralero.dev.emv.IICCardFinancialKernelCmd";
        /**
         * Transaction codes shared by Stub and Proxy; each value must be identical on both sides
         * of a connection, so renumbering or reordering them breaks compatibility with peers built
         * against the current values.
         */
        public static final int TRANSACTION_standardDebitAndCreditStartProcInf = 1;
        public static final int TRANSACTION_offlineAuthStartProcInf = 2;
        public static final int TRANSACTION_standardDebitAndCreditKernelProcInf = 3;
        public static final int TRANSACTION_inputOnlineRespDataInf = 4;
        public static final int TRANSACTION_standardDebitAndCreditCompleteProcInf = 5;
        public static final int TRANSACTION_rfPretreatmentProcess = 6;
        public static final int TRANSACTION_rfStartProcInf = 7;
        public static final int TRANSACTION_rfKernelProcInf = 8;
        public static final int TRANSACTION_rfCompleteProcInf = 9;
        public static final int TRANSACTION_readKernelData = 10;
        public static final int TRANSACTION_readCardLog = 11;
        public static final int TRANSACTION_readCardLoadLog = 12;
        public static final int TRANSACTION_readCardOfflineBalance = 13;
        public static final int TRANSACTION_readCardOfflineDoubleBalance = 14;
        public static final int TRANSACTION_resetKernel = 15;

        /**
         * Registering this object under the descriptor is what lets queryLocalInterface in
         * asInterface find it when the caller and the service share a process.
         */
        public Stub() {
            this.attachInterface(this, "com.dralero.dev.emv.IICCardFinancialKernelCmd");
        }

        /**
         * Returns null for a null binder, so callers must check the result before using it.
         */
        public static IICCardFinancialKernelCmd asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                android.os.IInterface iin = obj.queryLocalInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                // A local match is returned as it is, which turns every call into a plain method
                // invocation with no parceling; otherwise each call to asInterface creates a new
                // Proxy around the same binder.
                return (IICCardFinancialKernelCmd) (iin != null && iin instanceof IICCardFinancialKernelCmd ? (com.dralero.dev.emv.IICCardFinancialKernelCmd) iin : new IICCardFinancialKernelCmd.Stub.Proxy(obj));
            }
        }

        /**
         * The stub itself is the binder, so handing it to another process exports this object.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the interface token, unparcels the arguments in exactly the order Proxy
         * wrote them, calls the implementation, and then writes the no-exception header before the
         * result; returning true marks the code as handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_standardDebitAndCreditStartProcInf:
                    // enforceInterface throws SecurityException when the caller's token does not
                    // match this descriptor, so a parcel meant for another interface is rejected
                    // before any argument is read.
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    // createByteArray gives null when the caller wrote a null array, so
                    // implementations must cope with a null arrayData.
                    byte[] _arg00 = data.createByteArray();
                    // The callback binder is turned back into an IICCardKernelMsgReport; a null
                    // binder gives a null report, and a binder from another process gives a proxy
                    // whose calls travel back to the caller.
                    IICCardKernelMsgReport _arg10 = com.dralero.dev.emv.IICCardKernelMsgReport.Stub.asInterface(data.readStrongBinder());
                    int _result0 = this.standardDebitAndCreditStartProcInf(_arg00, _arg10);
                    // The header must come before the result because Proxy calls readException
                    // before readInt; swapping the two writes would make the caller misread the
                    // status.
                    reply.writeNoException();
                    reply.writeInt(_result0);
                    return true;
                // Uses the same byte array and callback layout as the debit/credit start call, so
                // the transaction code is the only thing that tells the two apart.
                case TRANSACTION_offlineAuthStartProcInf:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    byte[] _arg0 = data.createByteArray();
                    IICCardKernelMsgReport _arg1 = com.dralero.dev.emv.IICCardKernelMsgReport.Stub.asInterface(data.readStrongBinder());
                    int _result = this.offlineAuthStartProcInf(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_standardDebitAndCreditKernelProcInf:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    byte[] _arg01 = data.createByteArray();
                    IICCardKernelMsgReport _arg11 = com.dralero.dev.emv.IICCardKernelMsgReport.Stub.asInterface(data.readStrongBinder());
                    int _result1 = this.standardDebitAndCreditKernelProcInf(_arg01, _arg11);
                    reply.writeNoException();
                    reply.writeInt(_result1);
                    return true;
                // Same layout again; this switch does not look inside the array, so what it holds
                // is agreed only between the caller and the implementation.
                case TRANSACTION_inputOnlineRespDataInf:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    byte[] _arg02 = data.createByteArray();
                    IICCardKernelMsgReport _arg12 = com.dralero.dev.emv.IICCardKernelMsgReport.Stub.asInterface(data.readStrongBinder());
                    int _result2 = this.inputOnlineRespDataInf(_arg02, _arg12);
                    reply.writeNoException();
                    reply.writeInt(_result2);
                    return true;
                case TRANSACTION_standardDebitAndCreditCompleteProcInf:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    byte[] _arg03 = data.createByteArray();
                    IICCardKernelMsgReport _arg13 = com.dralero.dev.emv.IICCardKernelMsgReport.Stub.asInterface(data.readStrongBinder());
                    int _result3 = this.standardDebitAndCreditCompleteProcInf(_arg03, _arg13);
                    reply.writeNoException();
                    reply.writeInt(_result3);
                    return true;
                // The rf cases that follow repeat the pattern exactly, one byte array and one
                // callback in, one int out.
                case TRANSACTION_rfPretreatmentProcess:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    byte[] _arg04 = data.createByteArray();
                    IICCardKernelMsgReport _arg14 = com.dralero.dev.emv.IICCardKernelMsgReport.Stub.asInterface(data.readStrongBinder());
                    int _result4 = this.rfPretreatmentProcess(_arg04, _arg14);
                    reply.writeNoException();
                    reply.writeInt(_result4);
                    return true;
                case TRANSACTION_rfStartProcInf:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    byte[] _arg05 = data.createByteArray();
                    IICCardKernelMsgReport _arg15 = com.dralero.dev.emv.IICCardKernelMsgReport.Stub.asInterface(data.readStrongBinder());
                    int _result5 = this.rfStartProcInf(_arg05, _arg15);
                    reply.writeNoException();
                    reply.writeInt(_result5);
                    return true;
                case TRANSACTION_rfKernelProcInf:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    byte[] _arg06 = data.createByteArray();
                    IICCardKernelMsgReport _arg16 = com.dralero.dev.emv.IICCardKernelMsgReport.Stub.asInterface(data.readStrongBinder());
                    int _result6 = this.rfKernelProcInf(_arg06, _arg16);
                    reply.writeNoException();
                    reply.writeInt(_result6);
                    return true;
                case TRANSACTION_rfCompleteProcInf:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    byte[] _arg07 = data.createByteArray();
                    IICCardKernelMsgReport _arg17 = com.dralero.dev.emv.IICCardKernelMsgReport.Stub.asInterface(data.readStrongBinder());
                    int _result7 = this.rfCompleteProcInf(_arg07, _arg17);
                    reply.writeNoException();
                    reply.writeInt(_result7);
                    return true;
                // Unlike the int-returning cases, this one reads only a byte array and no
                // callback.
                case TRANSACTION_readKernelData:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    byte[] _arg08 = data.createByteArray();
                    BinderRet _result8 = this.readKernelData(_arg08);
                    reply.writeNoException();
                    // A null BinderRet is sent as a single 0, otherwise as 1 followed by the
                    // object's fields; for example a non-null result gives the reply header, then
                    // 1, then the fields, and Proxy rebuilds the object with CREATOR.
                    if (_result8 != null) {
                        reply.writeInt(1);
                        // Flag 1 is the return-value write flag that Parcelable defines for
                        // writeToParcel.
                        _result8.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_readCardLog:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    // A byte argument occupies one int-sized slot in the Parcel and is read back
                    // here in the order it was written.
                    byte _arg18 = data.readByte();
                    IICCardKernelMsgReport _arg151 = com.dralero.dev.emv.IICCardKernelMsgReport.Stub.asInterface(data.readStrongBinder());
                    BinderRet _result9 = this.readCardLog(_arg18, _arg151);
                    reply.writeNoException();
                    if (_result9 != null) {
                        reply.writeInt(1);
                        _result9.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_readCardLoadLog:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    // terminalCap is read before logId to mirror Proxy.readCardLoadLog; both are
                    // bytes, so a swap on either side would go unnoticed and simply exchange the
                    // two values.
                    byte _arg19 = data.readByte();
                    byte _arg23 = data.readByte();
                    IICCardKernelMsgReport _arg32 = com.dralero.dev.emv.IICCardKernelMsgReport.Stub.asInterface(data.readStrongBinder());
                    BinderRet _result10 = this.readCardLoadLog(_arg19, _arg23, _arg32);
                    reply.writeNoException();
                    if (_result10 != null) {
                        reply.writeInt(1);
                        _result10.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_readCardOfflineBalance:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    byte _arg110 = data.readByte();
                    IICCardKernelMsgReport _arg152 = com.dralero.dev.emv.IICCardKernelMsgReport.Stub.asInterface(data.readStrongBinder());
                    BinderRet _result11 = this.readCardOfflineBalance(_arg110, _arg152);
                    reply.writeNoException();
                    if (_result11 != null) {
                        reply.writeInt(1);
                        _result11.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_readCardOfflineDoubleBalance:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    byte _arg111 = data.readByte();
                    IICCardKernelMsgReport _arg153 = com.dralero.dev.emv.IICCardKernelMsgReport.Stub.asInterface(data.readStrongBinder());
                    BinderRet _result12 = this.readCardOfflineDoubleBalance(_arg111, _arg153);
                    reply.writeNoException();
                    if (_result12 != null) {
                        reply.writeInt(1);
                        _result12.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // resetKernel carries only a byte and no callback, so nothing is reported back
                // through IICCardKernelMsgReport for this call.
                case TRANSACTION_resetKernel:
                    data.enforceInterface("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    byte _arg112 = data.readByte();
                    int _result13 = this.resetKernel(_arg112);
                    reply.writeNoException();
                    reply.writeInt(_result13);
                    return true;
                // This code answers with the interface name alone, without reading the data parcel
                // or checking the token.
                case 1598968902:
                    reply.writeString("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    return true;
                default:
                    // Codes not listed here are left to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation that turns each method call into one synchronous transaction
         * on the wrapped binder; it holds no state beyond that binder.
         */
        public static class Proxy implements IICCardFinancialKernelCmd {
            /**
             * The service binder that every method transacts on and that asBinder returns.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder, not this object, so passing a Proxy on hands the original
             * service reference to the receiver.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.dralero.dev.emv.IICCardFinancialKernelCmd";
            }

            /**
             * Methods with int results share one pattern: token, byte array, callback binder,
             * blocking transact, then readException and readInt.
             */
            public int standardDebitAndCreditStartProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException {
                // Parcels come from a shared pool and go back to it through recycle in the finally
                // block, even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByteArray(arrayData);
                    // A null report is sent as a null binder, which the service side turns back
                    // into a null callback.
                    _data.writeStrongBinder(report != null ? report.asBinder() : null);
                    // Flags 0 makes this a two-way call, so the calling thread blocks until the
                    // service's onTransact has returned.
                    this.mRemote.transact(Stub.TRANSACTION_standardDebitAndCreditStartProcInf, _data, _reply, 0);
                    // readException rethrows an exception the service recorded in the reply
                    // header; when none was recorded it consumes the header, so that readInt then
                    // reads the result.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int offlineAuthStartProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByteArray(arrayData);
                    _data.writeStrongBinder(report != null ? report.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_offlineAuthStartProcInf, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int standardDebitAndCreditKernelProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByteArray(arrayData);
                    _data.writeStrongBinder(report != null ? report.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_standardDebitAndCreditKernelProcInf, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int inputOnlineRespDataInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByteArray(arrayData);
                    _data.writeStrongBinder(report != null ? report.asBinder() : null);
                    // The unqualified constant resolves because Proxy is nested inside Stub.
                    this.mRemote.transact(TRANSACTION_inputOnlineRespDataInf, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int standardDebitAndCreditCompleteProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByteArray(arrayData);
                    _data.writeStrongBinder(report != null ? report.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_standardDebitAndCreditCompleteProcInf, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int rfPretreatmentProcess(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByteArray(arrayData);
                    _data.writeStrongBinder(report != null ? report.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_rfPretreatmentProcess, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int rfStartProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByteArray(arrayData);
                    _data.writeStrongBinder(report != null ? report.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_rfStartProcInf, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int rfKernelProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByteArray(arrayData);
                    _data.writeStrongBinder(report != null ? report.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_rfKernelProcInf, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int rfCompleteProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByteArray(arrayData);
                    _data.writeStrongBinder(report != null ? report.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_rfCompleteProcInf, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Sends only the byte array and no callback, then reads a presence flag: a nonzero int
             * means a BinderRet follows, and zero means the service returned null.
             */
            public BinderRet readKernelData(byte[] signature) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BinderRet _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByteArray(signature);
                    this.mRemote.transact(TRANSACTION_readKernelData, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        // CREATOR must read the fields in the same order that
                        // BinderRet.writeToParcel wrote them on the service side.
                        _result = (BinderRet) BinderRet.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Sends logId as the only scalar argument and then the callback, matching the read
             * order in onTransact.
             */
            public BinderRet readCardLog(byte logId, IICCardKernelMsgReport report) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BinderRet _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByte(logId);
                    _data.writeStrongBinder(report != null ? report.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_readCardLog, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = (BinderRet) BinderRet.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Writes terminalCap before logId; both are bytes, so this order alone ties each value
             * to its parameter on the service side.
             */
            public BinderRet readCardLoadLog(byte terminalCap, byte logId, IICCardKernelMsgReport report) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BinderRet _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByte(terminalCap);
                    _data.writeByte(logId);
                    _data.writeStrongBinder(report != null ? report.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_readCardLoadLog, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = (BinderRet) BinderRet.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Shares its layout, a byte then a callback, with readCardOfflineDoubleBalance; only
             * the transaction code separates the two.
             */
            public BinderRet readCardOfflineBalance(byte terminalCap, IICCardKernelMsgReport report) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BinderRet _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByte(terminalCap);
                    _data.writeStrongBinder(report != null ? report.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_readCardOfflineBalance, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = (BinderRet) BinderRet.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Because the arguments match the single-balance call, passing the wrong transaction
             * constant here would reach the other implementation without any error.
             */
            public BinderRet readCardOfflineDoubleBalance(byte terminalCap, IICCardKernelMsgReport report) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BinderRet _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByte(terminalCap);
                    _data.writeStrongBinder(report != null ? report.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_readCardOfflineDoubleBalance, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = (BinderRet) BinderRet.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Sends only kernelType, with no callback, and returns the service's int status.
             */
            public int resetKernel(byte kernelType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dralero.dev.emv.IICCardFinancialKernelCmd");
                    _data.writeByte(kernelType);
                    this.mRemote.transact(TRANSACTION_resetKernel, _data, _reply, 0);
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

    /**
     * Abstract operations the service implements; a local implementation runs them on the caller's
     * thread, while calls through a Proxy run on a binder thread in the service process.
     */
    int standardDebitAndCreditStartProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException;

    int offlineAuthStartProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException;

    int standardDebitAndCreditKernelProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException;

    int inputOnlineRespDataInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException;

    int standardDebitAndCreditCompleteProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException;

    int rfPretreatmentProcess(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException;

    int rfStartProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException;

    int rfKernelProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException;

    int rfCompleteProcInf(byte[] arrayData, IICCardKernelMsgReport report) throws RemoteException;

    /**
     * The BinderRet-returning methods may yield null, which crosses the process boundary as the
     * zero presence flag.
     */
    BinderRet readKernelData(byte[] signature) throws RemoteException;

    BinderRet readCardLog(byte logId, IICCardKernelMsgReport report) throws RemoteException;

    BinderRet readCardLoadLog(byte terminalCap, byte logId, IICCardKernelMsgReport report) throws RemoteException;

    BinderRet readCardOfflineBalance(byte terminalCap, IICCardKernelMsgReport report) throws RemoteException;

    BinderRet readCardOfflineDoubleBalance(byte terminalCap, IICCardKernelMsgReport report) throws RemoteException;

    /**
     * The only int-returning method that takes neither a byte array nor a callback.
     */
    int resetKernel(byte kernelType) throws RemoteException;
}
