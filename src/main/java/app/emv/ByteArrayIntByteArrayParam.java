/*
 * Device task that sends two byte arrays with an int between them and reads nothing back.
 */
package app.emv;

import android.os.Parcel;

public class ByteArrayIntByteArrayParam extends EmvTerminal.AbstractDeviceTask {
    public final byte[] first;
    public final int value;
    public final byte[] second;

    public ByteArrayIntByteArrayParam(EmvTerminal terminal, String name, byte[] first, int value, byte[] second) {
        terminal.super(name);
        this.first = first;
        this.value = value;
        this.second = second;
    }

    @Override
    public void readFromParcel(Parcel in) {

    }

    @Override
    public void writeToParcel(Parcel out) {
        // The order first, value, second sets the request layout, and swapping any two misaligns
        // every field after them.
        out.writeByteArray(first);
        out.writeInt(value);
        out.writeByteArray(second);
    }
}
