/*
 * Sends the caller's list through the inherited writeObjectList and reads no reply data.
 */
package app.emv;

import android.os.Parcel;

import java.util.List;

public class ListWriteParam extends EmvTerminal.AbstractDeviceTask {
    public final List items;
    
    public ListWriteParam(EmvTerminal terminal, String name, List items) {
        terminal.super(name);
        // items is held by reference, so changes made before sending appear in the request.
        this.items = items;
    }

    @Override
    public void readFromParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel out) {
        writeObjectList(out, items);
    }
}
