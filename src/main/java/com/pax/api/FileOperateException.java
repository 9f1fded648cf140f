/*
 * Reports file-operation failures as a byte code plus message. The only constructor takes a
 * string, which MessageChecker.isValid sorts into code 100 or 99. That code is then looked up in a
 * table of negative manager errors and positive file-system errors.
 */
package com.pax.api;

/**
 * @brief This class represents errors which can occur during use of
 *        FileOperateManager.
 *
 */
@SuppressWarnings("serial")
public class FileOperateException extends Exception {
	/**
	 * error code
	 */
	public byte exceptionCode = 99;

	/**
	 * FileOperateException Constructor
	 *
	 * @param code   The cause of the exception
	 */
	public FileOperateException(String code) {
		// The message must be chosen before exceptionCode is set, because super must come first,
		// so the same isValid check runs twice on one string.
		super(searchMessage(code));
		// exceptionCode stays at its initial 99 unless the check passes, which matches the code
		// searchMessage picks.
		if (MessageChecker.isValid(code)) {
			exceptionCode = 100;
		}
	}

	/**
	 * Unlisted codes, including 0 and 100, fall through to default and give an empty message.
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
			msg = "Get application info error";
			break;
		case -2:
			msg = "File Not exist";
			break;
		case -3:
			msg = "File signature error";
			break;		
		case -4:
			msg = "Too many application";
			break;
		case -5:
			msg = "Sub application has same name with application manager";
			break;
		case -6:
			msg = "File type error";
			break;
		case -7:
			msg = "Write file error";
			break;
		case -8:
			msg = "Read file error";
			break;
		case -9:
			msg = "No application name";
			break;
		case -10:
			msg = "Too many file";
			break;
		case -11:
			msg = "application not found";
			break;		
		case -12:
			msg = "Param error";
			break;
		case -13:
			msg = "Font error";
			break;
		case -14:
			msg = "File too big";
			break;
			
		case 1:
			msg = "Open as O_CREATE method if the file exist.";
			break;
		case 2:
			msg = "File does not exist.";
			break;
		case 3:
			msg = "No enough space";
			break;		
		case 4:
			msg = "Too many file handles, over 255, Can not create new files.";
			break;
		case 5:
			msg = "Invalid file handle.";
			break;
		case 6:
			msg = "mode is not O_RDWR or O_CREATE";
			break;
		case 7:
			msg = "No file system";
			break;
		case 8:
			msg = "File not opened";
			break;
		case 9:
			msg = "File opened";
			break;
		case 10:
			msg = "Exceeding total length of file in backward moving";
			break;
		case 11:
			msg = "Overflow in forward moving";
			break;
		case 12:
			msg = "No permission";
			break;
		case 13:
			msg = "FS corrupt";
			break;					
		default:
			break;
		}
		return msg;
	}



	/**
	 * For example, a passing string maps to 100, which has no case above, so the message is empty.
	 * A failing string maps to 99, which gives "RPC I/O error".
	 */
	private static String searchMessage(String code) {
		byte cd = 0;
		if (MessageChecker.isValid(code)) {
			cd = 100;
		} else {
			cd = (byte) 99;
		}

		return searchMessage(cd);
	}

}
