/*
 * Sends an empty request and passes the reply's single byte array to buffer.f on the
 * caller-supplied BytesBuffer.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

public class BufferReadParam extends EmvTerminal.AbstractDeviceTask {
    public final BytesBuffer buffer;

    public BufferReadParam(EmvTerminal terminal, String name, BytesBuffer buffer) {
        // terminal.super binds this inner-class task to the given terminal instance.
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
