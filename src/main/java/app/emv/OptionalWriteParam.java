package app.emv;

import android.os.Parcel;

import app.emv2.RecordItem;

public class OptionalWriteParam extends EmvTerminal.AbstractDeviceTask {
    public final RecordItem item;

    public OptionalWriteParam(EmvTerminal terminal, String name, RecordItem item) {
        terminal.super(name);
        this.item = item;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // item is read from the reply without checking for an empty reply. Nothing is sent.
        CommandBase.readObject(in, item);
    }

    @Override
    public void writeToParcel(Parcel out) {
    }
}
