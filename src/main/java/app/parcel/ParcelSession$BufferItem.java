/*
 * Binds a BytesBuffer to a named ParcelSession item that writes nothing and, on read, takes one
 * byte array from the parcel.
 */
package app.parcel;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

public class ParcelSession$BufferItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final BytesBuffer buffer;
    public ParcelSession$BufferItem(ParcelSession session, String name, BytesBuffer buffer) {
        session.super(name);
        this.session = session;
        this.buffer = buffer;
    }
    @Override
    public void readFromParcel(Parcel p) {
        // A null buffer leaves the array unconsumed in the parcel.
        if (buffer != null) buffer.f(p.createByteArray());
    }
    @Override
    public void writeToParcel(Parcel p) {

    }
}
