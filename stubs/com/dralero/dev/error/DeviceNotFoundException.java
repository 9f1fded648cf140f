// Stand-in for com.dralero.dev.error.DeviceNotFoundException (Dralero device SDK, not served).
package com.dralero.dev.error;

public class DeviceNotFoundException extends DeviceBaseException {

    public DeviceNotFoundException() {
        super("device service not found");
    }
}
