// Stand-in for com.dralero.dev.error.PinpadException (Dralero device SDK, not served): the error of
// device 1 in DeviceErrorHandler.sDeviceMap.
package com.dralero.dev.error;

public class PinpadException extends DeviceIndicationException {

    public PinpadException(short errorId) {
        super((byte) 1, errorId);
    }

    public String getErrorReason() {
        return "密码键盘错误：" + getErrorId();
    }
}
