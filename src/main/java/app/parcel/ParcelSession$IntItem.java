/*
 * Writes a single int into a parcel; readFromParcel leaves the parcel position unchanged.
 */
package app.parcel;

import android.os.Parcel;

public class ParcelSession$IntItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final int value;
    public ParcelSession$IntItem(ParcelSession session, String name, int value) {
        session.super(name);
        this.session = session;
        this.value = value;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        // The int goes in untagged, so the receiver must know to expect it here.
        p.writeInt(value);
    }
}
