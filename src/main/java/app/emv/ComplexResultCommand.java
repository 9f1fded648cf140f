package app.emv;

import android.os.Parcel;

import app.emv2.AppConfig;
import app.emv2.Record;

import com.landicorp.android.eptapi.utils.p_2;

import java.util.List;

/**
 * Sends a Record's count and type, plus its name encoded by p_2.d when present. The reply gives a
 * brand id, stored into the CardBrand, followed by a counted list of AppConfig entries appended to
 * the caller's list.
 */
public class ComplexResultCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final Record record;
    public final EmvTerminal.CardBrand cardBrand;
    public final List list;

    public ComplexResultCommand(EmvTerminal agentApi, String name, Record record, EmvTerminal.CardBrand cardBrand, List list) {
        agentApi.super(name);
        this.agentApi = agentApi;
        this.record = record;
        this.cardBrand = cardBrand;
        this.list = list;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeInt(this.record.getCount());
        parcel.writeInt(this.record.getType());
        // With a null name no array is written, so the request ends after the two ints.
        if (this.record.getName() != null) {
            parcel.writeByteArray(p_2.d(this.record.getName()));
        }
    }

    @Override
    public void readReply(Parcel parcel) {
        // An empty reply leaves both the brand and the list unchanged.
        if (parcel.dataAvail() > 0) {
            this.cardBrand.setBrandId(parcel.readInt());
            fillList(parcel, AppConfig.class, this.list);
        }
    }
}
