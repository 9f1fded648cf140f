// Stand-in for com.dralero.dev.error.TimeOutException (Dralero device SDK, not served).
package com.dralero.dev.error;

public class TimeOutException extends DeviceBaseException {

    public TimeOutException() {
        super("device timed out");
    }
}
