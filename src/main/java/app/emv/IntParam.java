/*
 * Sends one int as its only argument, four bytes in the parcel, and reads nothing back.
 */
package app.emv;

import android.os.Parcel;

public class IntParam extends EmvTerminal.AbstractDeviceTask {
    public final int value;

    public IntParam(EmvTerminal terminal, String name, int value) {
        terminal.super(name);
        this.value = value;
    }

    @Override
    public void readFromParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel out) {
        out.writeInt(value);
    }
}
