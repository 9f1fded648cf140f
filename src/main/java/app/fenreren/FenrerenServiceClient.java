/*
 * Connects the app to a remote Android service and reports the outcome to a listener on the main
 * thread. init first asks the hidden ServiceManager for the binder. If there is none, it binds by
 * intent and retries with growing delays, and a background thread polls the bound binder before
 * attachBinder wraps it. The volatile state (0, 1, 2) decides which steps run, and binder death
 * releases everything and calls init again.
 */
package app.fenreren;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.api.ConnectionThread;
import app.api.NetConfig;
import app.api.FenrerenApi;
import fenreren.FenrerenRemoteService;

public class FenrerenServiceClient implements FenrerenApi, android.os.Handler.Callback {

	public static FenrerenServiceClient instance;

	// 每次重试的延迟步长(毫秒)，第n次重试延迟 n 倍
	private static final int MAX_RETRY_TIME = 30 * 1000;
	// 绑定服务最多重试次数
	private static final int MAX_RETRY_COUNT = 5;

	/**
	 * Application context from init, reused when retryRunnable or the death recipient call init
	 * again.
	 */
	public Context context;
	public FenrerenApi.WUIListener wuiListener;
	/**
	 * Main-looper handler with this object as callback, so messages sent from the liveness thread
	 * reach the listener on the main thread.
	 */
	public Handler handler = null;
	/**
	 * 0:未连接服务 1：正在连接服务 2：已经连接服务
	 */
	public volatile int state = 0;

	/**
	 * True only when the ServiceManager lookup found nothing; bindService does nothing otherwise.
	 */
	public boolean bindRequested = false;

	public String packageName;

	// 绑定服务重试机制
	public int retryCount = 0;
	public Runnable retryRunnable = new Runnable() {
		@Override
		public void run() {
			// A retry that fires after a connection, or while a bind is pending, does nothing.
			if (0 == state) {
				init(context, wuiListener);
			}
		}
	};

