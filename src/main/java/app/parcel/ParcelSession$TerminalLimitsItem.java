/*
 * Writes a TerminalLimits object to a parcel as the one byte array its toBinary returns; reading
 * consumes nothing.
 */
package app.parcel;

import android.os.Parcel;

import emv.data.TerminalLimits;

public class ParcelSession$TerminalLimitsItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final TerminalLimits limits;
    public ParcelSession$TerminalLimitsItem(ParcelSession session, String name, TerminalLimits limits) {
        session.super(name);
        this.session = session;
        this.limits = limits;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        // The receiver sees one length-prefixed array, not individual limit fields.
        p.writeByteArray(limits.toBinary());
    }
}
