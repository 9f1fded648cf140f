/*
 * Writes an int and then a CaPublicKey's binary form to a parcel; reading is a no-op.
 */
package app.parcel;

import android.os.Parcel;

import emv.data.CaPublicKey;

public class ParcelSession$IntBinaryItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final int value;
    public final CaPublicKey key;
    public ParcelSession$IntBinaryItem(ParcelSession session, String name, int value, CaPublicKey key) {
        session.super(name);
        this.session = session;
        this.value = value;
        this.key = key;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeInt(value);
        // A null key is written as a null array, so the receiver still finds two values.
        p.writeByteArray(key == null ? null : key.toBinary());
    }
}
