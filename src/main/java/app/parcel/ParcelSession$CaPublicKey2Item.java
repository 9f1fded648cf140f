/*
 * Writes a CaPublicKey2's binary form to a parcel, followed by whatever the attached BlockParcel
 * writes for itself; nothing is read back.
 */
package app.parcel;

import android.os.Parcel;

import emv.data.BlockParcel;
import emv.data.CaPublicKey2;

public class ParcelSession$CaPublicKey2Item extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final CaPublicKey2 key;
    public final BlockParcel block;
    public ParcelSession$CaPublicKey2Item(ParcelSession session, String name, CaPublicKey2 key, BlockParcel block) {
        session.super(name);
        this.session = session;
        this.key = key;
        this.block = block;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeByteArray(key == null ? null : key.toBinary());
        // Unlike the key, a null block contributes nothing at all, so no placeholder follows the
        // key array.
        if (block != null) block.writeToParcel(p);
    }
}
