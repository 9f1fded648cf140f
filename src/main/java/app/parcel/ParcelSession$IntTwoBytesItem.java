/*
 * Writes an int and two byte arrays to a parcel, in that order; reading consumes nothing.
 */
package app.parcel;

import android.os.Parcel;

public class ParcelSession$IntTwoBytesItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final int value;
    public final byte[] first;
    public final byte[] second;
    public ParcelSession$IntTwoBytesItem(ParcelSession session, String name, int value, byte[] first, byte[] second) {
        session.super(name);
        this.session = session;
        this.value = value;
        this.first = first;
        this.second = second;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeInt(value);
        // Each array carries its own length, so the receiver can tell first from second; a null
        // one still takes a slot.
        p.writeByteArray(first);
        p.writeByteArray(second);
    }
}
