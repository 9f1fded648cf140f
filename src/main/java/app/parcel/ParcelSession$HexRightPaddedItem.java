/*
 * Writes the byte array c_2.k returns for a hex string, and on read passes one byte array from the
 * parcel to the buffer through f.
 */
package app.parcel;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.c_2;

public class ParcelSession$HexRightPaddedItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final String hex;
    public final BytesBuffer buffer;
    public ParcelSession$HexRightPaddedItem(ParcelSession session, String name, String hex, BytesBuffer buffer) {
        session.super(name);
        this.session = session;
        this.hex = hex;
        this.buffer = buffer;
    }
    @Override
    public void readFromParcel(Parcel p) {
        // A null buffer leaves the returned array unconsumed.
        if (buffer != null) buffer.f(p.createByteArray());
    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeByteArray(c_2.k(hex));
    }
}
