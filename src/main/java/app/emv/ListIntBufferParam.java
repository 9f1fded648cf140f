/*
 * Sends a string list and an int, then passes the single byte array from the reply to buffer.f on
 * the caller's BytesBuffer.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

import java.util.List;

public class ListIntBufferParam extends EmvTerminal.AbstractDeviceTask {
    public final List items;
    public final int value;
    public final BytesBuffer buffer;

    public ListIntBufferParam(EmvTerminal terminal, String name, List items, int value,
            BytesBuffer buffer) {
        terminal.super(name);
        this.items = items;
        this.value = value;
        this.buffer = buffer;
    }

    @Override
    public void readFromParcel(Parcel in) {
        buffer.f(in.createByteArray());
    }

    @Override
    public void writeToParcel(Parcel out) {
        // writeStringList is the inherited helper, and the list goes first, then value.
        writeStringList(out, items);
        out.writeInt(value);
    }
}
