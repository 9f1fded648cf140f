/*
 * Sends the c_2.k result for hexString as one byte array and hands the reply's byte array to
 * buffer.f on the caller's BytesBuffer.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.c_2;

public class StringBufferParam extends EmvTerminal.AbstractDeviceTask {
    public final String hexString;
    public final BytesBuffer buffer;

    public StringBufferParam(EmvTerminal terminal, String name, String hexString, BytesBuffer buffer) {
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
        // The request holds exactly one length-prefixed array and nothing else.
        out.writeByteArray(c_2.k(hexString));
    }
}
