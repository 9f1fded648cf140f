// Stand-in for the Telpo TPS device SDK's contact smart-card reader
// (com.telpo.tps550.api.reader.SmartCardReader), which no public repository serves. Only the
// members that this app calls. The stand-in reader has an empty slot: it opens, but no card
// answers a power-on.
package com.telpo.tps550.api.reader;

import android.content.Context;

public class SmartCardReader {

    public SmartCardReader(Context context) {
    }

    public boolean open() {
        return true;
    }

    public void close() {
    }

    /** True when a card in the slot answered the power-on. */
    public boolean iccPowerOn() {
        return false;
    }

    public void iccPowerOff() {
    }

    /** The card's reply to an APDU; null without a powered card. */
    public byte[] transmit(byte[] apdu) {
        return null;
    }
}
