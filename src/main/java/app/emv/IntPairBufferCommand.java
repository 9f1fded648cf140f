/*
 * Sends two ints and, when available, the buffer's current bytes. The reply's byte array is then
 * passed back into the same BytesBuffer through f.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

public class IntPairBufferCommand extends EmvTerminal.AbstractDeviceTask {
    public final EmvTerminal agentApi;
    public final int first;
    public final int second;
    public final BytesBuffer buffer;

    public IntPairBufferCommand(EmvTerminal agentApi, String sessionId, int first, int second, BytesBuffer buffer) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.first = first;
        this.second = second;
        this.buffer = buffer;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeInt(this.first);
        parcel.writeInt(this.second);
        // The bytes from c() are sent only when both the buffer and c() are non-null; otherwise
        // the request ends after the two ints.
        if (this.buffer != null && buffer.c() != null) {
            parcel.writeByteArray(this.buffer.c());
        }
    }

    @Override
    public void readReply(Parcel parcel) {
        // A null buffer means the reply's byte array is never read.
        if (this.buffer != null) {
            this.buffer.f(parcel.createByteArray());
        }
    }
}
