/*
 * Loads a key that comes with a signature. execute builds the KeyCfg with a fixed usage of 12,
 * mode 'D', the agent's algorithm and version 0, then passes the handle, cfg, key bytes and
 * signature to the device.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;

public class LoadSignedKey extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final byte[] keyData;
    public final byte[] signature;

    public LoadSignedKey(AgentApi agentApi, int keyIndex, byte[] keyData, byte[] signature) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.keyData = keyData;
        this.signature = signature;
    }

    @Override
    public int execute() {
        KeyHandle keyHandle = agentApi.keyHandle(keyIndex);
        KeyCfg cfg = new KeyCfg();
        cfg.mKeyUsage = (byte) 12;
        cfg.mModeOfUse = 'D';
        cfg.mKeyAlgorithm = AgentApi.getKeyAlgorithm(agentApi);
        cfg.mVersionNumber = 0;
        cfg.mExportability = 78;
        return AgentApi.getDevice(agentApi)
                .loadPineLabsSignedKey(keyHandle, cfg, keyData, signature);
    }

}
