/*
 * Sends a single byte array as the whole argument list and ignores the reply payload.
 */
package app.emv;

import android.os.Parcel;

public class BytesOnlyCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final byte[] bytes;

    public BytesOnlyCommand(EmvTerminal agentApi, String sessionId, byte[] bytes) {
        // Binds the passed EmvTerminal as the enclosing instance of the inner superclass.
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
