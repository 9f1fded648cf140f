// Stand-in for com.landicorp.android.eptapi.DeviceService (Landi EPT SDK, not served): logs the app
// in to the Landi device service. This build runs on no Landi terminal, so login reports a device
// error.
package com.landicorp.android.eptapi;

import android.content.Context;

import exceptions.AuthException;
import exceptions.CardDeviceException;
import exceptions.CardTimeoutException;

public class DeviceService {
    public static void login(Context context) throws CardDeviceException, AuthException, CardTimeoutException {
        throw new CardDeviceException();
    }
}
