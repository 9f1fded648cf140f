/*
 * Writes one byte array to a parcel and, on read, hands the parcel to CommandBase.fillList with
 * EcTransLog as the element class and the held list as target.
 */
package app.parcel;

import android.os.Parcel;

import app.emv.CommandBase;

import emv.data.EcTransLog;

import java.util.List;

public class ParcelSession$EcTransLogListItem extends ParcelSession.ParcelItem {
    public final ParcelSession session;
    public final byte[] bytes;
    public final List list;
    public ParcelSession$EcTransLogListItem(ParcelSession session, String name, byte[] bytes, List list) {
        session.super(name);
        this.session = session;
        this.bytes = bytes;
        this.list = list;
    }
    @Override
    public void readFromParcel(Parcel p) {
        // With a null list the parcel is left unread.
        if (list != null) CommandBase.fillList(p, EcTransLog.class, list);
    }
    @Override
    public void writeToParcel(Parcel p) {
        p.writeByteArray(bytes);
    }
}