	public ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d("Fenreren_SDK", "onServiceConnected:" + service);
			// The binder is only probed here; the liveness thread calls attachBinder once it
			// answers.
			startLivenessCheck(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d("Fenreren_SDK", "onServiceDisconnected:" + name);
			releaseConnection();
		}
	};

	public FenrerenRemoteService remoteService;

	public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
		@Override
		public void binderDied() {
			Log.e("Fenreren_SDK", "binderDied!restart bind Service!");
			// Saved first because releaseConnection calls onDestroy and nulls the field, yet init
			// needs the listener again.
			FenrerenApi.WUIListener listener = wuiListener;
			releaseConnection();
			init(context, listener);
		}
	};

	public FenrerenServiceClient() {
		handler = new Handler(Looper.getMainLooper(), this);
	}

	public static final FenrerenApi getInstance() {
		if (instance == null) {
			instance = new FenrerenServiceClient();
		}
		return instance;
	}

	@Override
	public ConnectionThread getConnectionThread() {
		// Throws ClassCastException if the registry returns an object, otherwise returns null.
		ObjectCasts.assertNull(resolve(ConnectionThread.class));
		return null;
	}

	@Override
	public NetConfig getNetConfig() {
		ObjectCasts.assertNull(resolve(NetConfig.class));
		return null;
	}

	public final IBinder getServiceBinder(String serviceName) {
		IBinder sb = null;
		try {
			// Reached by reflection; a caught reflection failure is printed and yields null, which
			// init treats as no binder.
			Class sm = Class.forName("android.os.ServiceManager");
			Method getService = sm.getMethod("getService", java.lang.String.class);
			sb = (IBinder) getService.invoke(null, serviceName);

		} catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			e.printStackTrace();
		}
		return sb;
	}

	public Object resolve(Class abstractInterface) {
		return ServiceRegistry.getInstance().getOrCreate(abstractInterface);
	}

	/** 开始绑定UI服务 */
	public final void bindService() {

		if (bindRequested) {
			try {
				// Only state 0 binds, so calls made during a pending bind do not bind twice.
				if (0 == state) {
					Intent intent = new Intent("cn.weipass.action.bizservice");
					intent.setPackage("cn.weipass.service");
					boolean checkService = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
					Log.d("Fenreren_SDK", "willBind:" + checkService);
					// True only starts the bind; onServiceConnected finishes it, hence state 1
					// rather than 2.
					if (checkService) {
						synchronized (this) {
							state = 1;
						}
					} else {
						scheduleRetry();
					}
				}
			} catch (Throwable th) {
				th.printStackTrace();
				postError(th.getMessage());
			}
		}
	}

	public final void scheduleRetry() {
		// Retry 1 waits 30000 ms and retry 5 waits 150000 ms; the call after the fifth retry posts
		// the error instead.
		if (retryCount < MAX_RETRY_COUNT) {
			retryCount++;
			handler.postDelayed(retryRunnable, retryCount * MAX_RETRY_TIME);
		} else {
			postError("连接旺UI服务失败，请重启设备后重试，如果还不行则请联系技术支持！");
		}
	}

	/** 获取服务信息 */
	@Override
	public String getServiceInfo() {
		// Null means not connected; a RemoteException reaches the caller as ReportException.
		if (remoteService != null) {
			try {
				return remoteService.getVersion();
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new app.error2.ReportException(e.getMessage());
			}
		}
		return null;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Messages are dropped when no listener is set, for example after releaseConnection.
		if (wuiListener != null) {
			switch (msg.what) {
			case 0:
				wuiListener.onError((String) msg.obj);
				break;

			case 1:
				wuiListener.onInitOk();
				break;
			}
		}
		return false;
	}

	@Override
	public void init(Context context, FenrerenApi.WUIListener wuiListener) {
		Log.d("Fenreren_SDK", "init:" + context);
		// Stored before the null check so the null-context error still reaches the listener.
		this.wuiListener = wuiListener;
		if (context == null) {
			postError("Context 不能为空，请传入正确的参数！");
			return;
		} else {
			this.context = context.getApplicationContext();
		}

		Log.d("Fenreren_SDK", "current state:" + state);
		// States 1 and 2 return early, so a repeated init cannot start a second connection.
		if (2 == state) {
			Log.w("Fenreren_SDK", "旺UI服务已经启动！");
			return;
		}

		if (1 == state) {
			Log.w("Fenreren_SDK", "正在连接旺UI服务，请等待！");
			return;
		}

		this.packageName = this.context.getPackageName();

		// 直接获取系统服务获取连接
		IBinder binder = getServiceBinder("FenrerenService");
		Log.d("Fenreren_SDK", "find WUI service:" + binder);
		this.bindRequested = binder == null ? true : false;
		if (binder != null) {
			attachBinder(binder);
		} else {
			bindService();
		}

	}

	public final void startLivenessCheck(final IBinder binder) {
		new Thread() {

			@Override
			public void run() {
				// 通过ping操作查看旺POS设备服务是否启动
				long deathLine = System.currentTimeMillis() + 5 * 60 * 1000;
				// One attempt per second for five minutes (300000 ms), so about 300 attempts at
				// most.
				while (System.currentTimeMillis() < deathLine) {
					remoteService = FenrerenRemoteService.FenrerenServiceStub.asInterface(binder);
					if (remoteService != null && remoteService.asBinder().pingBinder()) {
						try {
							IBinder service = remoteService.getService("service_biz");
							// Ready when the service_biz service is alive and answers a ping;
							// attachBinder then gets the outer binder.
							if (service != null && service.isBinderAlive() && service.pingBinder()) {
								attachBinder(binder);
								break;
							}
						} catch (RemoteException e) {
							e.printStackTrace();
						}
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Also reached after the break, so the state check tells success from timeout.
				if (state != 2) {
					postError("连接旺UI服务失败，请重启设备后重试，如果还不行则请联系技术支持！");
				}
			}

		}.start();
	}

	public void postError(String error) {
		handler.sendMessage(handler.obtainMessage(0, error));
	}

	public final void attachBinder(IBinder binder) {
		synchronized (this) {
			Log.d("Fenreren_SDK", "connectedFenrerenService:" + state);
			// A binder arriving once state is 2 is ignored; a linkToDeath failure is only printed.
			if (state != 2) {
				try {
					binder.linkToDeath(deathRecipient, 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				remoteService = FenrerenRemoteService.FenrerenServiceStub.asInterface(binder);
				synchronized (this) {
					state = remoteService != null ? 2 : 0;
				}
				handler.sendEmptyMessage(1);
			}
		}
	}

	public final void releaseConnection() {
		// onDestroy runs before the listener is cleared, and resetting state to 0 lets a later
		// init connect again.
		remoteService = null;
		if (wuiListener != null) {
			wuiListener.onDestroy();
		}
		wuiListener = null;
		synchronized (this) {
			state = 0;
		}
	}
	
}
