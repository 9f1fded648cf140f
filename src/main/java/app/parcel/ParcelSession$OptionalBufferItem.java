/*
 * Writes two ints and, when a buffer is present, the array buffer.c returns; on read, takes one
 * byte array when the parcel has data and passes it to buffer.f.
 */
package app.parcel;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

public class ParcelSession$OptionalBufferItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final BytesBuffer buffer;
    public final int value;
    public final int count;
    public ParcelSession$OptionalBufferItem(ParcelSession session, String name, int value, int count, BytesBuffer buffer) {
        session.super(name);
        this.session = session;
        this.value = value;
        this.count = count;
        this.buffer = buffer;
    }
    @Override
    public void readFromParcel(Parcel p) {
        if (p.dataAvail() > 0) {
            // The array is read even when buffer is null, so the parcel position advances either
            // way.
            byte[] data = p.createByteArray();
            if (buffer != null) buffer.f(data);
        }
    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeInt(value);
        p.writeInt(count);
        if (buffer != null) p.writeByteArray(buffer.c());
    }
}
