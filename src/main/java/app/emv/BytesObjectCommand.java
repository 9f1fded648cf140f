/*
 * Sends a byte array and decodes the reply's byte array into the caller's RecordItem, which the
 * caller inspects after execution.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.RecordItem;

public class BytesObjectCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final byte[] bytes;
    public final RecordItem recordItem;

    public BytesObjectCommand(EmvTerminal agentApi, String sessionId, byte[] bytes, RecordItem recordItem) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.bytes = bytes;
        this.recordItem = recordItem;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeByteArray(this.bytes);
    }

    @Override
    public void readReply(Parcel parcel) {
        // Unlike the key-reading commands, this decodes without checking dataAvail first.
        readObject(parcel, this.recordItem);
    }
}
