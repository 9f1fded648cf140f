/*
 * Reads a list of AidParam entries from the reply into the caller's items list and sends no
 * arguments.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.AidParam;

import java.util.List;

public class ClassListReadParam extends EmvTerminal.AbstractDeviceTask {
    public final List items;

    public ClassListReadParam(EmvTerminal terminal, String name, List items) {
        terminal.super(name);
        this.items = items;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // An empty reply skips CommandBase.fillList and leaves items as the caller passed it.
        if (in.dataAvail() > 0) {
            CommandBase.fillList(in, AidParam.class, items);
        }
    }

    @Override
    public void writeToParcel(Parcel out) {
    }
}
