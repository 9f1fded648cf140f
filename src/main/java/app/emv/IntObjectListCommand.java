package app.emv;

import android.os.Parcel;

import app.emv2.ListItem;
import app.emv2.TransactionParams;

import java.util.List;

/**
 * Sends the int and serialized transaction parameters, then appends ListItem entries to the
 * caller's list without clearing it.
 */
public class IntObjectListCommand extends AgentApi.AbstractDeviceTask {

    public final AgentApi agentApi;
    public final int value;
    public final TransactionParams transactionParams;
    public final List list;

    public IntObjectListCommand(AgentApi agentApi, String sessionId, int value, TransactionParams transactionParams, List list) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.value = value;
        this.transactionParams = transactionParams;
        this.list = list;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeInt(this.value);
        writeObject(parcel, this.transactionParams);
    }

    @Override
    public void readReply(Parcel parcel) {
        fillList(parcel, ListItem.class, list);
    }
}
