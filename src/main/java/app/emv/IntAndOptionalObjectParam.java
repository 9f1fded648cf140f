/*
 * Sends one int and, when the reply holds data, reads it into the caller's RecordItem through
 * CommandBase.readObject.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.RecordItem;

public class IntAndOptionalObjectParam extends EmvTerminal.AbstractDeviceTask {
    public final int value;
    public final RecordItem item;

    public IntAndOptionalObjectParam(EmvTerminal terminal, String name, int value, RecordItem item) {
        terminal.super(name);
        this.value = value;
        this.item = item;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // As in IntAndOptionalParam, item is read only when data remains.
        if (in.dataAvail() > 0) {
            CommandBase.readObject(in, item);
        }
    }

    @Override
    public void writeToParcel(Parcel out) {
        // Only value is sent; item is filled from the reply and adds nothing to the request.
        out.writeInt(value);
    }
}
