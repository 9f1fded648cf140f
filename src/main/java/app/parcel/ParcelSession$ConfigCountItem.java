/*
 * Exchanges a single counter int: writing sends ParcelSession's current counter, and reading
 * stores a returned int into the session.
 */
package app.parcel;

import android.os.Parcel;

public class ParcelSession$ConfigCountItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public ParcelSession$ConfigCountItem(ParcelSession session, String name) {
        session.super(name);
        this.session = session;
    }
    @Override
    public void readFromParcel(Parcel p) {
        // An empty parcel leaves the session's counter untouched.
        if (p.dataAvail() > 0) ParcelSession.setCounter(session, p.readInt());
    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeInt(ParcelSession.getCounter());
    }
}
