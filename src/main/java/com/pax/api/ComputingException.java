package com.pax.api;

/**
 * @brief This class represents errors which can occur during use of
 *        ComputingManager.
 *
 */
@SuppressWarnings("serial")
public class ComputingException extends Exception {
	/**
	 * error code
	 */
	public byte exceptionCode;

	/**
	 * ComputingException Constructor
	 *
	 * @param code
	 *          The cause of the exception
	 */
	public ComputingException(byte code) {
		// The message is looked up from the code before the field is set, so both always describe
		// the same code.
		super(searchMessage(code));
		exceptionCode = code;
	}

	/**
	 * ComputingException Constructor
	 *
	 * @param code
	 *          The cause of the exception
	 */
	public ComputingException(String code) {
		// Any string, including the RPC failure text, is reduced to code 100 or 99; the original
		// text is not kept.
		super(searchMessage(code));
		if (MessageChecker.isValid(code)) {
			exceptionCode = 100;
		}
		else {
			exceptionCode = (byte) 99;
		}
	}

	/**
	 * Codes with no case, including 100, give an empty message rather than null.
	 */
	private static String searchMessage(byte code) {
		String msg = "";
		switch (code) {
		case 98:
			msg = "parameter cannot be null";
			break;
		case 99:
			msg = "RPC I/O error";
			break;
		case -1:
			msg = "Parameter iProtoKeyBit error";
			break;
		case -2:
			msg = "Parameter iPubEType error";
			break;
		case -3:
			msg = "Generate data failed";
			break;
		case -4:
			msg = "Random data failed";
			break;
		case -5:
			msg = "Encryption operation failed";
			break;
		case -6:
			msg = "Decryption operation failed";
			break;
		case -7:
			msg = "Encryption and decryption authentication failed";
			break;
		default:
			break;
		}
		return msg;
	}

	private static String searchMessage(String code) {
		byte cd = 0;
		if (MessageChecker.isValid(code)) {
			cd = 100;
		}
		else {
			cd = (byte) 99;
		}

		return searchMessage(cd);
	}

}
