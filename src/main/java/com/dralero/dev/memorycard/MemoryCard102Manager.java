/*
 * Wraps the 102 memory card Binder service for callers. getManager hands out one shared instance,
 * and onServiceStart, called with the service's binder, stores an IMemoryCard102 obtained through
 * asInterface. Each public method forwards to that object and passes the integer status to
 * DeviceErrorHandler.throwException, which may raise a DeviceBaseException. A RemoteException is
 * mapped per method: to false, 0, null, or an unchecked IllegalStateException.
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
 * MemoryCard 102管理类<br>
 */
@DeviceName(bName = "dralero_device_memorycard_102_service", sName = "DeviceMemoryCardService")
public class MemoryCard102Manager extends AbstractDeviceManager {

	/**
	 * Set only by onServiceStart; every public method dereferences it.
	 */
	private IMemoryCard102 mService;
	/**
	 * Shared instance returned by getManager.
	 */
	private static MemoryCard102Manager mInstance;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            {@code Context}
	 * @throws Exception
	 *             异常
	 */
	private MemoryCard102Manager(Context context) throws Exception {
		super(context);
	}

	/**
	 * 返回MemoryCard102Manager实例
	 * 
	 * @param context
	 *            {@code Context}
	 * @return MemoryCard102Manager {@code MemoryCard102Manager}
	 */
	public static MemoryCard102Manager getManager(Context context) {
		// Built on the first call. If the constructor throws, the trace is printed and null is
		// returned, and the next call tries again.
		if(mInstance == null) {
			try {
				mInstance = new MemoryCard102Manager(context);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return mInstance;
	}

	@Override
	public void onServiceStart(IBinder binder) {
		// asInterface gives the local implementation in-process, a Proxy otherwise, or null for a
		// null binder.
		mService = IMemoryCard102.Stub.asInterface(binder);
	}

	/***
	 * 修改密码
	 * 
	 * @param password
	 *            新密码
	 * @throws DeviceBaseException
	 *             异常
	 */
	public void changePassword(byte[] password) throws DeviceBaseException {
		// Only a 2-byte password is accepted; null or any other length throws DeviceArgsException
		// before any remote call.
		if(password == null || password.length != 2) {
			System.err.println("Password length should specific be 2");
			throw new DeviceArgsException();
		}

		// A RemoteException here is rethrown unchecked, so a lost service is not taken for a successful change.
		try {
			DeviceErrorHandler.throwException(mService.changePassword(password));
		} catch(RemoteException e) {
			throw new IllegalStateException("changePassword remote call failed", e);
		}
	}

	public byte[] read(int offset, int bufferSize) throws DeviceBaseException {
		BinderRet binderRet = null;
		try {
			binderRet = mService.read(offset, bufferSize);
			// The status inside the BinderRet is checked before its data is returned; a
			// RemoteException yields null.
			DeviceErrorHandler.throwException(binderRet.getRet());
			return binderRet.getData();
		} catch(RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}

	public boolean reset() throws DeviceBaseException {
		try {
			DeviceErrorHandler.throwException(mService.reset());
			return true;
		} catch(RemoteException e) {
			return false;
		}
	}

	public int state() throws DeviceBaseException {
		try {
			// The raw status is checked and then returned as the state; a RemoteException gives 0.
			int state = mService.state();
			DeviceErrorHandler.throwException(state);
			return state;
		} catch(RemoteException e) {
			return 0;
		}
	}

	public boolean swipeData(int track, int timeout) throws DeviceBaseException {
		try {
			// Returns true only when the status passes throwException; a RemoteException gives
			// false.
			DeviceErrorHandler.throwException(mService.swipeData(track, timeout));
			return true;
		} catch(RemoteException e) {
			return false;
		}
	}

	public boolean verifyPassword(byte[] psw) throws DeviceBaseException {
		try {
			// On RemoteException the trace is printed and control falls through to return false.
			DeviceErrorHandler.throwException(mService.verifyPassword(psw));
			return true;
		} catch(RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean write(int offset, int bufferSize, byte[] buffer) throws DeviceBaseException {
		try {
			// offset, bufferSize and buffer are passed through unchanged; the status decides
			// between true and a thrown exception.
			DeviceErrorHandler.throwException(mService.write(offset, bufferSize, buffer));
			return true;
		} catch(RemoteException e) {
			return false;
		}
	}

}
