/*
 * Installs a process-wide uncaught-exception handler: on a crash it runs the subclass's handleExc
 * on a new thread, then waits three seconds and kills the process. The constructor saves the
 * previous default handler before replacing it.
 */
package com.dralero.mid.exception;

import android.os.Looper;
import android.util.Log;

public abstract class CrashHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "CrashHandler";
	
	//系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	public CrashHandler() {
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 自定义错误处理,在新线程中调用handleExc.
	 * 
	 * @param ex
	 * @return 总是返回true.
	 */
	private boolean handleException(final Throwable ex) {
		if (ex == null) {
			return true;
		}
		new Thread() {
			public void run() {
				// Looper.prepare and Looper.loop give this thread a message queue, so handleExc
				// may use APIs that require one.
				Looper.prepare();
				handleExc(ex);
				Looper.loop();
			}
		}.start();
		return true;
	}

	/** 异常处理函数 */
	public abstract void handleExc(Throwable ex);

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (!handleException(ex) && mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Log.e(TAG, "error : ", e);
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}
}
