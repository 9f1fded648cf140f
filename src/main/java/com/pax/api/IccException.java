/*
 * Turns card-reader and RPC failure codes into messages. The constructor keeps the byte code
 * unchanged and passes its table text to Exception.
 */
package com.pax.api;

/**
 * @brief This class represents errors which can occur during use of
 *        IccManager.
 * 
 */
@SuppressWarnings("serial")
public class IccException extends Exception {
	/**
	 * error code
	 */
	public byte exceptionCode = 0;

	/**
	 * IccException Constructor
	 * 
	 * @param code
	 *            The cause of the exception
	 */	
	public IccException(byte code) {
		super(searchMessage(code));
		exceptionCode = code;
	}
	
	
	/**
	 * For example, (byte)0xFF equals -1 and selects the no-communication text, and 99 gives "RPC
	 * I/O error". Any unlisted byte, such as 0 or 8, returns an empty message.
	 */
	private static String searchMessage(byte code) {
		String msg = "";
		switch (code) {
		case (byte) 0xFF:
			msg = "Cannot establish communication or no power";
			break;
		case (byte) 0x01:
			msg = "Communication timeout";
			break;
		case (byte) 0x02:
			msg = "Card removed during transaction";
			break;
		case (byte) 0x03:
			msg = "Parity error";
			break;
		case (byte) 0x04:
			msg = "Slot selection error";
			break;
		case (byte) 0x05:
			msg = "Data sent too long";
			break;
		case (byte) 0x06:
			msg = "Card protocol error";
			break;
		case (byte) 0x07:
			msg = "Card reset failure";
			break;
		case (byte) 98:
			msg = "parameter cannot be null";
			break;
		case (byte) 99:
			msg = "RPC I/O error";
			break;
		case (byte) 100:
			msg = "Not Support for this device";
			break;
		default:
			break;
		}
		return msg;
	}
	
}
