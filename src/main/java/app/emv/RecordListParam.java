/*
 * Sends a record's count, type and a flag, plus name bytes when present, then reads AppConfig
 * entries from the reply into items.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.AppConfig;
import app.emv2.Record;

import com.landicorp.android.eptapi.utils.p_2;

import java.util.List;

public class RecordListParam extends EmvTerminal.AbstractDeviceTask {
    public final Record record;
    public final int flag;
    public final List items;

    public RecordListParam(EmvTerminal terminal, String name, Record record, int flag, List items) {
        terminal.super(name);
        this.record = record;
        this.flag = flag;
        this.items = items;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // There is no dataAvail check here, unlike OptionalRecordListParam, so fillList runs on an
        // empty reply too.
        CommandBase.fillList(in, AppConfig.class, items);
    }

    @Override
    public void writeToParcel(Parcel out) {
        out.writeInt(record.getCount());
        out.writeInt(record.getType());
        out.writeInt(flag);
        if (record.getName() != null) {
            out.writeByteArray(p_2.d(record.getName()));
        }
    }
}
