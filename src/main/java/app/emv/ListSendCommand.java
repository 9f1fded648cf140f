/*
 * Sends a list as a count followed by each element's toBinary array, and reads nothing back. Every
 * element must be castable to a_2.
 */
package app.emv;

import android.os.Parcel;

import java.util.List;

public class ListSendCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final List list;

    public ListSendCommand(EmvTerminal agentApi, String sessionId, List list) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.list = list;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        writeObjectList(parcel, this.list);
    }

    @Override
    public void readReply(Parcel parcel) {
    }
}
