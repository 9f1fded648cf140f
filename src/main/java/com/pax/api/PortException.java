/*
 * Carries an int error code for port failures. The message comes from a switch that returns early,
 * and the code is stored unchanged in errorCode.
 */
package com.pax.api;

/**
 * @brief This class represents errors which can occur during use of
 *        PortManager.
 * 
 */
@SuppressWarnings("serial")
public class PortException extends Exception {
	/**
	 * error code
	 */
	public int errorCode;

	/**
	 * PortException Constructor
	 * 
	 * @param exceptionCode
	 *            The cause of the exception
	 */
	public PortException(int exceptionCode) {
		// The message is built from the same int before the field is set. Byte arguments widen, so
		// (byte) 99 arrives here as 99.
		super(errorMessage(exceptionCode));
		this.errorCode = exceptionCode;
	}

	/**
	 * Several codes share a message: -1 and -255 both mean a receive timeout, -2 and -254 an
	 * invalid parameter. Code -240 falls through to -16's channel-occupied text.
	 */
	private static String errorMessage(int errorCode) {
		switch (errorCode) {
		case 98:
			return "parameter cannot be null";
		case 99:
			return "RPC I/O error";
		case 100:
			return "Not Support for this device";
		case -1:
			return "Timeout of receiving buffer data.";
		case -2:
			return "Invalid communication parameter. Communication parameter does not match the string rules or data outside the normal range.";
		case 1:
			return "The sending buffer is not null.";
		case 2:
			return "Invalid channel number.";
		case 3:
			return "Channel is not open and has not connected with any physical port.";
		case 4:
			return "Sending buffer error(Keep full status for 500ms)";
		case 5:
			return "No available physical ports.";
		case -255:
			return "Timeout of receiving buffer data.";
		case -254:
			return "Invalid communication parameter. Communication parameter does not match the string rules or data outside the normal range.";
		case 11:
			return "Device enumeration and configuration process is not complete(USBDEV dedicated)";
		case 12:
			return "Device has been lost power and connection with the host(USBDEV dedicated)";
		case 13:
			return "Unplug and then plug in the device from the host(USBDEV dedicated)";
		case 14:
			return "Device is off(USBDEV dedicated)";
		case -240:
		case -16:
			return "Channel is occupied by the system.";
		case -17:
			return "usb to serial devices are mounted unsuccessful.";
		case -18:
			return "reset usb to serial devices error.";
		case -19:
			return "Setting baudrate, parity and stop bits of usb to serial devices error.";
		default:
			break;
		}
		// Only codes with no case, such as 0 or 6, reach here, and they get an empty message
		// rather than null.
		return "";
	}

}
