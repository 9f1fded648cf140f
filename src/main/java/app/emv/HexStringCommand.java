/*
 * Sends no arguments and fills the caller's StringBuffer with the reply's byte array converted to
 * text by p_2.a.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.p_2;

public class HexStringCommand extends EmvTerminal.AbstractDeviceTask {
    public final EmvTerminal agentApi;
    public final StringBuffer buffer;

    public HexStringCommand(EmvTerminal agentApi, String sessionId, StringBuffer buffer) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.buffer = buffer;
    }

    @Override
    public void writeArgs(Parcel parcel) {
    }

    @Override
    public void readReply(Parcel parcel) {
        // Clearing first leaves only this reply's text in the buffer, whereas IntHexStringCommand
        // appends.
        this.buffer.setLength(0);
        this.buffer.append(p_2.a(parcel.createByteArray()));
    }
}
