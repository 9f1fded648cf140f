/*
 * Writes bytes, then value, into the request parcel and ignores the reply.
 */
package app.emv;

import android.os.Parcel;

public class ByteArrayIntParamB extends EmvTerminal.AbstractDeviceTask {
    public final byte[] bytes;
    public final int value;

    public ByteArrayIntParamB(EmvTerminal terminal, String name, byte[] bytes, int value) {
        terminal.super(name);
        this.bytes = bytes;
        this.value = value;
    }

    @Override
    public void readFromParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel out) {
        // A null bytes array is still written as a negative length marker, so value keeps its
        // place.
        out.writeByteArray(bytes);
        out.writeInt(value);
    }
}
