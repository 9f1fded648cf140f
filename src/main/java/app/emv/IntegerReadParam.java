/*
 * Sends nothing and passes one int from the reply to the caller's IntegerBuffer through buffer.b.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.IntegerBuffer;

public class IntegerReadParam extends EmvTerminal.AbstractDeviceTask {
    public final IntegerBuffer buffer;

    public IntegerReadParam(EmvTerminal terminal, String name, IntegerBuffer buffer) {
        terminal.super(name);
        this.buffer = buffer;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // Parcel.readInt returns zero when no data is left in the parcel.
        buffer.b(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel out) {
    }
}
