/*
 * Provides one shared client for the EMV hardware service, with its names taken from the class
 * annotation. When the base class connects, onServiceStart wraps the binder as an IEmvServer. Each
 * getter asks that server for a sub-command binder and wraps it in a new command manager.
 */
package com.dralero.dev.emv;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.DeviceName;

/**
 * 硬件业务Service的业务类<br>
 * 该类中包含与硬件交互的方法(与硬件服务Service交互)
 */
@DeviceName(bName = "dralero_device_emv", sName = "DeviceEmvService")
public class EmvManager extends AbstractDeviceManager {
	
	//socket 等待
	public static short SOCKET_READ_TIMEOUT_EXCEPTION = 0x01;
	
	public static short INVALID_PACKET_EXCEPTION = 0x02;

    /**
     * Set from the superclass constructor. It has no initializer, so it keeps that value once this
     * class's constructor runs.
     */
    private IEmvServer mService;

    private static EmvManager mInstance;

    /**
     * 获取EmvManager单例
     *
     * @param context AP的上下文
     * @return EmvManager单例
     */
    public static EmvManager getManager(Context context) {
        // If construction fails, the exception is printed, mInstance stays null and null is
        // returned; the next call tries again.
        if (mInstance == null) {
            try {
                mInstance = new EmvManager(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mInstance;
    }

    private EmvManager(Context context) throws Exception {
        super(context);
    }
    
    /**
     * 获取ICCardFinancialAppCmdManager
     * @return ICCardFinancialAppCmdManager
     */
    public ICCardFinancialAppCmdManager getICCardFinancialAppCmdManager() {
    	try {
			// Each call builds a new wrapper, and a RemoteException gives null instead of
			// throwing.
			return new ICCardFinancialAppCmdManager(mService.getICCardFinancialAppCmd());
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
    }
    
    /**
     * 获取ICCardFinancialKernelCmdManager
     * @return ICCardFinancialKernelCmdManager
     */
    public ICCardFinancialKernelCmdManager getICCardFinancialKernelCmdManager() {
    	try {
			return new ICCardFinancialKernelCmdManager(mService.getICCardFinancialKernelCmd());
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
    }
    
    /**
     * 获取ICCardLoadToKernelRequstCmdManager
     * @return ICCardLoadToKernelRequstCmdManager
     */
    public ICCardLoadToKernelRequstCmdManager getICCardLoadToKernelRequstCmdManager() {
    	try {
			return new ICCardLoadToKernelRequstCmdManager(mService.getICCardLoadToKernelRequstCmd());
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
    }

    @Override
    public void onServiceStart(IBinder binder) {
        // Also called with the fresh binder after a restart, which replaces the proxy that the
        // getters use.
        mService = IEmvServer.Stub.asInterface(binder);
    }
}
