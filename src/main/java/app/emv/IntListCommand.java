package app.emv;

import android.os.Parcel;

import app.emv2.ListItem;

import java.util.List;

/**
 * Sends an int and appends ListItem entries to the caller's list without clearing it first.
 */
public class IntListCommand extends AgentApi.AbstractDeviceTask {

    public final AgentApi agentApi;
    public final int value;
    public final List list;

    public IntListCommand(AgentApi agentApi, String sessionId, int value, List list) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.value = value;
        this.list = list;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeInt(this.value);
    }

    @Override
    public void readReply(Parcel parcel) {
        fillList(parcel, ListItem.class, this.list);
    }
}
