/*
 * Sends one CaPublicKey2 through the inherited writeObject helper and ignores the reply.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.CaPublicKey2;

public class ObjectWriteParamB extends EmvTerminal.AbstractDeviceTask {
    public final CaPublicKey2 publicKey;

    public ObjectWriteParamB(EmvTerminal terminal, String name, CaPublicKey2 publicKey) {
        terminal.super(name);
        this.publicKey = publicKey;
    }

    @Override
    public void readFromParcel(Parcel in) { }

    @Override
    public void writeToParcel(Parcel out) {
        // publicKey is the whole content of the request.
        writeObject(out, publicKey);
    }
}
