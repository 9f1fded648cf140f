/*
 * Sends the byte array that c_2.k returns for hexString and passes the reply's byte array to
 * buffer.f on the caller's BytesBuffer.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.c_2;

public class StringAndBufferParam extends EmvTerminal.AbstractDeviceTask {
    public final String hexString;
    public final BytesBuffer buffer;

    public StringAndBufferParam(EmvTerminal terminal, String name, String hexString, BytesBuffer buffer) {
        terminal.super(name);
        this.hexString = hexString;
        this.buffer = buffer;
    }

    @Override
    public void readFromParcel(Parcel in) {
        buffer.f(in.createByteArray());
    }

    @Override
    public void writeToParcel(Parcel out) {
        // writeByteArray puts the length before the bytes, so the receiver can read the array back
        // whole.
        out.writeByteArray(c_2.k(hexString));
    }
}
