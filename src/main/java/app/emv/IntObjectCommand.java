/*
 * Sends one int and, when the reply still has data, decodes one byte array into the caller's
 * CaPublicKey2.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.CaPublicKey2;

public class IntObjectCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final int value;
    public final CaPublicKey2 key;

    public IntObjectCommand(EmvTerminal agentApi, String sessionId, int value, CaPublicKey2 key) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.value = value;
        this.key = key;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeInt(this.value);
    }

    @Override
    public void readReply(Parcel parcel) {
        // An empty reply leaves the key exactly as the caller passed it.
        if (parcel.dataAvail() > 0) {
            readObject(parcel, this.key);
        }
    }
}
