/*
 * Error base for the two serial ports that DeviceErrorHandler maps from device ids -127 and -126,
 * which are the low bytes 0x81 and 0x82 of a code. getErrorReason gives fixed text for two error
 * ids and the bare number for any other. The nested classes put a port label in front of that
 * text.
 */
package com.dralero.dev.error;

public abstract class SerialPortException extends DeviceIndicationException {
    private static final long serialVersionUID = 4467948701092148067L;

    public static class SerialPort1Exception extends SerialPortException {
        private static final long serialVersionUID = 2651239369633177805L;

        public SerialPort1Exception(short errorId) {
            super((byte) -127, errorId);
        }

        /**
         * Builds on the base switch, so the port label comes before either the fixed message or
         * the numeric id.
         */
        public String getErrorReason() {
            return "串口1错误：" + super.getErrorReason();
        }
    }

    public static class SerialPort2Exception extends SerialPortException {
        private static final long serialVersionUID = -2062459329507510017L;

        public SerialPort2Exception(short errorId) {
            super((byte) -126, errorId);
        }

        public String getErrorReason() {
            return "串口2错误：" + super.getErrorReason();
        }
    }

    public SerialPortException(byte deviceId, short errorId) {
        super(deviceId, errorId);
    }

    /**
     * getErrorId returns the short widened to int, so the cases compare against -110 and -1. For
     * example, error id 5 falls to the default and yields "5".
     */
    public String getErrorReason() {
        switch (getErrorId()) {
            case (short) -110:
                return "打开失败";
            case (short) -1:
                return "串口已关闭或未打开";
            default:
                return String.valueOf(getErrorId());
        }
    }
}
