// Stand-in for com.dralero.dev.error.DeviceArgsException (Dralero device SDK, not served).
package com.dralero.dev.error;

public class DeviceArgsException extends DeviceBaseException {

    public DeviceArgsException() {
        super("bad arguments");
    }
}
