/*
 * Sends no arguments and stores an int from the reply into the caller's PinFlags.
 */
package app.emv;

import android.os.Parcel;

public class ResultCodeCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final EmvTerminal.PinFlags pinFlags;

    public ResultCodeCommand(EmvTerminal agentApi, String sessionId, EmvTerminal.PinFlags pinFlags) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.pinFlags = pinFlags;
    }

    @Override
    public void writeArgs(Parcel parcel) {
    }

    @Override
    public void readReply(Parcel parcel) {
        // Only the low byte is kept: a reply of 0x101 is stored as 0x01.
        this.pinFlags.setFlags((byte) parcel.readInt());
    }
}
