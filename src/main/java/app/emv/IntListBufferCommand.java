package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

import app.emv2.ListItem;

import java.util.List;

/**
 * The list is read first and the buffer array second, so that order must match the reply. A null
 * buffer leaves the trailing array unread.
 */
public class IntListBufferCommand extends AgentApi.AbstractDeviceTask {

    public final AgentApi agentApi;
    public final int value;
    public final List list;
    public final BytesBuffer buffer;

    public IntListBufferCommand(AgentApi agentApi, String sessionId, int value, List list, BytesBuffer buffer) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.value = value;
        this.list = list;
        this.buffer = buffer;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeInt(this.value);
    }

    @Override
    public void readReply(Parcel parcel) {
        fillList(parcel, ListItem.class, list);
        if (this.buffer != null) {
            this.buffer.f(parcel.createByteArray());
        }
    }
}
