/*
 * Sends one int and passes the reply's byte array to the caller's BytesBuffer through f.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

public class IntBufferCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final int value;
    public final BytesBuffer buffer;

    public IntBufferCommand(EmvTerminal agentApi, String sessionId, int value, BytesBuffer buffer) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.value = value;
        this.buffer = buffer;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeInt(this.value);
    }

    @Override
    public void readReply(Parcel parcel) {
        // The array is read straight away, with no dataAvail check.
        this.buffer.f(parcel.createByteArray());
    }
}
