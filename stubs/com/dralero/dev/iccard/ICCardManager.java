// Stand-in for com.dralero.dev.iccard.ICCardManager (Dralero device SDK, not served): the IC card
// manager of v8 terminals. With no device service it cannot be had.
package com.dralero.dev.iccard;

import android.content.Context;

import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceNotFoundException;

public class ICCardManager {

    private ICCardManager() {
    }

    public static ICCardManager getManager(Context context) throws DeviceBaseException {
        throw new DeviceNotFoundException();
    }

    public void halt() throws DeviceBaseException {
    }

    public int state() throws DeviceBaseException {
        return 0;
    }

    public byte[] reset() throws DeviceBaseException {
        return null;
    }

    public byte[] apdu(byte[] cmd) throws DeviceBaseException {
        return null;
    }
}
