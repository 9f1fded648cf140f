/*
 * Sends a byte array followed by an int and expects no reply data.
 */
package app.emv;

import android.os.Parcel;

public class ByteArrayIntParam extends EmvTerminal.AbstractDeviceTask {
    public final byte[] bytes;
    public final int value;

    public ByteArrayIntParam(EmvTerminal terminal, String name, byte[] bytes, int value) {
        terminal.super(name);
        this.bytes = bytes;
        this.value = value;
    }

    @Override
    public void readFromParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel out) {
        // writeByteArray puts the array's length before its bytes, so the int follows at a known
        // offset.
        out.writeByteArray(bytes);
        out.writeInt(value);
    }
}
