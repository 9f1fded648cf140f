/*
 * The request carries the int followed by the parameters as one toBinary byte array. The reply is
 * a count followed by that many AppConfig arrays, each decoded into a fresh instance.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.AppConfig;
import app.emv2.TransactionParams;

import java.util.List;

/**
 * Sends the int and serialized transaction parameters, then appends AppConfig entries to the
 * caller's list without clearing it.
 */
public class IntObjectListCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final int value;
    public final TransactionParams transactionParams;
    public final List list;

    public IntObjectListCommand(EmvTerminal agentApi, String sessionId, int value, TransactionParams transactionParams, List list) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.value = value;
        this.transactionParams = transactionParams;
        this.list = list;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeInt(this.value);
        // transactionParams must be non-null, because writeObject calls toBinary on it.
        writeObject(parcel, this.transactionParams);
    }

    @Override
    public void readReply(Parcel parcel) {
        // A count of 2 adds two new AppConfig objects, and a count of 0 adds none.
        fillList(parcel, AppConfig.class, list);
    }
}
