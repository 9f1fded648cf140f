/*
 * Writes an int followed by a byte array into a parcel and reads nothing back.
 */
package app.parcel;

import android.os.Parcel;

public class ParcelSession$IntBytesItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final int value;
    public final byte[] bytes;
    public ParcelSession$IntBytesItem(ParcelSession session, String name, int value, byte[] bytes) {
        session.super(name);
        this.session = session;
        this.value = value;
        this.bytes = bytes;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeInt(value);
        // A null bytes array is still written, as Parcel's null marker, keeping the layout fixed.
        p.writeByteArray(bytes);
    }
}
