/*
 * Writes a ReaderConfig to a parcel as the single byte array its toBinary returns; reading
 * consumes nothing.
 */
package app.parcel;

import android.os.Parcel;

import emv.data.ReaderConfig;

public class ParcelSession$ReaderConfigItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final ReaderConfig config;
    public ParcelSession$ReaderConfigItem(ParcelSession session, String name, ReaderConfig config) {
        session.super(name);
        this.session = session;
        this.config = config;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        // The whole config travels as one length-prefixed array, not as separate fields.
        p.writeByteArray(config.toBinary());
    }
}
