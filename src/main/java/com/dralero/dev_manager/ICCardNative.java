/*
 * Wraps a native IC card reader library: static methods call straight into native code, while the
 * two instance Extend methods turn an asynchronous native operation into a blocking call. Each
 * Extend call takes the single doExtendFuncSem permit and clears postEventSem. It then passes the
 * weak self reference to native code and, if that returns 0, waits up to 60 seconds for
 * postEventFromNative to store the reply in the shared static response and release postEventSem.
 * Events are also queued to an EventHandler, which only logs them.
 */
package com.dralero.dev_manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class ICCardNative extends Utils {
	private static int detectCardFlag;
	private static final int MSG0 = 0;
	private static final int MSG1 = 1;
	private static int eventID;

  private static byte[] response;
  private static Semaphore postEventSem = new Semaphore(0);
  /**
   * Starts with one permit, so at most one Extend operation runs at a time across all instances; a
   * caller that cannot get it within the timeout receives null.
   */
  private static Semaphore doExtendFuncSem = new Semaphore(1);
	private static final int OPERATE_CARD_TIME_OUT = 60;

	private EventHandler mEventHandler;
	private Object mThis;

	static {
		loadJniLib("libdm_ic_card_client.so");
	}

	public ICCardNative() {
		  Looper myLooper = Looper.myLooper();
		  if (myLooper != null) {
			  mEventHandler = new EventHandler(myLooper);
		  } else {
			  Looper mainLooper = Looper.getMainLooper();
			  if (mainLooper != null) {
				  mEventHandler = new EventHandler(mainLooper);
			  } else {
				  mEventHandler = null;
			  }
		  }
		  // Only this weak reference is handed to native code, so an event for an instance that
		  // has been collected is dropped at the null check in postEventFromNative.
		  mThis = new WeakReference<ICCardNative>(this);
	  }


	public native static int devOpen();
	public native static int devClose();

	/**
	 * 同步检测卡片函数
	 * 检测成功时返回卡片类型，否则返回0
	 */
	public static int checkCard() {
		byte[] byResult;
		int nType;

    byResult = detectCard();
		// Byte 0 is a status where 0 means success, and byte 1 holds the type: {0, 3} gives 3, {1,
		// 3} gives 0.
		if (byResult[0] == 0) {
		  nType = byResult[1];
		} else {
			nType = 0;
		}

		return nType;
	}

	public native static int setCard(byte[] byCardType);
	public native static byte[] detectCard();
	public native static byte[] resetCard();
  public native static byte[] operateCard(byte[] byInData);
  public native static int resetCardExtend(Object obj);
  public native static int operateCardExtend(Object obj,byte[] byInData);
  public native static byte[] doCmdSync(int nCmdCode, byte[] byCmdData);
	public native static int doCmdAsync(Object obj, byte[] byInData, int nInDataLen,
	    byte[] byOutData, int nOuDataLen, int nCount, int nSleepDelay, int event);

  private static synchronized void postEventFromNative(Object mediaplayer_ref,
			int what, int eventID, int arg1, int arg2, Object obj) {
		// The first argument must be the WeakReference passed as mThis; a cleared reference drops
		// the event without releasing the waiter, which then times out.
		ICCardNative mcr = (ICCardNative) ((WeakReference) mediaplayer_ref).get();
		if (mcr == null)
			return;

		if (mcr.mEventHandler != null) {
		  Message m = mcr.mEventHandler.obtainMessage(eventID, arg1, arg2, obj);

		  mcr.mEventHandler.sendMessage(m);

		  // The payload is read from the arguments, not the queued message; anything other than
		  // MSG0 still releases the waiter, leaving response unchanged.
		  if(eventID == MSG0) {
		    byte[] strMsg = (byte[])obj;
		    Log.w("postEventFromNative", "Response Data:\n" + formatHex(strMsg, strMsg.length));
		    response = strMsg;
		  }
		  else
				Log.e("postEventFromNative", "Unknown message type " + eventID);
		  postEventSem.release();
		}
	}

  public byte[] resetCardExtend() throws Exception{
	  byte[] byRes = null;
	  int nRet = 0;
	  Log.w("resetCardExtend","begin! ");
	  if(doExtendFuncSem.tryAcquire(OPERATE_CARD_TIME_OUT, TimeUnit.SECONDS)) {
	    // Drops stale permits so that only an event from this call can end the wait below.
	    postEventSem.drainPermits();
	    nRet = resetCardExtend(mThis);
	    Log.w("resetCardExtend","ret: "+nRet);
	    if(nRet == 0) {
	      // A timed-out event still posted later leaves a spare permit, which is drained before
	      // the next native call.
	      if(postEventSem.tryAcquire(OPERATE_CARD_TIME_OUT, TimeUnit.SECONDS))
	        byRes = response;
	    }
	    doExtendFuncSem.release();
	  }
	  // Null when the lock wait, the native call or the event wait fails.
	  return byRes;
	}

	public byte[] operateCardExtend(byte[] byInData) throws Exception {
	  byte[] byRes = null;
	  int nRet = 0;
	  
	  Log.w("operateCardExtend","begin! ");

	  if(doExtendFuncSem.tryAcquire(OPERATE_CARD_TIME_OUT, TimeUnit.SECONDS)) {
	    postEventSem.drainPermits();
	    nRet = operateCardExtend(mThis,byInData);
	    Log.w("operateCardExtend","ret: "+nRet);
	    if(nRet == 0) {
	      if(postEventSem.tryAcquire(OPERATE_CARD_TIME_OUT, TimeUnit.SECONDS))
	        byRes = response;
	    }
	    doExtendFuncSem.release();
	  }
    return byRes;
  }

  public class EventHandler extends Handler {

		public EventHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
	    Log.w("handleMessage", "msg: " + msg.what + " , arg1: " + msg.arg1
	            + " ,arg2: " + msg.arg2);

			// Only logs; MSG0 needs no work here because the waiting caller reads response
			// directly.
			switch(msg.what) {
				case MSG0:
				  break;
			  default:
				  Log.e("handleMessage", "Unknown message type " + msg.what);
				  return;
			}
		}
	}
}
