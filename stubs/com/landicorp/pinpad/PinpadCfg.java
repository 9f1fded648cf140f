// Stand-in for com.landicorp.pinpad.PinpadCfg (Landi pinpad SDK, not served).
package com.landicorp.pinpad;

public class PinpadCfg {
    public boolean mEnableKeyTone;
    public boolean mEnableBacklight;

    public PinpadCfg() {
    }

    public PinpadCfg(boolean enableKeyTone, boolean enableBacklight) {
        this.mEnableKeyTone = enableKeyTone;
        this.mEnableBacklight = enableBacklight;
    }
}
