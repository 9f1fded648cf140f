/*
 * Writes a status int to a parcel, then, only when it is 1, the session driver's type and
 * identifier, and finally any non-null byte array; reads nothing.
 */
package app.parcel;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.p_2;

import emv.apdu.Card;
import emv.apdu.CardChannel;

public class ParcelSession$DriverStatusItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final int value;
    public final byte[] bytes;
    public ParcelSession$DriverStatusItem(ParcelSession session, String name, int value, byte[] bytes) {
        session.super(name);
        this.session = session;
        this.value = value;
        this.bytes = bytes;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeInt(value);
        if (value == 1) {
            int type;
            String name = "";
            // CardChannel maps to type 0 with its name, Card to type 1 with its UID, and any other
            // driver, including null, to type -1.
            if (ParcelSession.getDriver(session) instanceof CardChannel) {
                type = 0;
                name = ((CardChannel) ParcelSession.getDriver(session)).getName();
            } else if (ParcelSession.getDriver(session) instanceof Card) {
                type = 1;
                name = ((Card) ParcelSession.getDriver(session)).getUid();
            } else type = -1;
            p.writeInt(type);
            p.writeByteArray(p_2.d(name));
        }
        // A null array is omitted entirely, not written as a null marker.
        if (bytes != null) p.writeByteArray(bytes);
    }
}
