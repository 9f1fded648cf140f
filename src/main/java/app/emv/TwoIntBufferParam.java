/*
 * Sends two ints, first then second, and passes the byte array from the reply to buffer.f on the
 * caller's BytesBuffer.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

public class TwoIntBufferParam extends EmvTerminal.AbstractDeviceTask {
    public final int first;
    public final int second;
    public final BytesBuffer buffer;

    public TwoIntBufferParam(EmvTerminal terminal, String name, int first, int second,
            BytesBuffer buffer) {
        terminal.super(name);
        this.first = first;
        this.second = second;
        this.buffer = buffer;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // There is no dataAvail check here, unlike OptionalBufferParam, so the read runs on an
        // empty reply too.
        buffer.f(in.createByteArray());
    }

    @Override
    public void writeToParcel(Parcel out) {
        out.writeInt(first);
        out.writeInt(second);
    }
}
