/*
 * Signs RKL data using a raw key slot index instead of a handle. It forwards the data array, the
 * caller's length wrapper and the extra array to the device and returns the device's status.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.IntWraper;

public class SignRklData extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final byte[] data;
    public final IntWraper length;
    public final byte[] extra;

    public SignRklData(AgentApi agentApi, int keyIndex, byte[] data, IntWraper length, byte[] extra) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.data = data;
        this.length = length;
        this.extra = extra;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi)
                .signJiaLData(keyIndex, data, length, extra);
    }

}
