/*
 * Sends two byte arrays followed by an int, and reads nothing from the reply.
 */
package app.emv;

import android.os.Parcel;

public class TwoBytesIntCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final byte[] bytes1;
    public final byte[] bytes2;
    public final int intValue;

    public TwoBytesIntCommand(EmvTerminal agentApi, String sessionId, byte[] bytes1, byte[] bytes2, int i) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.bytes1 = bytes1;
        this.bytes2 = bytes2;
        this.intValue = i;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeByteArray(this.bytes1);
        parcel.writeByteArray(this.bytes2);
        // The int comes last, after both arrays, so the receiver must read the fields in that
        // order.
        parcel.writeInt(this.intValue);
    }

    @Override
    public void readReply(Parcel parcel) {
    }
}
