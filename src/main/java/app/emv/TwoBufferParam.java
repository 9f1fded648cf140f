/*
 * Sends nothing and fills two caller BytesBuffers from two byte arrays in the reply, first then
 * second.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

public class TwoBufferParam extends EmvTerminal.AbstractDeviceTask {
    public final BytesBuffer first;
    public final BytesBuffer second;
    
    public TwoBufferParam(EmvTerminal terminal, String name, BytesBuffer first, BytesBuffer second) {
        terminal.super(name);
        this.first = first;
        this.second = second;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // If the reply is empty, neither buffer.f call happens and both buffers keep their
        // contents.
        if (in.dataAvail() > 0) {
            first.f(in.createByteArray());
            second.f(in.createByteArray());
        }
    }

    @Override
    public void writeToParcel(Parcel out) {
    }
}
