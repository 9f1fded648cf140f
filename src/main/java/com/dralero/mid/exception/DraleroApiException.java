package com.dralero.mid.exception;

/**
 * Base checked exception for this API; each nested subclass marks one failure kind so callers can
 * catch by type.
 */
public class DraleroApiException extends Exception {

	public DraleroApiException(){
		super();
	}

	public DraleroApiException(String msg){
		super(msg);
	}



	/**
	 * 针对磁卡命令发送异常的错误类<br>
	 * Error types for magnetic card command sending exceptions
	 *
	 */
	public static class MagCardCMDException extends DraleroApiException{

	}

	/**
	 * send方法,向pos发送命令，设备返回有错误时，抛出异常<br>
	 * When the ‘send’ method send command to the pos device, the pos
	 * device returns an error
	 *
	 */
	public static class IndicationException extends DraleroApiException{
		/**
		 * Both ids stay -1 when the no-arg constructor is used, which tells "no device report"
		 * apart from a real code.
		 */
		private int devId=-1; //device id 发生错误的模块的ID
		private int eventId=-1;  //专门发生的错误事件号

		public IndicationException(){
			super();
		}

		public IndicationException(int eventId){
			// Masked to 0..255, so a byte read as negative (e.g. -126) is stored as 130 (0x82).
			this.eventId= eventId & 0xff;
		}

		/**
		 * Both values are masked to their low byte; higher bits are dropped.
		 */
		public IndicationException(int  devId, int id){
			this.devId= devId & 0xff;
			this.eventId= id & 0xff;
		}

		public int getDevId(){
			return devId;
		}


		public int getEventId(){
			return eventId;
		}

		@Override
		public void printStackTrace() {
			// Prints the event id in hex, e.g. 130 shows as "0x82", before the normal trace.
			System.err.println("An exception occurs by device : "+ devId + "  , The error id is  0x" + Integer.toHexString(eventId) + " ,please refer to error list");
			super.printStackTrace();
		}
	}
	/**
	 * 针对磁条卡异常的错误类<br>
	 * Error types for magnetic card exceptions
	 *
	 */
	public static class MagCardException extends DraleroApiException{

	}
	/**
	 * 针对内置PINPAD异常的错误类<br>
	 * Error types for built-in PINPAD exceptions
	 *
	 */
	public static class PINPadException extends DraleroApiException{

	}

	/**
	 * 外置新增加的PIN PAD类新增的异常错误类,主要的区别就是错误码有变化。<br>
	 * The exception error type added by external PIN PAD class, The main difference is
	 * that the error code has changed
	 *
	 */
	public static class ExternalPINPadException extends DraleroApiException{

	}


	/**
	 * 针对PBOC异常的错误类。<br>
	 * Error types for PBOC exceptions.
	 *
	 */
	public static class PBOCException extends DraleroApiException{

	}



	/**
	 * 串口操作异常的错误类<br>
	 * Error types for Communication serial port operation exceptions
	 *
	 */
	public static class DevOperateException extends DraleroApiException{

	}


	/**
	 * 从串口读取数据是超时<br>
	 * Read data timeout from serial port
	 *
	 */
	public static class SocketReadTimeoutException extends DraleroApiException{

	}


	/**
	 * 非有效的POS协议包<br>
	 * Invalid POS protocol packets
	 *
	 */
	public static class InvalidPacketException extends DraleroApiException{

		/**
		 * Kept in its own field, not passed to super, so getMessage() stays null; only
		 * printStackTrace shows it.
		 */
		public String msg = null;

		public InvalidPacketException(){
			super();
		}

		public InvalidPacketException(String msg){
			this.msg = msg;
		}

		@Override
		public void printStackTrace() {
			// Skipped when built with the no-arg constructor.
			if(msg != null){
				System.err.println(msg);
			}

			super.printStackTrace();
		}

	}

	/**
	 * 等待串口数据读取时，调用了取消等待方法<br>
	 * Waiting serial data reading time, call the cancellation wait method.
	 *
	 */
	public static class SocketReadCancelException extends DraleroApiException{

	}


	/**
	 * 没有磁卡数据的错误信息<br>
	 * Error for missing card data<br>
	 *
	 */
	public static class NullCardDataException extends DraleroApiException{

	}

	/**
	 * 没有连接ModemConnect异常类<br>
	 * Error class for no ModemConnect
	 *
	 */
	public static class ModemUnConnectException extends DraleroApiException{
		public ModemUnConnectException(String message){
				super(message);
		}
	}


	/**
	 * 打印机异常类<br>
	 * printer exception class
	 *
	 */
	public static class PrinterException extends DraleroApiException{

		/**
		 * Defaults to 0 when no code is given; a given code is masked to 0..255.
		 */
		private int eventId=0;

		public PrinterException(){
			super();
		}

		public PrinterException(int eventId){
			this.eventId= eventId & 0xff;
		}


		public int getEventId(){
			return eventId;
		}


		@Override
		public void printStackTrace() {

			// Unlike IndicationException the id is printed in decimal, not hex.
			System.err.println("An exception occurs by printer , The error id is  " + eventId + " ,please refer to error list");
			super.printStackTrace();
		}
	}

	/**
	 * 设置刷卡器参数命令异常类<br>
	 * Set Card Device Command Exception class
	 *
	 */
	public static class ATCommadException extends DraleroApiException{
		public ATCommadException(String message){
			super(message);
		}
	}

	/**
	 * 针对XZF10内置PINPAD异常的错误类
	 *
	 *
	 */
	public static class XZF10PinPadException extends  DraleroApiException{

		/**
		 * Stored as a signed byte, not masked, so codes above 0x7F read back negative.
		 */
		private byte errorId =-1 ;

		public XZF10PinPadException(){
			super();
		}

		public XZF10PinPadException(byte errorId){

			 this.errorId= errorId;
		}

		public byte getErrorId(){
			return  errorId;
		}

		@Override
		public void printStackTrace() {

		    // Integer.toHexString widens the signed byte, so -1 prints as "0xffffffff".
		    System.err.println("An exception occurs by device : "+ errorId + "  , The error id is  0x" + Integer.toHexString(errorId) + " ,please refer to error list");
		    super.printStackTrace();
		}

	}



}
