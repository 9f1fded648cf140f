/*
 * Sends one int as its sole argument and decodes nothing from the reply.
 */
package app.emv;

import android.os.Parcel;

public class IntCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final int value;

    public IntCommand(EmvTerminal agentApi, String sessionId, int value) {
        // Binds the given EmvTerminal as the enclosing instance of the inner superclass.
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.value = value;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeInt(this.value);
    }

    @Override
    public void readReply(Parcel parcel) {
    }
}
