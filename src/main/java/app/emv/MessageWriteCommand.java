/*
 * Sends a TerminalConfig2 serialized through toBinary as one byte array and reads nothing from the
 * reply. The config must be non-null.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.TerminalConfig2;

public class MessageWriteCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final TerminalConfig2 config;

    public MessageWriteCommand(EmvTerminal agentApi, String sessionId, TerminalConfig2 config) {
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
