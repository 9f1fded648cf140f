/*
 * Sends a single zero int and appends the p_2.a result for the reply's byte array to the caller's
 * StringBuffer.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.p_2;

public class StringBufferAppendParam extends EmvTerminal.AbstractDeviceTask {
    public final StringBuffer buffer;
    
    public StringBufferAppendParam(EmvTerminal terminal, String name, StringBuffer buffer) {
        terminal.super(name);
        this.buffer = buffer;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // append keeps what the buffer already held, so repeated calls add up their text.
        buffer.append(p_2.a(in.createByteArray()));
    }

    @Override
    public void writeToParcel(Parcel out) {
        out.writeInt(0);
    }
}
