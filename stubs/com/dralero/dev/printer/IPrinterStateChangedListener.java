// Stand-in for the AIDL interface com.dralero.dev.printer.IPrinterStateChangedListener (Dralero
// device SDK, not served). With no device service there is no remote side: asInterface gives only
// an interface living in this process.
package com.dralero.dev.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrinterStateChangedListener extends IInterface {
    void onPrintError(int errorId, String reason) throws RemoteException;

    void onPrintFinished() throws RemoteException;

    abstract class Stub extends Binder implements IPrinterStateChangedListener {
        private static final String DESCRIPTOR = "com.dralero.dev.printer.IPrinterStateChangedListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPrinterStateChangedListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IPrinterStateChangedListener ? (IPrinterStateChangedListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
