// Stand-in for com.dralero.dev.error.DeviceServiceInitException (Dralero device SDK, not served).
package com.dralero.dev.error;

public class DeviceServiceInitException extends DeviceBaseException {

    public DeviceServiceInitException() {
        super("device service not initialised");
    }
}
