package com.dralero.dev.rfcard;

import android.content.Context;
import android.nfc.Tag;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.BinderRet;
import com.dralero.dev.base.DeviceName;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceErrorHandler;

/**
 * Shares its binder and service names with RFLegacyManager, so both managers bind to the same
 * service.
 */
@DeviceName(bName="dralero_device_rfcard", sName="DeviceRFCardService")
public class RFCardManager extends AbstractDeviceManager {

	public static final int NFC_A = 1;
	public static final int NFC_B = 2;
	public static final int NFC_F = 4;
	public static final int MIFARE_CLASSIC = 8;
	private static RFCardManager mInstance;
	private IRFCard mService;
	/**
	 * Callbacks come in on binder threads and are posted here so listeners always run on the main
	 * thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	
	public interface RFCardHostListener {
		/**
		 * called when a card is detected by the rf module
		 * @param cardType card type
		 * @param tag the detected tag
		 */
		void onCardDetected(int cardType, Tag tag);
		
		/**
		 *  called when the card is lost
		 */
		void onCardLost();
	}
	
	/**
	 * forwards service callbacks to the listener on the main thread
	 */
	public class RFCardHostLisenerProxy extends ICardStateListener.Stub {
		private RFCardHostListener mListener;
		
		public RFCardHostLisenerProxy(RFCardHostListener listener) {
			mListener = listener;
		}
		
		@Override
		public void onCardDetected(final int type, final Tag tag) {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					mListener.onCardDetected(type, tag);
				}
			});
			
		}
		@Override
		public void onCardLost() throws RemoteException {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					mListener.onCardLost();					
				}
			});
		}
	};
	
	private RFCardManager(Context context) throws Exception {
		super(context);
	}
	
	/**
	 * Lazily built singleton without synchronization. If the constructor throws, the exception is
	 * printed and null is returned, and the next call tries again.
	 */
	public static RFCardManager getManager(Context context) {
		if (mInstance == null) {
			try {
				mInstance = new RFCardManager(context);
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
	
	/**
	 * regist listener for card hot-plug
	 * 
	 * @param listener
	 *            callback object
	 */
	public void registCardHostListener(RFCardHostListener listener) throws DeviceBaseException {
		try {
			RFCardHostLisenerProxy proxy = new RFCardHostLisenerProxy(listener);
			// A fresh proxy is created on each call. A null result from the service would cause a
			// NullPointerException at getRet.
			BinderRet binderRet = mService.registCardHostListener(proxy);
			DeviceErrorHandler.throwException(binderRet.getRet());
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * set the led on the reader
	 * 
	 * @param buffer
	 *            led parameters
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
	 * unregist listener for card hot-plug
	 */
	public void unRegistCardHostListener() {
		try {
			mService.unregistCardHostListener();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
