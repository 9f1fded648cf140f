/*
 * Sends one int and appends the reply's byte array, converted to text by p_2.a, to the caller's
 * StringBuffer.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.p_2;

public class IntHexStringCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final int value;
    public final StringBuffer buffer;

    public IntHexStringCommand(EmvTerminal agentApi, String sessionId, int value, StringBuffer buffer) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.value = value;
        this.buffer = buffer;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeInt(this.value);
    }

    @Override
    public void readReply(Parcel parcel) {
        // The buffer is not cleared, so any earlier text stays ahead of the new result.
        this.buffer.append(p_2.a(parcel.createByteArray()));
    }
}
