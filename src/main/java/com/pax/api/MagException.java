package com.pax.api;

/**
 * @brief
 ** This class represents errors which can occur during use of MagManager.
 * 
 */
@SuppressWarnings("serial")
public class MagException extends Exception {
	/**
	 * error code
	 */
	public byte exceptionCode = 0;

	/**
	 * MagException Constructor
	 * 
	 * @param code
	 *            The cause of the exception
	 */
	public MagException(byte code) {
		super(searchMessage(code));
		exceptionCode = code;
	}

	/**
	 * Only the framework codes 98, 99 and 100 have text; all others give an empty message.
	 */
	private static String searchMessage(byte code) {
		String msg = "";
		switch (code) {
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
