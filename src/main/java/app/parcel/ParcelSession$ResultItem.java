/*
 * Writes the held TransResult into a parcel by calling its own writeToParcel; reading does
 * nothing.
 */
package app.parcel;

import android.os.Parcel;

import emv.data.TransResult;

public class ParcelSession$ResultItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final TransResult result;
    public ParcelSession$ResultItem(ParcelSession session, String name, TransResult result) {
        session.super(name);
        this.session = session;
        this.result = result;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        // The item's wire layout is therefore defined entirely by TransResult.
        result.writeToParcel(p);
    }
}
