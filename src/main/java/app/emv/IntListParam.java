/*
 * Sends an int and a TransactionParams object, then reads AppConfig entries from the reply into
 * the caller's items list.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.AppConfig;
import app.emv2.TransactionParams;

import java.util.List;

public class IntListParam extends EmvTerminal.AbstractDeviceTask {
    public final int value;
    public final TransactionParams params;
    public final List items;

    public IntListParam(EmvTerminal terminal, String name, int value, TransactionParams params,
            List items) {
        terminal.super(name);
        this.value = value;
        this.params = params;
        this.items = items;
    }

    /**
     * Reply entries are read as AppConfig and filled into the caller's list by
     * CommandBase.fillList.
     */
    @Override
    public void readFromParcel(Parcel in) {
        // There is no dataAvail check here, unlike ClassListReadParam, so CommandBase.fillList
        // runs even on an empty reply.
        CommandBase.fillList(in, AppConfig.class, items);
    }

    @Override
    public void writeToParcel(Parcel out) {
        out.writeInt(value);
        // writeObject is the inherited helper, and value must come before params in the parcel.
        writeObject(out, params);
    }
}
