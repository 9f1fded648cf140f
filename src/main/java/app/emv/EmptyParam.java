/*
 * Device task with no arguments and no reply, carrying only the name passed to the superclass
 * constructor.
 */
package app.emv;

import android.os.Parcel;

public class EmptyParam extends EmvTerminal.AbstractDeviceTask {
    public EmptyParam(EmvTerminal terminal, String name) {
        terminal.super(name);
    }

    @Override
    public void readFromParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel out) {
    }
}
