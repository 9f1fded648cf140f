/*
 * Writes an int, a CaPublicKey2's binary form and then whatever the BlockParcel writes for itself;
 * reading is a no-op.
 */
package app.parcel;

import android.os.Parcel;

import emv.data.BlockParcel;
import emv.data.CaPublicKey2;

public class ParcelSession$KeyBlockItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final int value;
    public final CaPublicKey2 key;
    public final BlockParcel block;
    public ParcelSession$KeyBlockItem(ParcelSession session, String name, int value, CaPublicKey2 key, BlockParcel block) {
        session.super(name);
        this.session = session;
        this.value = value;
        this.key = key;
        this.block = block;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeInt(value);
        // A null key still leaves a null array slot, but a null block below writes nothing, so the
        // parcel's length varies with block.
        p.writeByteArray(key == null ? null : key.toBinary());
        if (block != null) block.writeToParcel(p);
    }
}
