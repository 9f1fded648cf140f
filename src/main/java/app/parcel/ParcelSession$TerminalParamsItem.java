/*
 * Writes a TerminalParams object to a parcel as the single byte array from its toBinary; reading
 * is a no-op.
 */
package app.parcel;

import android.os.Parcel;

import emv.data.TerminalParams;

public class ParcelSession$TerminalParamsItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final TerminalParams params;
    public ParcelSession$TerminalParamsItem(ParcelSession session, String name, TerminalParams params) {
        session.super(name);
        this.session = session;
        this.params = params;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        // All parameters travel in that one length-prefixed array, so the layout is set by
        // toBinary.
        p.writeByteArray(params.toBinary());
    }
}
