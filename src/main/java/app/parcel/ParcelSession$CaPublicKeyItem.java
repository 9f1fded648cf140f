/*
 * Writes the binary form of one CaPublicKey into a parcel as a single byte array and reads nothing
 * back.
 */
package app.parcel;

import android.os.Parcel;

import emv.data.CaPublicKey;

public class ParcelSession$CaPublicKeyItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final CaPublicKey key;
    public ParcelSession$CaPublicKeyItem(ParcelSession session, String name, CaPublicKey key) {
        session.super(name);
        this.session = session;
        this.key = key;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        // A null key still occupies the slot as a null array.
        p.writeByteArray(key == null ? null : key.toBinary());
    }
}
