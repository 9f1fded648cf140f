/*
 * Converts a record of five ints (status code, sequence, channel, retry count and enabled flag)
 * followed by a TransInfo payload to and from bytes. toBinary and fromBinary use the same field
 * order, statusCode first and enabled last, at 4-byte steps, with the payload after offset 20.
 */
package emv.data;

public class ExchangeRecord implements com.landicorp.android.eptapi.utils.a_2 {
    public int statusCode;
    public int sequence;
    public int channel;
    public int retryCount;
    public int enabled;
    /**
     * Starts as a new TransInfo, so toBinary and fromBinary can call into it without a prior
     * setPayload. Setting it to null would make both throw NullPointerException.
     */
    public TransInfo payload = new TransInfo();

    public ExchangeRecord() {
    }

    public TransInfo getPayload() {
        return payload;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setPayload(TransInfo payload) {
        this.payload = payload;
    }

    /**
     * Stored as 1 or 0, but fromBinary assigns whatever int it reads, without this mapping.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled ? 1 : 0;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public boolean fromBinary(byte[] buffer) {
        // 前20字节为五个int字段, 其后为payload
        this.statusCode = com.landicorp.android.eptapi.utils.c_2.d(com.landicorp.android.eptapi.utils.c_2.t(buffer, 0, 4));
        this.sequence = com.landicorp.android.eptapi.utils.c_2.d(com.landicorp.android.eptapi.utils.c_2.t(buffer, 4, 4));
        this.channel = com.landicorp.android.eptapi.utils.c_2.d(com.landicorp.android.eptapi.utils.c_2.t(buffer, 8, 4));
        this.retryCount = com.landicorp.android.eptapi.utils.c_2.d(com.landicorp.android.eptapi.utils.c_2.t(buffer, 12, 4));
        this.enabled = com.landicorp.android.eptapi.utils.c_2.d(com.landicorp.android.eptapi.utils.c_2.t(buffer, 16, 4));
        // Everything from offset 20 onward goes to the payload, and its result becomes this
        // method's result. The five int fields are already assigned even when the payload returns
        // false.
        return this.payload.fromBinary(com.landicorp.android.eptapi.utils.c_2.t(buffer, 20, -1));
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public byte[] toBinary() {
        // The payload is serialised first, then joined after the five int fields, in the same
        // order fromBinary reads them.
        byte[] payloadBin = this.payload.toBinary();
        return com.landicorp.android.eptapi.utils.c_2.s(com.landicorp.android.eptapi.utils.c_2.m(this.statusCode),
                com.landicorp.android.eptapi.utils.c_2.m(this.sequence), com.landicorp.android.eptapi.utils.c_2.m(this.channel),
                com.landicorp.android.eptapi.utils.c_2.m(this.retryCount), com.landicorp.android.eptapi.utils.c_2.m(this.enabled), payloadBin);
    }
}
