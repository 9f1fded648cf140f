// Stand-in for com.dralero.dev.error.MagCardException (Dralero device SDK, not served): the error
// of device 2 in DeviceErrorHandler.sDeviceMap.
package com.dralero.dev.error;

public class MagCardException extends DeviceIndicationException {

    public MagCardException(short errorId) {
        super((byte) 2, errorId);
    }

    public String getErrorReason() {
        return "磁条卡错误：" + getErrorId();
    }
}
