/*
 * A named ParcelSession item with no payload; both parcel methods do nothing.
 */
package app.parcel;

import android.os.Parcel;

public class ParcelSession$EmptyItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public ParcelSession$EmptyItem(ParcelSession session, String name) {
        // ParcelItem is an inner class, so this qualified call makes session its enclosing
        // instance.
        session.super(name);
        this.session = session;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {

    }
}
