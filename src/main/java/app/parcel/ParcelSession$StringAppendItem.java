/*
 * Appends one string read from the parcel to a caller-supplied StringBuilder; writing adds
 * nothing.
 */
package app.parcel;

import android.os.Parcel;

public class ParcelSession$StringAppendItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final StringBuilder builder;
    public ParcelSession$StringAppendItem(ParcelSession session, String name, StringBuilder builder) {
        session.super(name);
        this.session = session;
        this.builder = builder;
    }
    @Override
    public void readFromParcel(Parcel p) {
        // Existing builder contents are kept, not cleared, so repeated reads accumulate text.
        builder.append(p.readString());
    }
    @Override
    public void writeToParcel(Parcel p) {

    }
}
