/*
 * Replaces a StringBuilder's contents with the string p_2.a makes from one byte array read from
 * the parcel; writing adds nothing.
 */
package app.parcel;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.p_2;

public class ParcelSession$GbkBuilderItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final StringBuilder builder;
    public ParcelSession$GbkBuilderItem(ParcelSession session, String name, StringBuilder builder) {
        session.super(name);
        this.session = session;
        this.builder = builder;
    }
    @Override
    public void readFromParcel(Parcel p) {
        if (builder != null) {
            byte[] bytes = p.createByteArray();
            // Clearing first means the builder ends up holding only the reply, never old text plus
            // new.
            builder.setLength(0);
            builder.append(p_2.a(bytes));
        }
    }
    @Override
    public void writeToParcel(Parcel p) {

    }
}
