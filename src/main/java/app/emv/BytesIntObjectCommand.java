/*
 * Sends a byte array followed by an int. If the reply still holds data, it decodes one byte array
 * from the reply into the caller's CaPublicKey2 through fromBinary.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.CaPublicKey2;

public class BytesIntObjectCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final byte[] bytes;
    public final int intValue;
    public final CaPublicKey2 key;

    public BytesIntObjectCommand(EmvTerminal agentApi, String sessionId, byte[] bytes, int intValue, CaPublicKey2 key) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.bytes = bytes;
        this.intValue = intValue;
        this.key = key;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeByteArray(this.bytes);
        parcel.writeInt(this.intValue);
    }

    @Override
    public void readReply(Parcel parcel) {
        // When no data remains, the key keeps whatever contents it already had.
        if (parcel.dataAvail() > 0) {
            readObject(parcel, this.key);
        }
    }
}
