/*
 * Writes a string to a parcel as the byte array p_2.d returns for it, and reads nothing back.
 */
package app.parcel;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.p_2;

public class ParcelSession$GbkStringItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final String text;
    public ParcelSession$GbkStringItem(ParcelSession session, String name, String text) {
        session.super(name);
        this.session = session;
        this.text = text;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        // The text travels as a length-prefixed byte array, not as a Parcel string.
        p.writeByteArray(p_2.d(text));
    }
}
