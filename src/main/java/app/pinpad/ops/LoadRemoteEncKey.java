/*
 * Loads an encrypted remote key after the ensureSession step. It builds a fixed KeyCfg from the
 * agent's default usage, mode 'D', the agent's algorithm and version 0, then passes the remote
 * index, two key handles, that cfg and the RemoteKeyData to the device.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;
import com.landicorp.pinpad.RemoteKeyData;

public class LoadRemoteEncKey extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final int targetIndex;
    public final int remoteIndex;
    public final RemoteKeyData data;

    public LoadRemoteEncKey(AgentApi agentApi, int keyIndex, int targetIndex, int remoteIndex, RemoteKeyData data) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.targetIndex = targetIndex;
        this.remoteIndex = remoteIndex;
        this.data = data;
    }

    @Override
    public int execute() {
        ensureSession(AgentApi.getSession(agentApi));
        // The source handle comes from the static getKeyHandle and the target handle from the
        // instance keyHandle. Both are looked up only after ensureSession has run.
        KeyHandle keyHandle1 = AgentApi.getKeyHandle(agentApi, keyIndex);
        KeyHandle keyHandle2 = agentApi.keyHandle(targetIndex);
        KeyCfg cfg = new KeyCfg();
        cfg.mKeyUsage = AgentApi.defaultKeyUsage();
        cfg.mModeOfUse = 'D';
        cfg.mKeyAlgorithm = AgentApi.getKeyAlgorithm(agentApi);
        cfg.mVersionNumber = 0;
        cfg.mExportability = 'N';
        return AgentApi.getDevice(agentApi)
                .loadRemoteEncKey(remoteIndex, keyHandle1, keyHandle2, cfg, data);
    }

}
