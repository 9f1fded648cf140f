/*
 * Binds a RecordItem to a named terminal call so that CommandBase.readObject can fill it from the
 * reply.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.RecordItem;

public class OptionalWriteParam extends EmvTerminal.AbstractDeviceTask {
    public final RecordItem item;

    /**
     * item is held by reference, and the caller reads results from its own object afterwards.
     */
    public OptionalWriteParam(EmvTerminal terminal, String name, RecordItem item) {
        terminal.super(name);
        this.item = item;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // item is read only when data remains. Nothing is sent.
        if (in.dataAvail() > 0) {
            CommandBase.readObject(in, item);
        }
    }

    @Override
    public void writeToParcel(Parcel out) {
    }
}
