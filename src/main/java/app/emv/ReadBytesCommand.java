/*
 * Sends no arguments; the only result is the reply's byte array, handed to the caller's
 * BytesBuffer through f.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

public class ReadBytesCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final BytesBuffer buffer;

    public ReadBytesCommand(EmvTerminal agentApi, String sessionId, BytesBuffer buffer) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.buffer = buffer;
    }

    @Override
    public void writeArgs(Parcel parcel) {
    }

    @Override
    public void readReply(Parcel parcel) {
        // The caller reads the buffer after execution to get the result.
        this.buffer.f(parcel.createByteArray());
    }
}
