/*
 * Request is the byte array c_2.k returns for hexString, and the reply's byte array goes to
 * buffer.f on the caller's BytesBuffer.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.c_2;

public class StringBufferParamB extends EmvTerminal.AbstractDeviceTask {
    public final String hexString;
    public final BytesBuffer buffer;

    public StringBufferParamB(EmvTerminal terminal, String name, String hexString, BytesBuffer buffer) {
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
        // Only this one array is written, so the reply is the only way a result reaches the
        // caller.
        out.writeByteArray(c_2.k(hexString));
    }
}
