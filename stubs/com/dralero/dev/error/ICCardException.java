// Stand-in for com.dralero.dev.error.ICCardException (Dralero device SDK, not served): the error of
// device 3 in DeviceErrorHandler.sDeviceMap.
package com.dralero.dev.error;

public class ICCardException extends DeviceIndicationException {

    public ICCardException(short errorId) {
        super((byte) 3, errorId);
    }

    public String getErrorReason() {
        return "IC卡错误：" + getErrorId();
    }
}
