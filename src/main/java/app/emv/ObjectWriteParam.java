/*
 * Sends a TransResult by letting it write itself into the parcel, and nothing is read back.
 */
package app.emv;

import android.os.Parcel;

import emv.data.TransResult;

public class ObjectWriteParam extends EmvTerminal.AbstractDeviceTask {
    public final TransResult result;

    public ObjectWriteParam(EmvTerminal terminal, TransResult result) {
        // Uses the no-argument superclass constructor, so no name is passed here.
        terminal.super();
        this.result = result;
    }

    @Override
    public void readFromParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel out) {
        result.writeToParcel(out);
    }
}
