/*
 * Signs data with the key in one slot, with signMode as the first device argument. signLength and
 * signature belong to the caller and are passed through, so the caller reads them after execute.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.IntWraper;
import com.landicorp.pinpad.KeyHandle;

public class SignData extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final int signMode;
    public final byte[] data;
    public final IntWraper signLength;
    public final byte[] signature;

    public SignData(AgentApi agentApi, int keyIndex, int signMode, byte[] data, IntWraper signLength, byte[] signature) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.signMode = signMode;
        this.data = data;
        this.signLength = signLength;
        this.signature = signature;
    }

    @Override
    public int execute() {
        // The handle is looked up each time execute runs, so the same command object can be run
        // again against the same slot.
        KeyHandle keyHandle = agentApi.keyHandle(keyIndex);
        return AgentApi.getDevice(agentApi)
                .signData(signMode, keyHandle, data, signLength, signature);
    }

}
