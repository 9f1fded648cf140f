/*
 * Wraps one int argument for a named terminal call and parses no reply, so the caller gets no
 * result data.
 */
package app.emv;

import android.os.Parcel;

public class IntParamD extends EmvTerminal.AbstractDeviceTask {
    public final int value;

    public IntParamD(EmvTerminal terminal, String name, int value) {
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
