/*
 * Sends a CaPublicKey serialized through toBinary as one byte array and ignores the reply payload.
 * The key must be non-null.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.CaPublicKey;

public class ObjectCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final CaPublicKey key;

    public ObjectCommand(EmvTerminal agentApi, String sessionId, CaPublicKey key) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.key = key;
    }

    @Override
    public void readReply(Parcel parcel) {
    }

    @Override
    public void writeArgs(Parcel parcel) {
        writeObject(parcel, this.key);
    }
}
