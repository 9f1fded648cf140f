/*
 * Sends a MerchantInfo serialized through toBinary as a single byte array and reads nothing back.
 * The merchantInfo must be non-null.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.MerchantInfo;

public class ObjectWriteCommand extends EmvTerminal.AbstractDeviceTask {

    public final EmvTerminal agentApi;
    public final MerchantInfo merchantInfo;

    public ObjectWriteCommand(EmvTerminal agentApi, String sessionId, MerchantInfo merchantInfo) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.merchantInfo = merchantInfo;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        writeObject(parcel, this.merchantInfo);
    }

    @Override
    public void readReply(Parcel parcel) {
    }
}
