/*
 * Queries the device about the key in one slot. result and info belong to the caller and are
 * handed to the device, so the caller reads any answer from them after execute, along with the
 * returned status.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.BooleanWraper;
import com.landicorp.pinpad.KeyInfo;

public class CheckKey extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final BooleanWraper result;
    public final KeyInfo info;

    public CheckKey(AgentApi agentApi, int keyIndex, BooleanWraper result, KeyInfo info) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.result = result;
        this.info = info;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi)
                .checkKey(agentApi.keyHandle(keyIndex), result, info);
    }

}
