// Stand-in for com.dralero.dev.error.DeviceBusyException (Dralero device SDK, not served).
package com.dralero.dev.error;

public class DeviceBusyException extends DeviceBaseException {

    public DeviceBusyException() {
        super("device busy");
    }
}
