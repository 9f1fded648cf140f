/*
 * Sends one int and appends a counted list of CaPublicKey2 entries from the reply to the caller's
 * list.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.CaPublicKey2;

import java.util.List;

public class IntListReadCommand extends EmvTerminal.AbstractDeviceTask {
    public final EmvTerminal agentApi;
    public final int value;
    public final List list;

    public IntListReadCommand(EmvTerminal agentApi, String sessionId, int value, List list) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.value = value;
        this.list = list;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeInt(value);
    }

    @Override
    public void readReply(Parcel parcel) {
        // Entries go after any the list already holds; a count of 0 adds nothing.
        fillList(parcel, CaPublicKey2.class, list);
    }
}
