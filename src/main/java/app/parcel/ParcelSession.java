package app.parcel;

import android.os.Parcel;

import emv.apdu.AsyncApduExchange;

/**
 * One EMV kernel session: the card driver it talks through, its state, and the items that write a
 * request into a parcel and read their part of the reply back (the ParcelSession$*Item classes).
 */
public class ParcelSession {

    /** Data objects (AID, blacklist entries, ...) that travel inside a session's parcels. */
    public interface Item {
    }

    /** Configuration count shared by every session; the kernel may send a new value back. */
    private static int counter;

    private int state;
    private AsyncApduExchange driver;

    /** One named part of a request and of its reply. */
    public abstract class ParcelItem {
        public final String name;

        public ParcelItem(String name) {
            this.name = name;
        }

        public abstract void readFromParcel(Parcel p);

        public abstract void writeToParcel(Parcel p);
    }

    static int getCounter() {
        return counter;
    }

    static void setCounter(ParcelSession session, int value) {
        counter = value;
    }

    static int getState(ParcelSession session) {
        return session.state;
    }

    static AsyncApduExchange getDriver(ParcelSession session) {
        return session.driver;
    }
}
