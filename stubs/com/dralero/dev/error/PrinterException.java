// Stand-in for com.dralero.dev.error.PrinterException (Dralero device SDK, not served): the error
// of device 7 in DeviceErrorHandler.sDeviceMap.
package com.dralero.dev.error;

public class PrinterException extends DeviceIndicationException {

    public PrinterException(short errorId) {
        super((byte) 7, errorId);
    }

    public String getErrorReason() {
        return "打印机错误：" + getErrorId();
    }
}
