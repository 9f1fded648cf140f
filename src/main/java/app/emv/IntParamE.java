/*
 * Sends value as a single int under the given name, and the reply parcel is never read.
 */
package app.emv;

import android.os.Parcel;

public class IntParamE extends EmvTerminal.AbstractDeviceTask {
    public final int value;

    public IntParamE(EmvTerminal terminal, String name, int value) {
        terminal.super(name);
        this.value = value;
    }

    @Override
    public void readFromParcel(Parcel in) {
//        nothing to do
    }

    @Override
    public void writeToParcel(Parcel out) {
        out.writeInt(value);
    }
}
