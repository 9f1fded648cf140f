/*
 * Sends no arguments and passes the reply's byte array to the caller's BytesBuffer through f.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

public class ReadBufferCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final BytesBuffer buffer;

    public ReadBufferCommand(EmvTerminal agentApi, String sessionId, BytesBuffer bytesBuffer) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.buffer = bytesBuffer;
    }

    @Override
    public void writeArgs(Parcel parcel) {
    }

    @Override
    public void readReply(Parcel parcel) {
        // Reads without a dataAvail check, so this runs even on an empty reply.
        this.buffer.f(parcel.createByteArray());
    }
}
