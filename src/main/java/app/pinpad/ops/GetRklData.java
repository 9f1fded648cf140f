/*
 * Fetches the device's RKL data for a key slot into the caller's output wrapper. It sends the raw
 * slot index, not a key handle.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.ByteArrayWraper;

public class GetRklData extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final ByteArrayWraper output;

    public GetRklData(AgentApi agentApi, int keyIndex, ByteArrayWraper output) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.output = output;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi)
                .getBocomRKLData(keyIndex, output);
    }

}
