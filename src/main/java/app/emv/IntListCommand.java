package app.emv;

import android.os.Parcel;

import app.emv2.AppConfig;

import java.util.List;

/**
 * Sends an int and appends AppConfig entries to the caller's list without clearing it first.
 */
public class IntListCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final int value;
    public final List list;

    public IntListCommand(EmvTerminal agentApi, String sessionId, int value, List list) {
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
        fillList(parcel, AppConfig.class, this.list);
    }
}
