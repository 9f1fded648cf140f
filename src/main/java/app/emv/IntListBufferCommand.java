/*
 * Sends one int. It reads a counted list of AppConfig entries into the caller's list, then an
 * optional trailing byte array for the BytesBuffer.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

import app.emv2.AppConfig;

import java.util.List;

public class IntListBufferCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final int value;
    public final List list;
    public final BytesBuffer buffer;

    public IntListBufferCommand(EmvTerminal agentApi, String sessionId, int value, List list, BytesBuffer buffer) {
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
        // The list is read before the trailing array because the reply carries the count and
        // entries first.
        fillList(parcel, AppConfig.class, list);
        // With a null buffer, the trailing array is left unread.
        if (this.buffer != null) {
            this.buffer.f(parcel.createByteArray());
        }
    }
}
