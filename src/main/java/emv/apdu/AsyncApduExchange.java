package emv.apdu;

import android.os.Parcel;
import android.text.TextUtils;

import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.n_2;
import com.landicorp.android.eptapi.utils.p_2;
import exceptions.CardOperationException;
import app.ipc.MasterClient;
import app.ipc.PidRegistry;
import log.Logger;

/**
 * 卡片 APDU 同步/异步交换的抽象实现。
 * <br>
 * 
 */
public abstract class AsyncApduExchange<T extends AsyncApduExchange.ApduCallback> implements ApduListener<T>
{
	/**
	 * flags is the command code for asynchronous sends and command is the code for synchronous
	 * exchanges; each instance carries both.
	 */
	static public final Logger logger = Logger.getLogger(AsyncApduExchange.class);
	/** 异步交换使用的指令 */
    public int flags = 0;

    /** 同步交换使用的指令 */
    public int command = 0;

	/** 卡类型名称 */
	public String cardName = null;

	/** 回调在 PidRegistry 中注册得到的句柄 */
        public int handle = 0;
        public String deviceName;
		
		/**
         * 构造 AsyncApduExchange 实例。
		 * 
         * @param flags 异步交换的指令
         * @param command 同步交换的指令
         * @param cardName 卡逻辑名称
         */
        public AsyncApduExchange(int flags, int command, String cardName)
        {
            this(MasterClient.getInstance().getPackageName2(),flags,command,cardName);
        }

        /**
         * 构造 AsyncApduExchange 实例。
		 * 
         * @param deviceName 设备逻辑名称
         * @param flags 异步交换的指令
         * @param command 同步交换的指令
         * @param cardName 卡逻辑名称
         */
        public AsyncApduExchange(String deviceName, int flags, int command, String cardName)
        {
		n_2.k(deviceName);
		n_2.k(cardName);
		this.flags = flags;
		this.command = command;
		this.cardName = cardName;
                this.deviceName = deviceName;
	}

	/**
	 * 同步交换 APDU 数据包。
     * <br>
	 * @param apdu 命令数据块
	 * @param response [out] 输出参数，响应数据块
	 * @return 错误代码 (0 成功)
	 * @throws CardOperationException
	 */
	public synchronized int exchange(byte[] apdu, BytesBuffer response) throws CardOperationException
	{
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		// These writes happen before the try, so an exception thrown here skips the recycle calls
		// in finally.
		dataToDevice.writeByteArray(p_2.d(cardName));
		dataToDevice.writeByteArray(apdu);

		try
		{
			MasterClient.getInstance().sendRequestWithReply(deviceName, command, dataToDevice, dataFromDevice);

			int errcode = dataFromDevice.readInt();
			// The response buffer is set whatever the error code is, so the reply must always hold
			// an array after the code.
			response.f(dataFromDevice.createByteArray());
			return errcode;
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * 异步交换 APDU 数据包。
	 * <br>
	 * 提交请求后立即返回，回复到达时通过回调的 onData 或 onError 通知。上一次异步交换未结束时，本次请求被忽略。
	 */
        @Override
	public synchronized void send(byte [] apdu, T callback)
            throws CardOperationException
	{
                n_2.p(callback);
        //该卡号未处理完交互数据
         if(PidRegistry.getPid(deviceName,handle) != null)
            {
                logger.error("### exchangeApdu has not finished! ###");
                return;
            }

		// The handle is registered before the request goes out so that cancel, called from the
		// callback, can find and release it.
		handle = PidRegistry.registerPidFromCallback(deviceName, callback);
		Parcel dataToDevice = Parcel.obtain();
		dataToDevice.writeByteArray(p_2.d(cardName));
		dataToDevice.writeByteArray(apdu);
        // Owner and expected tag must be set before sending; without an owner the reply is
        // ignored, and without a matching tag parseResponse drops it.
        callback.setOwner(this);
        callback.setExpectedTag(cardName);
        MasterClient.getInstance().setCallbackForName(deviceName,callback);
		try
		{
            MasterClient.getInstance().sendRequestWithCallback(deviceName,flags, dataToDevice, callback);
		}
		finally
		{
			dataToDevice.recycle();
		}
	}

	/**
	 * 取消交换数据 APDU 的异步调用。
	 * <br>
	 */
        public synchronized void cancel()
        {
            // takePid removes the entry, so a second cancel finds null and returns without doing
            // anything; this is what lets the next send go through.
            Integer pid = PidRegistry.takePid(deviceName, handle);

            if(pid == null)
            {
                return ;
		}
		MasterClient.getInstance().setPidForPackage(deviceName, pid);
	}

	
	
	/**
	 * 接收异步交换回复的抽象回调。
	 * <br>
	 */
        public static abstract class ApduCallback
			extends ApduListener.BaseCallback
	{
        public AsyncApduExchange<? extends AsyncApduExchange.ApduCallback> owner;
		public String expectedTag = null;

		/**
		 * 收到回复时，结束所属的异步交换并解析回复。未设置所属实例时忽略该回复。
		 */
		@Override
		public final void handleParcel(Parcel in)
		{
            if(owner == null)
            {
                return;
			}
            // The exchange is ended before the reply is parsed, so onData and onError can start a
            // new send.
            owner.cancel();
            parseResponse(in);
		}

		/**
		 * 检查错误码，以判断收到的回复是否成功。默认情况下，错误码为 0 时，即执行成功。
		 *
		 * @param errcode 回复码
		 * @return 是否成功
		 */
		public boolean isSuccess(int errcode)
		{
			return errcode == 0;
		}

		public final void parseResponse(Parcel in)
		{
    		// cardName errcode result
    		String actualCardName = in.readString();	// cardName
    		
            // Replies with an empty card name, or a name other than the expected tag, are dropped
            // with no onData or onError call; the reply body must be cardName, then the error
            // code, then the data.
            if (TextUtils.isEmpty(actualCardName)) {
    			// no card name
    		} else if (!actualCardName.equals(expectedTag)) {
    			// reply for another card
    		}
    		else
    		{
        		int errcode = in.readInt();		// errcode
        		if (isSuccess(errcode))
        		{
            		byte[] result = in.createByteArray();
            		
					onData(result);
        		}
        		else {
					onError(errcode);
        		}
    		}
		}
        /**
		 * 收到成功回复。
		 * <br>
		 * 
		 * @param data 返回结果
		 */
		public abstract void onData(byte[] data);

		/**
		 * 收到失败回复。
		 * <br>
		 * @param errorCode  错误码
		 */
		public abstract void onError(int errorCode);

		public final void setExpectedTag(String NAME) {
			expectedTag = NAME;
	}
        public void setOwner(AsyncApduExchange<?extends AsyncApduExchange.ApduCallback> cls) {
              owner = cls;
		}
	}

}
