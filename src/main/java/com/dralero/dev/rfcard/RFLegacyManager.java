package com.dralero.dev.rfcard;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.BinderRet;
import com.dralero.dev.base.DeviceName;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceErrorHandler;

@DeviceName(bName="dralero_device_rfcard", sName="DeviceRFCardService")
public class RFLegacyManager extends AbstractDeviceManager {
	/**
	 * Its own singleton, separate from RFCardManager's, even though both use the same service.
	 */
	private static RFLegacyManager mInstance;
	private IRFCard mService;
	
	private RFLegacyManager(Context context) throws Exception {
		super(context);
	}
	
	/**
	 * Not synchronized. A failed construction returns null and is retried on the next call.
	 */
	public static RFLegacyManager getManager(Context context) {
		if (mInstance == null) {
			try {
				mInstance = new RFLegacyManager(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return mInstance;
	}
	
	@Override
	public void onServiceStart(IBinder binder) {
		mService = IRFCard.Stub.asInterface(binder);
	}
	
	/**
	 * exchange apdu with card
	 * 
	 * @param out : apdu data
	 * @throws DeviceBaseException
	 */
	public byte[] apdu(byte[] out) throws DeviceBaseException {
		// Device error codes are turned into DeviceBaseException. A binder failure is swallowed
		// and null is returned, so null means the call never reached the service.
		try {
			BinderRet ret = mService.sendApdu(out);
			// A null BinderRet, which the service sends with the 0 flag, causes a
			// NullPointerException here.
			DeviceErrorHandler.throwException(ret.getRet());
			return ret.getData();
		} catch (RemoteException e) {
		}
		
		return null;
	}

	/**
	 * get ATQA of the card
	 */
	public byte[] getATQA() throws DeviceBaseException {
		try {
			BinderRet ret = mService.getATQA();
			DeviceErrorHandler.throwException(ret.getRet());
			return ret.getData();
		} catch (RemoteException e) {
		}
		
		return null;
	}

	/**
	 * get current card type
	 * 
	 * @throws DeviceBaseException
	 */
	public byte getType() throws DeviceBaseException {
		try {
			int n = mService.getType();
			DeviceErrorHandler.throwException(n);
			// The result is cut to its low byte. For example, 0x101 becomes 1. A binder failure
			// returns 0.
			return (byte) n;
		} catch (RemoteException e) {
			
		}
		
		return 0;
	}

	/**
	 * halt the card
	 * 
	 * @throws DeviceBaseException
	 */
	public boolean halt() throws DeviceBaseException {
		try {
			int n = mService.halt();
			DeviceErrorHandler.throwException(n);
		} catch (RemoteException e) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * operate Felica card
	 * 
	 * @param in operation data
	 * @throws DeviceBaseException
	 */
	public byte[] operaFelica(byte[] in) throws DeviceBaseException {
		try {
			BinderRet ret = mService.operaFelica(in);
			DeviceErrorHandler.throwException(ret.getRet());
			return ret.getData();
		} catch (RemoteException e) {
			
		}
		
		return null;
	}

	/**
	 * operate M1 card
	 * 
	 * @param operaPara operation parameters
	 * @return response data
	 * @throws DeviceBaseException
	 */
	public byte[]  operaM1(byte[] operaPara) throws DeviceBaseException {
		try {
			BinderRet ret = mService.operaM1(operaPara);
			DeviceErrorHandler.throwException(ret.getRet());
			return ret.getData();
		} catch (RemoteException e) {
			
		}
		
		return null;
	}

	/**
	 * reset the card
	 * 
	 * @throws DeviceBaseException
	 */
	public byte[] reset() throws DeviceBaseException {
		try {
			BinderRet ret = mService.reset();
			DeviceErrorHandler.throwException(ret.getRet());
			return ret.getData();
		} catch (RemoteException e) {
			
		}
		
		return null;
	}

	/**
	 * set the leds
	 * 
	 * @param buffer led parameters
	 */
	public boolean setLed(byte[] buffer) throws DeviceBaseException {
		try {
			DeviceErrorHandler.throwException(mService.setLed(buffer));
		} catch (RemoteException e) {
			return false;
		}
		
		return true;
	}

	/**
	 * get the state of card operation
	 * 
	 * @throws DeviceBaseException
	 */
	public int state() throws DeviceBaseException {
		try {
			int n = mService.state();
			DeviceErrorHandler.throwException(n);
			// The code, checked by DeviceErrorHandler, is returned unchanged. A binder failure
			// returns 0, which callers cannot tell apart from a real 0 state.
			return n;
		} catch (RemoteException e) {
			
		}
		
		return 0;
	}

	/**
	 * sound the beeper
	 * 
	 * @param buffer beep parameters
	 */
	public boolean pwmBeep(byte[] buffer) throws DeviceBaseException {
		try {
			DeviceErrorHandler.throwException(mService.pwmBeep(buffer));
		} catch (RemoteException e) {
			return false;
		}
		
		return true;
	}
}
