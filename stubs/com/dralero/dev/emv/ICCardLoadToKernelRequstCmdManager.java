// Stand-in for com.dralero.dev.emv.ICCardLoadToKernelRequstCmdManager (Dralero device SDK, not
// served): wraps the kernel-load command binder of the EMV service; the project calls none of its
// commands.
package com.dralero.dev.emv;

import android.os.IBinder;

public class ICCardLoadToKernelRequstCmdManager {
    private final IICCardLoadToKernelRequstCmd mService;

    public ICCardLoadToKernelRequstCmdManager(IBinder binder) {
        mService = IICCardLoadToKernelRequstCmd.Stub.asInterface(binder);
    }
}
