/*
 * Sends one int and, if the reply holds data, passes its byte array to buffer.f on the caller's
 * BytesBuffer.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

public class OptionalBufferParam extends EmvTerminal.AbstractDeviceTask {
    public final int value;
    public final BytesBuffer buffer;

    public OptionalBufferParam(EmvTerminal terminal, String name, int value, BytesBuffer buffer) {
        terminal.super(name);
        this.value = value;
        this.buffer = buffer;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // On an empty reply the buffer is not touched, so the caller sees whatever it held before.
        if (in.dataAvail() > 0) {
            buffer.f(in.createByteArray());
        }
    }

    @Override
    public void writeToParcel(Parcel out) {
        out.writeInt(value);
    }
}
