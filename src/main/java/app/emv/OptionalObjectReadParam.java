/*
 * Sends an empty request and, if the reply carries data, reads it into the caller's
 * TransactionData through CommandBase.readObject.
 */
package app.emv;

import android.os.Parcel;

import app.emv2.TransactionData;

public class OptionalObjectReadParam extends EmvTerminal.AbstractDeviceTask {
    public final TransactionData data;

    public OptionalObjectReadParam(EmvTerminal terminal, String name, TransactionData data) {
        terminal.super(name);
        this.data = data;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // With nothing left in the parcel, data is left exactly as passed in.
        if (in.dataAvail() > 0) {
            CommandBase.readObject(in, data);
        }
    }

    @Override
    public void writeToParcel(Parcel out) {
    }
}
