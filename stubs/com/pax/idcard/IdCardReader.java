// Stand-in for the PAX ID-card reader SDK (com.pax.idcard), which no public repository serves.
// Only the members that this app calls. The stand-in terminal has no contactless card in the
// field, so no APDU is answered.
package com.pax.idcard;

import android.os.Build;

public class IdCardReader {
    private static final IdCardReader INSTANCE = new IdCardReader();

    /** Detection mode for type B cards, which ID cards are. */
    private static final byte MODE_TYPE_B = 'B';

    public static IdCardReader getInstance() {
        return INSTANCE;
    }

    /** True on a PAX terminal. */
    public boolean isPaxDevice() {
        return "PAX".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public byte getDetectMode() {
        return MODE_TYPE_B;
    }

    /** The card's reply to an APDU; null without a card. */
    public byte[] exePiccCommand(byte[] apdu) {
        return null;
    }
}
