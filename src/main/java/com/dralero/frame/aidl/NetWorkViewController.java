/*
 * Client-side wrapper for a bound service that controls the wifi, signal, ethernet, clock, date
 * and watermark views and a wifi/mobile coexistence setting. initConnection binds by action name,
 * and the connection callback stores the INetWorkController proxy and notifies the listener. Every
 * other method forwards to that proxy, so it should be used only after connected() arrives. Most
 * methods first call checkThread, which throws IllegalAccessError while no proxy is held; several
 * setters only test for null and do nothing before connection.
 */
package com.dralero.frame.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public class NetWorkViewController {

	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			// The proxy in controller is not cleared here, so checkThread still passes after a
			// disconnect.
			if(changeListener != null) 
				changeListener.disConnected();
		}
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// asInterface turns the binder into a callable proxy; connected() signals that the
			// forwarding methods may now be used.
			controller = INetWorkController.Stub.asInterface(service);
			if(changeListener != null
					) {
				changeListener.connected();
			}
		}
	};
	
	private INetWorkController controller;

	private Context mContext;
	private OnServiceStateChangeListener changeListener;
	
	public NetWorkViewController(Context context) {
		mContext = context;
	}
	
	public void initConnection(OnServiceStateChangeListener listeners) {
		changeListener = listeners;
		try {
			// Binding is asynchronous, so returning here does not mean controller is set. Only an
			// exception thrown by bindService reaches onConnectedError.
			mContext.bindService(new Intent("com.dralero.frame.networkcontroller"), 
					serviceConnection, Context.BIND_AUTO_CREATE);
		} catch (Exception e) {
			if(listeners != null)
				listeners.onConnectedError(e);
		}
	}
	
	public void disConnect() {
		// Android throws IllegalArgumentException if this connection was never bound.
		mContext.unbindService(serviceConnection);
	}
	
	/**
	 * Throws an Error rather than an Exception, so callers that catch only RemoteException will
	 * not catch it.
	 */
	private void checkThread() {
		if(controller == null) {
			throw new IllegalAccessError("service haven't been connected");
		}
	}
	
	public void setWifiViewEnable(boolean enable) throws RemoteException {
		checkThread();
		if(controller != null)
			controller.setWifiViewEnable(enable);
	}
	
	public boolean isWifiViewEnable() throws RemoteException {
		checkThread();
		return controller.isWifiViewEnable();
	}
	
	/**
	 * Unlike the checked setters, this one and the other setters that only test for null return
	 * silently before connection.
	 */
	public void setSignalViewEnable(boolean enable) throws RemoteException {
		if(controller != null)
			controller.setSignalViewEnable(enable);
	}
	
	public boolean isSignalViewEnable() throws RemoteException {
		checkThread();
		return controller.isSignalViewEnable();
	}
	
	public void setEthViewEnable(boolean enable) throws RemoteException {
		checkThread();
		if(controller != null)
			controller.setEthViewEnable(enable);
	}
	
	public boolean isEthViewEnable() throws RemoteException {
		checkThread();
		return controller.isEthViewEnable();
	}
	
	public void setClockViewEnable(boolean enable) throws RemoteException {
		if(controller != null)
			controller.setClockViewEnable(enable);
	}
	
	public boolean isClockViewEnable() throws RemoteException {
		checkThread();
		return controller.isClockViewEnbale();
	}
	
	public void setNetworkViewEnable(boolean enable) throws RemoteException  {
		if(controller != null)
			controller.setNetworkViewEnable(enable);
	}
	
	public boolean isNetWorkViewEnable() throws RemoteException {
		checkThread();
		return controller.isNetworkViewEnable();
	}
	
	public void setDigitalClockColor(int color) throws RemoteException {
		if(controller != null)
			controller.setDigitalClockColor(color);
	}
	
	public void setTimeFormat(String timeFormat) throws RemoteException {
		checkThread();
		if(controller != null)
			controller.setTimeFormat(timeFormat);
	}
	
	public String getTimeFormat() throws RemoteException {
		checkThread();
		return controller.getTimeFormat();
	}
	
	public void setDateEnable(boolean enable) throws RemoteException {
		if(controller != null)
			controller.setDateEnable(enable);
	}
	
	public boolean isDateEnable() throws RemoteException{
		checkThread();
		return controller.isDateEnabel();
	}
	
	public void setDateFormat(String dataFormat) throws RemoteException {
		checkThread();
		if(controller != null)
			controller.setDateFormat(dataFormat);
	}
	
	public String getDateFormat() throws RemoteException {
		checkThread();
		return controller.getDateFormat();
	}
	
	/**
	 * Sets both coordinates in one remote call; getViewX and getViewY read them back separately.
	 */
	public void setLocation(int x, int y) throws RemoteException {
		checkThread();
		if(controller != null)
			controller.setLocation(x, y);
	}
	
	public int getViewX() throws RemoteException {
		checkThread();
		return controller.getLocationX();
	}
	
	public int getViewY() throws RemoteException {
		checkThread();
		return controller.getLocationY();
	}
	
	public void setViewColor(int color) throws RemoteException  {
		if(controller != null)
			controller.setViewColor(color);
	}
	
	public int getViewColor() throws NumberFormatException, RemoteException {
		checkThread(); 
		return controller.getViewColor();
	}
	
	public void setWaterMarkLogoContent(String content) throws RemoteException {
		checkThread();
		if(controller != null)
			controller.setWaterMarkLogoContent(content);
	}
	
	public String getWaterMarkLogoContent() throws RemoteException {
		checkThread();
		return controller.getWaterMarkLogoContent();
	}
	
	public void setWaterMarkAlpha(float alpha) throws RemoteException {
		if(controller != null)
			controller.setWaterMarkAlpha(alpha);
	}
	
	public float getWaterMarkAlpha() throws NumberFormatException, RemoteException {
		checkThread();
		return controller.getWaterMarkAlpha();
	}
	
	/**
	 * Has no null test after checkThread; checkThread alone ensures controller is set before the
	 * call.
	 */
	public void setWaterMarkColor(int color) throws RemoteException {
		checkThread();
		controller.setWaterMarkColor(color);
	}
	
	public int getWaterMarkColor() throws RemoteException {
		checkThread();
		return controller.getWaterMarkColor();
	}
	
	public void setWaterMarkDescriptionContent(String content) throws RemoteException {
		checkThread();
		if(controller != null)
			controller.setWaterMarkDescriptionContent(content);
	}
	
	public String getWaterMarkDescriptionContent() throws RemoteException {
		checkThread();
		return controller.getWaterMarDescriptionContent();
	}
	
	public boolean isWaterMarkOn() throws RemoteException {
		checkThread();
		return controller.isWaterMarkOn();
	}
	
	
	public boolean canWifiMobileCoexsit() throws RemoteException {
		// Has neither checkThread nor a null test, so it assumes a connection already exists.
		return controller.canWifiMobileCoexsit();
	}
	
	public void setWifiMobileCoexsit(boolean enable) throws RemoteException {
		checkThread();
		if(controller != null)
			controller.setWifiMobileCoexsit(enable);
	}
	
	/**
	 * Forwards restore to the service, which decides what is reset.
	 */
	public void restore() throws RemoteException {
		checkThread();
		if(controller != null)
			controller.restore();
	}
	
	/**
	 * Callbacks for initConnection: connected and disConnected come from the ServiceConnection,
	 * and onConnectedError from a bindService call that throws.
	 */
	public interface OnServiceStateChangeListener {
		void connected();
		void disConnected();
		void onConnectedError(Exception e);
	}
}
