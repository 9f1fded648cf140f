/*
 * Sends a key-check request that involves two key slots. Each slot index becomes a handle when
 * execute runs, and the device's status code is returned.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KeyHandle;

public class AuthEncKeyKcv extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final int targetIndex;
    public final byte keyUsage;
    public final byte[] data1;
    public final byte[] data2;

    public AuthEncKeyKcv(AgentApi agentApi, int keyIndex, int targetIndex, byte keyUsage, byte[] data1, byte[] data2) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.targetIndex = targetIndex;
        this.keyUsage = keyUsage;
        this.data1 = data1;
        this.data2 = data2;
    }

    @Override
    public int execute() {
        // keyHandle1 comes from keyIndex and keyHandle2 from targetIndex, and they are passed to
        // the device in that order. Swapping them would address the wrong slots.
        KeyHandle keyHandle1 = agentApi.keyHandle(keyIndex);
        KeyHandle keyHandle2 = agentApi.keyHandle(targetIndex);
        return AgentApi.getDevice(agentApi)
                .authEncKeyKcv(keyHandle1, keyHandle2, keyUsage, data1, data2);
    }

}
