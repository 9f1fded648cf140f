/*
 * Fills a caller-supplied CardResponse from one byte array read out of the parcel; writing adds
 * nothing.
 */
package app.parcel;

import android.os.Parcel;

import emv.data.CardResponse;

public class ParcelSession$CardResponseItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final CardResponse response;
    public ParcelSession$CardResponseItem(ParcelSession session, String name, CardResponse response) {
        session.super(name);
        this.session = session;
        this.response = response;
    }
    @Override
    public void readFromParcel(Parcel p) {
        // The response is updated in place through fromBinary; with a null response the array
        // stays unread.
        if (response != null) response.fromBinary(p.createByteArray());
    }
    @Override
    public void writeToParcel(Parcel p) {

    }
}
