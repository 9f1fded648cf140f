// Stand-in for com.dralero.dev.error.DeviceUnkownException (Dralero device SDK, not served).
package com.dralero.dev.error;

public class DeviceUnkownException extends DeviceBaseException {

    public DeviceUnkownException() {
        super("unknown device error");
    }
}
