/*
 * Sends a boolean as 1 or 0, followed by an int, then stores an int read from the reply into the
 * caller's ScriptFlags.
 */
package app.emv;

import android.os.Parcel;

public class FlagIntCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final boolean flag;
    public final int value;
    public final EmvTerminal.ScriptFlags scriptFlags;

    public FlagIntCommand(EmvTerminal agentApi, String sessionId, boolean flag, int value, EmvTerminal.ScriptFlags scriptFlags) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.flag = flag;
        this.value = value;
        this.scriptFlags = scriptFlags;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeInt(this.flag ? 1 : 0);
        parcel.writeInt(this.value);
    }

    @Override
    public void readReply(Parcel parcel) {
        // The cast keeps only the low eight bits: a reply of 0x1A5 is stored as the byte 0xA5.
        this.scriptFlags.setFlags((byte) parcel.readInt());
    }
}
