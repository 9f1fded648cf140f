// Stand-in for com.pos.sdk.accessory.PosAccessoryManager (POS SDK, not served): LEDs, beeper and RF
// registers of the terminal. This build runs on none: nothing lights or beeps and every call gives
// ERR_NO_DEVICE.
package com.pos.sdk.accessory;

import com.pos.sdk.utils.PosByteArray;

public class PosAccessoryManager {
    public static final int ERR_NO_DEVICE = -1;
    private static final PosAccessoryManager DEFAULT = new PosAccessoryManager();

    public static PosAccessoryManager getDefault() {
        return DEFAULT;
    }

    public int setLed(int leds, boolean on) {
        return ERR_NO_DEVICE;
    }

    public int setLedFlash(int leds, int onMs, int offMs) {
        return ERR_NO_DEVICE;
    }

    public int setBeep(boolean on, int frequency, int durationMs) {
        return ERR_NO_DEVICE;
    }

    public int getRFRegister(byte[] request, PosByteArray out) {
        return ERR_NO_DEVICE;
    }

    /**
     * The terminal's clock; none is readable here: null.
     */
    public byte[] getDateTime() {
        return null;
    }

    public int setDateTime(byte[] dateTime) {
        return ERR_NO_DEVICE;
    }

    public int setRFRegister(int group, int register, int value) {
        return ERR_NO_DEVICE;
    }

    /**
     * No firmware part has a version here: "".
     */
    public String getSpVersion() {
        return "";
    }

    public String getVersion(int part) {
        return "";
    }
}
