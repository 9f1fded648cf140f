// Stand-in for the AIDL interface com.dralero.dev.printer.IPrinter (Dralero device SDK, not
// served). With no device service there is no remote side: asInterface gives only an interface
// living in this process.
package com.dralero.dev.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import android.graphics.Bitmap;

public interface IPrinter extends IInterface {
    void print(byte[] data, IPrinterStateChangedListener listener) throws RemoteException;

    void printBMP(Bitmap bitmap, int mode, IPrinterStateChangedListener listener) throws RemoteException;

    void printBMPFast(Bitmap bitmap, int mode, IPrinterStateChangedListener listener) throws RemoteException;

    int getPrintState() throws RemoteException;

    void setWaitingTimeout(int timeout) throws RemoteException;

    abstract class Stub extends Binder implements IPrinter {
        private static final String DESCRIPTOR = "com.dralero.dev.printer.IPrinter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A remote binder gives null here; generated AIDL code returns a proxy.
         */
        public static IPrinter asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IPrinter ? (IPrinter) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
