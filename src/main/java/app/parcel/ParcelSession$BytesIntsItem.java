/*
 * Writes an int type, a byte array and two more ints into a parcel, in that fixed order, and reads
 * nothing back.
 */
package app.parcel;

import android.os.Parcel;

public class ParcelSession$BytesIntsItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final int type;
    public final byte[] data;
    public final int first;
    public final int second;
    public ParcelSession$BytesIntsItem(ParcelSession session, String name, int type, byte[] data, int first, int second) {
        session.super(name);
        this.session = session;
        this.type = type;
        this.data = data;
        this.first = first;
        this.second = second;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        // The receiving side must read these four values in exactly this order, since a Parcel
        // carries no field names.
        p.writeInt(type);
        p.writeByteArray(data);
        p.writeInt(first);
        p.writeInt(second);
    }
}
