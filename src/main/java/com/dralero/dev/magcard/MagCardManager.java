/*
 * Exposes the card device service to apps as a process-wide singleton that wraps an IMagCard
 * binder. The base class hands over the service binder through onServiceStart. After that, each
 * method forwards to mService and turns a RemoteException into a default return value, a printed
 * trace or a RuntimeException. Asynchronous swipes wrap the app's OnSwipedListener in
 * SwipeListenerProxy, a binder callback that reposts every result onto the main thread through
 * mHandler.
 */
package com.dralero.dev.magcard;

import android.content.Context;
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
 * 磁条卡管理器
 * 针对磁条卡设备的管理器，提供设备操作的接口
 */
@DeviceName(sName = "DeviceMagCardService", bName = "dralero_device_magcard")
public class MagCardManager extends AbstractDeviceManager {

	/**
	 * 刷卡监听
	 */
	public interface OnSwipedListener {
		/**
		 * 刷卡结果回调接口
		 * 刷卡取消
		 */
		void onSwipeCanceled();

		/**
		 * 刷卡失败
		 *
		 * @param errorId 错误代码
		 * @param errMsg  错误描述
		 */
		void onSwipeFailed(int errorId, String errMsg);

		/**
		 * 刷卡结果回调接口
		 * 刷卡成功
		 *
		 * @param mcData 刷卡数据
		 */
		void onSwipeSuccess(MagCardTrackData mcData);
	}

	/**
	 * 刷卡操作接口的代理类
	 */
	public class SwipeListenerProxy extends IOnSwipedListener.Stub {

		/**
		 * The app listener, invoked on the main thread; a new proxy is created for each swipe
		 * call.
		 */
		private OnSwipedListener mListener;

		public SwipeListenerProxy(OnSwipedListener listener) {
			this.mListener = listener;
		}

		@Override
		public void onSwipeCanceled() throws RemoteException {
			// Binder callbacks run on a binder thread; posting moves the app's callback onto the
			// main looper, so it can touch the UI and results arrive in the order they were
			// posted.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mListener.onSwipeCanceled();
				}
			});
		}

		@Override
		public void onSwipeFailed(final int errorId, final String errMsg) throws RemoteException {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mListener.onSwipeFailed(errorId, errMsg);
				}
			});
		}

		@Override
		public void onSwipeSuccess(final MagCardTrackData mcData) throws RemoteException {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mListener.onSwipeSuccess(mcData);
				}
			});
		}

	}

	/**
	 * 单例模式
	 */
	private static MagCardManager mInstance;

	/**
	 * 主线程的handler
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * 设备操作接口对象，通过此接口发起对远程服务的请求
	 */
	private IMagCard mService;
	/*第一磁道刷卡数据错误*/
	public final static int MAGCARD_FIRST_TRACK_ERROR = 0x01;

	/*第二磁道刷卡数据错误*/
	public final static int MAGCARD_SECOND_TRACK_ERROR = 0X02;

	/*第三磁道刷卡数据错误*/
	public final static int MAGCARD_THIRD_TRACK_ERROR = 0X03;

	/**
	 * 构造函数
	 *
	 * @param context context
	 */
	private MagCardManager(Context context) throws Exception {
		super(context);
	}

	/**
	 * 获取管理器对象
	 *
	 * @param context the context
	 * @return the MagCardManager
	 */
	public static MagCardManager getManager(Context context) {
		// Created lazily on the first call. If the constructor throws, the trace is printed and
		// null is returned, and the next call tries again.
		if (mInstance == null) {
			try {
				mInstance = new MagCardManager(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mInstance;
	}

	/**
	 * 取消磁卡读取操作
	 */
	public void cancel() {
		try {
			// Before onServiceStart has run there is no service, so the call is skipped; the
			// remote boolean result is discarded.
			if (mService != null) {
				mService.cancel();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取刷卡的速度
	 *
	 * @return -1 表示读取失败，其它值表示实时刷卡速度
	 */
	public int getSwipeCardSpeed() {
		try {
			return mService.getSwipeCardSpeed();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Reached only after a RemoteException, giving the documented -1.
		return -1;
	}

	@Override
	public void onServiceStart(IBinder binder) {
		// Accepts either a local implementation or a remote binder; the other methods use the
		// stored interface.
		mService = IMagCard.Stub.asInterface(binder);
	}

	/**
	 * 刷卡成功是否发出声音
	 *
	 * @param enableBeep true 有声音提示 false 无声音提示
	 * @return 执行结果
	 */
	public boolean setPromptTone(boolean enableBeep) {
		try {
			return mService.setPromptTone(enableBeep);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 执行刷卡操作
	 *
	 * @param cmd      控制字
	 * @param listener 结果回调接口
	 */
	public void swipe(MagCardCmd cmd, OnSwipedListener listener) {
		try {
			// Each call sends a new SwipeListenerProxy binder, so results go to this call's
			// listener; a RemoteException is swallowed and no callback fires.
			mService.swipe(cmd, new SwipeListenerProxy(listener));
		} catch (RemoteException e) {
		}
	}

	/**
	 * 执行刷卡操作（默认控制字）
	 *
	 * @param listener 结果回调接口
	 */
	public void swipe(OnSwipedListener listener) {
		swipe(MagcardCmdBuilder.buildDefaultCmd(), listener);
	}

	/**
	 * 执行刷卡操作（三磁道数据控制字）
	 *
	 * @param listener 结果回调接口
	 */
	public void swipe3(OnSwipedListener listener) {
		swipe(MagcardCmdBuilder.buildThreeTrackDataCmd(), listener);
	}

	/**
	 * 同步刷卡
	 *
	 * @param cmd 控制字
	 * @return 刷卡结果
	 * @throws DeviceBaseException 异常信息
	 */
	public MagCardTrackData swipeSync(MagCardCmd cmd) throws DeviceBaseException {
		try {
			BinderRet obj = mService.swipeSync(cmd);
			// The returned status is passed to DeviceErrorHandler.throwException before the
			// payload is cast to MagCardTrackData.
			DeviceErrorHandler.throwException(obj.getRet());
			return (MagCardTrackData) obj.getObj();
		} catch (RemoteException e) {
			// Transport failures surface as an unchecked exception rather than as
			// DeviceBaseException.
			throw new RuntimeException("Remote service call failed", e);
		}
	}
}
