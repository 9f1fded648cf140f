/*
 * Loads a plaintext key into a slot after the inherited ensureSession step, and builds the KeyCfg
 * itself. The KAP version decides the usage and mode, and the algorithm comes from the agent.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;

public class LoadPlainTextKey extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final byte[] keyData;

    public LoadPlainTextKey(AgentApi agentApi, int keyIndex, byte[] keyData) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.keyData = keyData;
    }

    @Override
    public int execute() {
        ensureSession(AgentApi.getSession(agentApi));
        KeyHandle keyHandle = agentApi.keyHandle(keyIndex);
        KeyCfg cfg = new KeyCfg();
        // KAP version 1 gets usage 0x01 with mode 'X'. Any other version, such as 2, gets the
        // agent's default usage with mode 'D'.
        if (AgentApi.getKapVersion(agentApi) == 1) {
            cfg.mKeyUsage = 0x01;
            cfg.mModeOfUse = 'X';
        } else {
            cfg.mKeyUsage = AgentApi.defaultKeyUsage();
            cfg.mModeOfUse = 'D';
        }
        cfg.mKeyAlgorithm = AgentApi.getKeyAlgorithm(agentApi);
        cfg.mVersionNumber = 0;
        cfg.mExportability = 'N';
        return AgentApi.getDevice(agentApi)
                .loadPlainTextKey(keyHandle, cfg, keyData);
    }

}
