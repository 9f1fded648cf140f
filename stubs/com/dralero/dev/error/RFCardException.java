// Stand-in for com.dralero.dev.error.RFCardException (Dralero device SDK, not served): the error of
// device 8 in DeviceErrorHandler.sDeviceMap.
package com.dralero.dev.error;

public class RFCardException extends DeviceIndicationException {

    public RFCardException(short errorId) {
        super((byte) 8, errorId);
    }

    public String getErrorReason() {
        return "射频卡错误：" + getErrorId();
    }
}
