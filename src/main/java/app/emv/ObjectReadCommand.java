/*
 * Writes a TerminalConfig as one toBinary byte array and decodes nothing from the reply, so the
 * config object is never updated here.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.TerminalConfig;

public class ObjectReadCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final TerminalConfig config;

    public ObjectReadCommand(EmvTerminal agentApi, String sessionId, TerminalConfig config) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.config = config;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        writeObject(parcel, this.config);
    }

    @Override
    public void readReply(Parcel parcel) {
    }
}
