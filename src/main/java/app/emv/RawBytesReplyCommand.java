/*
 * Sends one raw byte array as the argument and, despite its name, reads nothing from the reply.
 */
package app.emv;

import android.os.Parcel;

public class RawBytesReplyCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final byte[] bytes;

    public RawBytesReplyCommand(EmvTerminal agentApi, String sessionId, byte[] bytes) {
        // Binds the given EmvTerminal as the enclosing instance of the inner superclass.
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
