/*
 * Writes an int, then a CaKeyId's binary form, to a parcel; reads nothing.
 */
package app.parcel;

import android.os.Parcel;

import emv.data.CaKeyId;

public class ParcelSession$CaKeyIdItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final int value;
    public final CaKeyId keyId;
    public ParcelSession$CaKeyIdItem(ParcelSession session, String name, int value, CaKeyId keyId) {
        session.super(name);
        this.session = session;
        this.value = value;
        this.keyId = keyId;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeInt(value);
        // A null keyId is written as a null array rather than skipped, so the slot count stays
        // fixed.
        p.writeByteArray(keyId == null ? null : keyId.toBinary());
    }
}
