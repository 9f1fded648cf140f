/*
 * Sends two ints, first then second, and reads nothing from the reply.
 */
package app.emv;

import android.os.Parcel;

public class IntPairCommand extends EmvTerminal.AbstractDeviceTask {
    public final EmvTerminal agentApi;
    public final int first;
    public final int second;

    public IntPairCommand(EmvTerminal agentApi, String sessionId, int first, int second) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        // The order matters: the receiver reads the ints back in the sequence they were written.
        parcel.writeInt(this.first);
        parcel.writeInt(this.second);
    }

    @Override
    public void readReply(Parcel parcel) {
    }
}
