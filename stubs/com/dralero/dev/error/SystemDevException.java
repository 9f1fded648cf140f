// Stand-in for com.dralero.dev.error.SystemDevException (Dralero device SDK, not served): the error
// of device 0 in DeviceErrorHandler.sDeviceMap.
package com.dralero.dev.error;

public class SystemDevException extends DeviceIndicationException {

    public SystemDevException(short errorId) {
        super((byte) 0, errorId);
    }

    public String getErrorReason() {
        return "系统设备错误：" + getErrorId();
    }
}
