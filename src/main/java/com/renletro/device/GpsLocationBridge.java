/*
 * A bridge to an external location service that talks to it through intents. The constructor
 * starts the service by action and package, and on failure `gpsAvailable` is set false and a
 * localized exception is thrown. `startGPS` registers `locationReceiver` for "bd.request.location"
 * and then broadcasts "bd.start.location". The receiver copies each reply's string extras into the
 * shared `locationData`. `closeGPS` unregisters the receiver and broadcasts "bd.start.location"'s
 * stop counterpart, "bd.stop.location".
 */
package com.renletro.device;

import api.Callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.JavascriptInterface;

import bridge.BaseBridge;
import i18n.Messages;
import logging.Logger;
import lombok.SneakyThrows;
import transaction.GpsInfo;

public class GpsLocationBridge extends BaseBridge
{
	/**
	 * Null until the first location broadcast arrives; later broadcasts overwrite the same object,
	 * so it holds only the latest reading.
	 */
	public GpsInfo locationData = null;

	/**
	 * Set false only when starting the service throws during construction.
	 */
	public boolean gpsAvailable = true;

	@SneakyThrows
	public GpsLocationBridge(Context context)
	{
		super();

		Logger.log(getClass(), "创建GPS句柄");

		androidContext = context;

		initGPS();
	}
	
	/**
	 * 初始化GPS
	 */
	@JavascriptInterface
	private void initGPS() throws Exception
	{
		Logger.log(getClass(), "初始化GPS服务");

		try {
			Intent intent = new Intent();
			intent.setAction("com.mdm.location.service");
			intent.setPackage("com.mdm.location");
			// Any exception from startService is turned into a localized exception after
			// `gpsAvailable` is marked false.
			androidContext.startService(intent);
		} catch(Exception e) {
			gpsAvailable = false;
			throw new Exception(Messages.getInstance().localize("请确保GPS服务apk存在于系统当中！", "Please ensure that the GPS service apk exists in the system!"));
		}
	}
	
	/**
	 * 关闭GPS
	 */
	@JavascriptInterface
    public void closeGPS()
    {
		Logger.log(getClass(), "关闭GPS服务");

		// locationReceiver is registered by startGPS. Unregistering a receiver that is not
		// registered throws IllegalArgumentException, which is ignored here.
		try {
			androidContext.unregisterReceiver(locationReceiver);
		} catch(IllegalArgumentException e) {
			Logger.log(getClass(), "GPS广播接收器未注册");
		}

		// The stop broadcast is sent whether or not the receiver was registered.
		Intent intent = new Intent();
        intent.setAction("bd.stop.location");
        androidContext.sendBroadcast(intent);
    }
	
	/**
	 * 打开GPS服务
	 */
    @JavascriptInterface
	public void startGPS(Callback callback)
    {
    	Logger.log(getClass(), "启动GPS服务请求");

		if(!gpsAvailable) {
			callback.onError(Messages.getInstance().localize("GPS服务未安装，不能提供服务", "GPS service is not installed and cannot provide service"));
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction("bd.request.location");
		// The receiver is registered before the start broadcast so that replies to it can be
		// delivered.
		androidContext.registerReceiver(locationReceiver, filter);

		Intent intent = new Intent();
		intent.setAction("bd.start.location");
		androidContext.sendBroadcast(intent);
    }

	/**
	 * GPS定位数据获取
	 */
    public BroadcastReceiver locationReceiver = new BroadcastReceiver() {
		@Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                Logger.log(getClass(), "获取GPS定位广播");
                // Only "bd.request.location" updates the data; any other action that reaches this
                // receiver is logged and ignored.
                if (action.equals("bd.request.location")) {
                	Logger.log(getClass(), intent.getStringExtra("latitude"));
                    Logger.log(getClass(), intent.getStringExtra("lontitude"));
                    Logger.log(getClass(), intent.getStringExtra("time"));
                    Logger.log(getClass(), intent.getStringExtra("radius"));
                    Logger.log(getClass(), intent.getStringExtra("msg"));

					// The object is created lazily once, then reused.
					if(locationData == null) {
						locationData = new GpsInfo();
					}

					locationData.setLatitude(intent.getStringExtra("latitude"));
					// Longitude is read from the "lontitude" extra key, which must match the
					// sender's key exactly.
					locationData.setLongitude(intent.getStringExtra("lontitude"));
					locationData.setTime(intent.getStringExtra("time"));
					locationData.setRadius(intent.getStringExtra("radius"));
					locationData.setMessage(intent.getStringExtra("msg"));
                }
            }
        }
    };
}
