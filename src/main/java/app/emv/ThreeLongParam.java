/*
 * Sends three longs in the order first, second, third and ignores the reply.
 */
package app.emv;

import android.os.Parcel;

public class ThreeLongParam extends EmvTerminal.AbstractDeviceTask {
    public final long first;
    public final long second;
    public final long third;

    public ThreeLongParam(EmvTerminal terminal, String name, long first, long second, long third) {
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
        // Each writeLong takes eight bytes, so the request is 24 bytes, and the order is part of
        // the layout.
        out.writeLong(first);
        out.writeLong(second);
        out.writeLong(third);
    }
}
