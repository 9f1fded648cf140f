/*
 * Sends a byte array and then a string encoded to bytes by c_2.k. The reply's byte array is passed
 * to the caller's BytesBuffer through f.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.c_2;

public class BytesStringReadCommand extends EmvTerminal.AbstractDeviceTask {
    public final EmvTerminal agentApi;
    public final byte[] bytes;
    public final String text;
    public final BytesBuffer buffer;

    public BytesStringReadCommand(EmvTerminal agentApi, String sessionId, byte[] bytes, String text, BytesBuffer buffer) {
        agentApi.super(sessionId);
        this.agentApi = agentApi;
        this.bytes = bytes;
        this.text = text;
        this.buffer = buffer;
    }

    @Override
    public void writeArgs(Parcel parcel) {
        parcel.writeByteArray(this.bytes);
        // The text is written second, so the two arrays must be read back in this order.
        parcel.writeByteArray(c_2.k(this.text));
    }

    @Override
    public void readReply(Parcel parcel) {
        this.buffer.f(parcel.createByteArray());
    }
}
