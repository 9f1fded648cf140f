/*
 * Writes two byte arrays into a parcel: the given bytes as they are, then the int values narrowed
 * to one byte each; reading consumes nothing.
 */
package app.parcel;

import android.os.Parcel;

public class ParcelSession$ByteArrayIntsItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final byte[] bytes;
    public final int[] values;
    public ParcelSession$ByteArrayIntsItem(ParcelSession session, String name, byte[] bytes, int[] values) {
        session.super(name);
        this.session = session;
        this.bytes = bytes;
        this.values = values;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeByteArray(bytes);
        if (values != null) {
            byte[] bytes = new byte[values.length];
            for (int i = 0; i < values.length; i++) {
                // The cast keeps only the low 8 bits, so 300 becomes 44 and 255 becomes -1.
                bytes[i] = (byte) values[i];
            }
            p.writeByteArray(bytes);
        } else {
            // A null values array still takes the second slot, as Parcel's null marker.
            p.writeByteArray(null);
        }
    }
}
