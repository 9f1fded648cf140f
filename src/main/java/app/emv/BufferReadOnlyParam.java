/*
 * Device task that sends no arguments and, on reply, hands the one byte array read from the parcel
 * to buffer.f on the caller's BytesBuffer.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

public class BufferReadOnlyParam extends EmvTerminal.AbstractDeviceTask {
    public final BytesBuffer buffer;

    public BufferReadOnlyParam(EmvTerminal terminal, String name, BytesBuffer buffer) {
        terminal.super(name);
        this.buffer = buffer;
    }

    @Override
    public void readFromParcel(Parcel in) {
        buffer.f(in.createByteArray());
    }

    @Override
    public void writeToParcel(Parcel out) {
    }
}
