/*
 * Sends no arguments and, when the reply holds data, reads it into the caller's EmvCardData
 * through CommandBase.readObject.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.EmvCardData;

public class OptionalObjectParam extends EmvTerminal.AbstractDeviceTask {
    public final EmvCardData cardData;

    public OptionalObjectParam(EmvTerminal terminal, String name, EmvCardData cardData) {
        terminal.super(name);
        this.cardData = cardData;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // On an empty reply the read is skipped and cardData keeps its prior state.
        if (in.dataAvail() > 0) {
            CommandBase.readObject(in, cardData);
        }
    }

    @Override
    public void writeToParcel(Parcel out) {
    }
}
