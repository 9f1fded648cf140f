/*
 * Sends three ints in the order first, second, third and reads no reply.
 */
package app.emv;

import android.os.Parcel;

public class ThreeIntParam extends EmvTerminal.AbstractDeviceTask {
    public final int first;
    public final int second;
    public final int third;

    public ThreeIntParam(EmvTerminal terminal, String name, int first, int second, int third) {
        terminal.super(name);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void readFromParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel out) {
        // Each writeInt takes four bytes, so the request is 12 bytes, and the order is part of the
        // layout.
        out.writeInt(first);
        out.writeInt(second);
        out.writeInt(third);
    }
}
