// Stand-in for com.dralero.dev.error.BarCodeException (Dralero device SDK, not served): the error
// of device 15 in DeviceErrorHandler.sDeviceMap.
package com.dralero.dev.error;

public class BarCodeException extends DeviceIndicationException {

    public BarCodeException(short errorId) {
        super((byte) 15, errorId);
    }

    public String getErrorReason() {
        return "扫码错误：" + getErrorId();
    }
}
