/*
 * Writes two ints and then the byte array buffer.c returns; on read, passes one byte array from
 * the parcel to buffer.f, so one BytesBuffer serves as both input and output.
 */
package app.parcel;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;

public class ParcelSession$IntPairBufferItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final BytesBuffer buffer;
    public final int value;
    public final int count;
    public ParcelSession$IntPairBufferItem(ParcelSession session, String name, int value, int count, BytesBuffer buffer) {
        session.super(name);
        this.session = session;
        this.value = value;
        this.count = count;
        this.buffer = buffer;
    }
    @Override
    public void readFromParcel(Parcel p) {
        // The read skips the array when buffer is null.
        if (buffer != null) buffer.f(p.createByteArray());
    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeInt(value);
        p.writeInt(count);
        p.writeByteArray(buffer.c());
    }
}
