/*
 * Carries no arguments of its own and reads nothing from the reply. It only binds a session id and
 * the enclosing EmvTerminal.
 */
package app.emv;

import android.os.Parcel;

public class EmptyCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;

    public EmptyCommand(EmvTerminal agentApi, String sessionId) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
    }

    @Override
    public void writeArgs(Parcel parcel) {
    }

    @Override
    public void readReply(Parcel parcel) {
    }
}
