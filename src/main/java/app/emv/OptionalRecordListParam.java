/*
 * Sends a record's count and type plus a flag, with name bytes when present, and reads RecordItem
 * entries from a non-empty reply into the caller's items list.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.Record;
import app.emv2.RecordItem;

import com.landicorp.android.eptapi.utils.p_2;

import java.util.List;

public class OptionalRecordListParam extends EmvTerminal.AbstractDeviceTask {
    public final Record record;
    public final int flag;
    public final List items;

    public OptionalRecordListParam(EmvTerminal terminal, String name, Record record, int flag,
            List items) {
        terminal.super(name);
        this.record = record;
        this.flag = flag;
        this.items = items;
    }

    @Override
    public void readFromParcel(Parcel in) {
        if (in.dataAvail() > 0) {
            CommandBase.fillList(in, RecordItem.class, items);
        }
    }

    @Override
    public void writeToParcel(Parcel out) {
        out.writeInt(record.getCount());
        out.writeInt(record.getType());
        out.writeInt(flag);
        // With a null name only three ints are written, 12 bytes; otherwise the p_2.d result for
        // the name follows as a byte array.
        if (record.getName() != null) {
            out.writeByteArray(p_2.d(record.getName()));
        }
    }
}
