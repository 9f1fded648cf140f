// Stand-in for com.dralero.dev.error.DeviceBaseException (Dralero device SDK, not served): the base
// of the device errors.
package com.dralero.dev.error;

public class DeviceBaseException extends Exception {

    public DeviceBaseException() {
    }

    public DeviceBaseException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * The code DeviceErrorHandler gives this error, e.g. -2 for a timeout.
     */
    public int getErrorId() {
        return DeviceErrorHandler.exceptionToCode(this);
    }

    public String getErrorReason() {
        return getMessage() != null ? getMessage() : getClass().getSimpleName();
    }
}
