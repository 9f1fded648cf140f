/*
 * Loads a remote key in the RKIS v2 form. The slot becomes a handle, the remote index and key
 * bytes go to the device unchanged, and the device's status is returned.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KeyHandle;

public class LoadRkisV2RemoteKey extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final int remoteIndex;
    public final byte[] remoteKey;

    public LoadRkisV2RemoteKey(AgentApi agentApi, int keyIndex, int remoteIndex, byte[] remoteKey) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.remoteIndex = remoteIndex;
        this.remoteKey = remoteKey;
    }

    @Override
    public int execute() {
        KeyHandle keyHandle = agentApi.keyHandle(keyIndex);
        return AgentApi.getDevice(agentApi)
                .loadRKISv2RemoteKey(remoteIndex, keyHandle, remoteKey);
    }

}
