/*
 * Injects a remote key into the device. keyIndex becomes a handle, while remoteIndex, keyType, the
 * caller's KeyCfg and the key data are passed through unchanged.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;

public class InjectRemoteKey extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final int remoteIndex;
    public final int keyType;
    public final KeyCfg cfg;
    public final byte[] data;

    public InjectRemoteKey(AgentApi agentApi, int keyIndex, int remoteIndex, int keyType, KeyCfg cfg, byte[] data) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.remoteIndex = remoteIndex;
        this.keyType = keyType;
        this.cfg = cfg;
        this.data = data;
    }

    @Override
    public int execute() {
        // Unlike LoadRemoteEncKey, this command takes its KeyCfg from the caller instead of
        // building one.
        KeyHandle keyHandle = agentApi.keyHandle(keyIndex);
        return AgentApi.getDevice(agentApi)
                .injectJiaLRemoteKey(remoteIndex, keyHandle, keyType, cfg, data);
    }

}
