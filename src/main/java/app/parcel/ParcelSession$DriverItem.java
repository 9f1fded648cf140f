/*
 * Writes a driver to a parcel as a type code, p_2.d's bytes for its identifying string, and a
 * session-state flag; reads nothing.
 */
package app.parcel;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.p_2;

import emv.apdu.AsyncApduExchange;
import emv.apdu.Card;
import emv.apdu.CardChannel;

public class ParcelSession$DriverItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final AsyncApduExchange driver;
    public ParcelSession$DriverItem(ParcelSession session, String name, AsyncApduExchange driver) {
        session.super(name);
        this.session = session;
        this.driver = driver;
    }
    @Override
    public void readFromParcel(Parcel p) {

    }
    @Override
    public void writeToParcel(Parcel p) {
        int type;
        String name;
        // CardChannel gives type 0 and its name, Card gives type 1 and its UID; any other driver
        // throws before anything is written.
        if (driver instanceof CardChannel) {
            type = 0;
            name = ((CardChannel) driver).getName();
        } else if (driver instanceof Card) {
            type = 1;
            name = ((Card) driver).getUid();
        } else throw new IllegalArgumentException("driver cannot regcognized!");
        p.writeInt(type);
        p.writeByteArray(p_2.d(name));
        // The flag is 0 only when the session state is 11.
        if (ParcelSession.getState(session) != 11) p.writeInt(1);
        else p.writeInt(0);
    }
}
