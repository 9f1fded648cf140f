/*
 * Sends one int value and reads nothing back beyond what the superclass handles.
 */
package app.emv;

import android.os.Parcel;

public class IntSendCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final int value;

    public IntSendCommand(EmvTerminal agentApi, String sessionId, int value) {
        // Makes the given EmvTerminal the enclosing instance of the inner superclass.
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
