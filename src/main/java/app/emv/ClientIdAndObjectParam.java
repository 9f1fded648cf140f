/*
 * Sends a fixed client tag as a byte array, then the transaction parameters through
 * params.writeTo, and reads nothing back.
 */
package app.emv;

import android.os.Parcel;

import app.emv.EmvTerminal.CardTransactionParams;

public class ClientIdAndObjectParam extends EmvTerminal.AbstractDeviceTask {
    public final CardTransactionParams params;

    public ClientIdAndObjectParam(EmvTerminal terminal, String name, CardTransactionParams params) {
        terminal.super(name);
        this.params = params;
    }

    @Override
    public void readFromParcel(Parcel in) {

    }

    @Override
    public void writeToParcel(Parcel out) {
        // getBytes uses the platform default charset, and the tag goes before params, so
        // reordering changes the request layout.
        out.writeByteArray("QPBOC_SERV_CLIENT".getBytes());
        params.writeTo(out);
    }
}
