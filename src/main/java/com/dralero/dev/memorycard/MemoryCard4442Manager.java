/*
 * Exposes a 4442 memory card service to app code through one shared manager. getManager builds the
 * instance on its first call, and onServiceStart stores the binder interface that every card
 * method then calls. Each method forwards its arguments over the binder and passes the returned
 * status to DeviceErrorHandler.throwException. It then hands back the data, true, or the status
 * itself. On a RemoteException, changePassword rethrows it unchecked, while every other method
 * returns null, false or 0.
 */
package com.dralero.dev.memorycard;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.BinderRet;
import com.dralero.dev.base.DeviceName;
import com.dralero.dev.error.DeviceArgsException;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceErrorHandler;

/**
 * 4442卡片类
 */
@DeviceName(bName = "dralero_device_memorycard_4442_service", sName = "DeviceMemoryCardService")
public class MemoryCard4442Manager extends AbstractDeviceManager {

	/**
	 * Stays null until a construction succeeds, so a failed attempt is retried on the next
	 * getManager call.
	 */
	private static MemoryCard4442Manager mInstance = null;

	/**
	 * If the constructor throws, the stack trace is printed and this call returns null.
	 */
	public static MemoryCard4442Manager getManager(Context context) {
		if (mInstance == null) {
			try {
				mInstance = new MemoryCard4442Manager(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mInstance;
	}

	/**
	 * Set only in onServiceStart, so each card call below relies on that having run first.
	 */
	private IMemoryCard4442 mService;

	private MemoryCard4442Manager(Context context) throws Exception {
		super(context);
	}
    /**
     *更改密码
     * @param pwd 新密码
     */
	public void changePassword(byte[] pwd) throws DeviceBaseException {
		// The new password must be exactly 3 bytes; null or any other length is rejected before
		// the service is called.
		if (pwd == null || pwd.length != 3) {
			System.err.println("Password length should specific be 3");
			throw new DeviceArgsException();
		}

		try {
			// A RemoteException is rethrown as an unchecked exception, so a failed binder
			// call is reported to the caller.
			int ret = mService.changePassword(pwd);
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onServiceStart(IBinder binder) {
		mService = IMemoryCard4442.Stub.asInterface(binder);
	}
    /**
     * 读数据
     * @param offset 偏移量
     * @param len 长度
     * @return 数据
     */
	public byte[] read(byte offset, byte len) throws DeviceBaseException{
		BinderRet result;
		try {
			// The service returns a BinderRet holding both a status code and the bytes read, and
			// the code is checked before the bytes are returned.
			result = mService.read(offset, len);
			int ret = result.getRet();
			DeviceErrorHandler.throwException(ret);
			return result.getData();
		} catch (RemoteException e1) {
			e1.printStackTrace();
			// On a binder failure the trace is printed and null is returned, so null here means
			// the call did not complete.
			return null;
		}

	}
    /**
     * 读复位数据
     * @return
     */
	public byte[] readAtrData() throws DeviceBaseException{
		try {
			BinderRet ret = mService.readAtrData();
			DeviceErrorHandler.throwException(ret.getRet());
			return ret.getData();
		} catch (RemoteException e) {
			return null;
		}
	}
    /**
     * 读保护数据
     * @return
     */
	public byte[] readProtectData() throws DeviceBaseException {
		try {
			BinderRet ret = mService.readProtectData();
			DeviceErrorHandler.throwException(ret.getRet());
			return ret.getData();
		} catch (RemoteException e) {
			return null;
		}
	}
    /**
     * 读安全数据
     * @return
     */
	public byte[] readSecureData() throws DeviceBaseException {
		try {
			BinderRet ret = mService.readSecureData();
			DeviceErrorHandler.throwException(ret.getRet());
			return ret.getData();
		} catch (RemoteException e) {
			return null;
		}
	}
    /**
     * 重置
     * @return
     */
	public boolean reset() throws DeviceBaseException {
		try {
			int ret = mService.reset();
			DeviceErrorHandler.throwException(ret);
			// true only means the status got past the error handler; a binder failure gives false
			// instead.
			return true;
		} catch (RemoteException e) {
			return false;
		}
	}
    /**
     * 获取状态
     * @return
     */
	public int state() throws DeviceBaseException{
		try {
			int ret = mService.state();
			DeviceErrorHandler.throwException(ret);
			// The state returned is the same code that was just checked, so only values the
			// handler lets through reach the caller; 0 is also returned on a binder failure.
			return ret;
		} catch (RemoteException e) {
			return 0;
		}
	}
    /**
     * 校验密码
     * @param offset 偏移量
     * @param pwd 密码
     * @return 校验结果
     */
	public boolean verify(byte offset, byte[] pwd) throws DeviceBaseException{
		try {
			// offset and pwd go to the service unchecked, unlike changePassword, which insists on
			// 3 bytes.
			int ret = mService.verify(offset, pwd);
			DeviceErrorHandler.throwException(ret);
			return true;
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}
    /**
     * 写数据
     * @param offset 偏移量
     * @param data 数据
     * @return 返回值
     */
	public boolean write(byte offset, byte[] data) throws DeviceBaseException{
		try {
			int ret = mService.write(offset, data);
			DeviceErrorHandler.throwException(ret);
			return true;
		} catch (RemoteException e) {
			return false;
		}
	}
    /**
     * 写保护数据
     * @param offset
     * @param data
     * @return
     */
	public boolean writeProtectData(byte offset, byte[] data) throws DeviceBaseException{
		try {
			int ret = mService.writeProtectData(offset, data);
			DeviceErrorHandler.throwException(ret);
			return true;
		} catch (RemoteException e) {
			return false;
		}
	}

}
