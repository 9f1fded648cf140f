/*
 * Sends a single int, and a non-empty reply is read into the caller's AidParam through
 * CommandBase.readObject.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.AidParam;

public class IntAndOptionalParam extends EmvTerminal.AbstractDeviceTask {
    public final int value;
    public final AidParam aid;

    public IntAndOptionalParam(EmvTerminal terminal, String name, int value, AidParam aid) {
        terminal.super(name);
        this.value = value;
        this.aid = aid;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // dataAvail is zero when the reply carries nothing, and aid is then left untouched.
        if (in.dataAvail() > 0) {
            CommandBase.readObject(in, aid);
        }
    }

    @Override
    public void writeToParcel(Parcel out) {
        out.writeInt(value);
    }
}
