// Stand-in for the AIDL interface com.dralero.dev.emv.IEmvServer (Dralero device SDK, not served).
// With no device service there is no remote side: asInterface gives only an interface living in
// this process.
package com.dralero.dev.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IEmvServer extends IInterface {
    IBinder getICCardFinancialAppCmd() throws RemoteException;

    IBinder getICCardFinancialKernelCmd() throws RemoteException;

    IBinder getICCardLoadToKernelRequstCmd() throws RemoteException;

    abstract class Stub extends Binder implements IEmvServer {
        private static final String DESCRIPTOR = "com.dralero.dev.emv.IEmvServer";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A remote binder gives null here; generated AIDL returns a proxy.
         */
        public static IEmvServer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IEmvServer ? (IEmvServer) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
