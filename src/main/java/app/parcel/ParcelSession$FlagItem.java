/*
 * Writes flag as int 1 or 0; on read, turns the reply into a boolean and passes it to holder.b.
 */
package app.parcel;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.b_2;

public class ParcelSession$FlagItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final boolean flag;
    public final b_2 holder;
    public ParcelSession$FlagItem(ParcelSession session, String name, boolean flag, b_2 holder) {
        session.super(name);
        this.session = session;
        this.flag = flag;
        this.holder = holder;
    }
    @Override
    public void readFromParcel(Parcel p) {
        if (holder != null) {
            // An empty parcel yields false; otherwise only the int 1 yields true, so 2 or -1 give
            // false.
            if (p.dataAvail() == 0) holder.b(false);
            else holder.b(p.readInt() == 1);
        }
    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeInt(flag ? 1 : 0);
    }
}
