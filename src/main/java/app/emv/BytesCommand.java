/*
 * Sends one byte array as its only argument and reads nothing back from the reply.
 */
package app.emv;

import android.os.Parcel;

public class BytesCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final byte[] bytes;

    public BytesCommand(EmvTerminal agentApi, String sessionId, byte[] bytes) {
        // The qualified super call makes the given EmvTerminal the enclosing instance of the inner
        // AbstractDeviceTask superclass.
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.bytes = bytes;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeByteArray(this.bytes);
    }

    @Override
    public void readReply(Parcel parcel) {
    }
}
