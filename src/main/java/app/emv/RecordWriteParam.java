/*
 * Sends a record as count, type and, when it has a name, the p_2.d result for that name; no reply
 * is read.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.p_2;

import app.emv2.Record;

public class RecordWriteParam extends EmvTerminal.AbstractDeviceTask {
    public final Record record;

    public RecordWriteParam(EmvTerminal terminal, String name, Record record) {
        terminal.super(name);
        this.record = record;
    }

    @Override
    public void readFromParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel out) {
        out.writeInt(record.getCount());
        out.writeInt(record.getType());
        // A null name ends the request after the two ints, at 8 bytes.
        if (record.getName() != null) {
            out.writeByteArray(p_2.d(record.getName()));
        }
    }
}
