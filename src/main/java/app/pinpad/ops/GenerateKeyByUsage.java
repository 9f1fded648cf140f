/*
 * Generates a key from a small usage code. execute maps the code to a KeyCfg through a fixed
 * table, fills in the agent's algorithm plus a fixed version and exportability, then calls the
 * device's generateKey with two slot handles and the data.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;

public class GenerateKeyByUsage extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final int targetIndex;
    public final int usage;
    public final byte[] data;

    public GenerateKeyByUsage(AgentApi agentApi, int keyIndex, int targetIndex, int usage, byte[] data) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.targetIndex = targetIndex;
        this.usage = usage;
        this.data = data;
    }

    @Override
    public int execute() {
        KeyHandle keyHandle1 = agentApi.keyHandle(keyIndex);
        KeyHandle keyHandle2 = agentApi.keyHandle(targetIndex);
        KeyCfg cfg = new KeyCfg();
        // Key usage and mode of use depend on the requested key type
        switch (usage) {
            case 1:
                // For usage 1 the usage byte also depends on the agent's config flag: true gives
                // 0x11 and false gives 0x0F. The mode is 'C' either way.
                cfg.mKeyUsage = (byte) (AgentApi.isCfgFlag(agentApi) ? 0x11 : 0x0F);
                cfg.mModeOfUse = 'C';
                break;
            case 2:
                cfg.mKeyUsage = 0x14;
                cfg.mModeOfUse = 'E';
                break;
            case 3:
                cfg.mKeyUsage = 0x20;
                cfg.mModeOfUse = 'E';
                break;
            case 4:
                cfg.mKeyUsage = 0x03;
                cfg.mModeOfUse = 'B';
                break;
            case 5:
                cfg.mKeyUsage = 0x32;
                cfg.mModeOfUse = 'G';
                break;
            case 6:
                cfg.mKeyUsage = 0x21;
                cfg.mModeOfUse = 'S';
                break;
            case 7:
                cfg.mKeyUsage = 0x33;
                cfg.mModeOfUse = 'X';
                break;
        }
        // A code outside 1 to 7 matches no case. mKeyUsage and mModeOfUse then stay as the new
        // KeyCfg left them, and the call still goes ahead.
        cfg.mKeyAlgorithm = AgentApi.getKeyAlgorithm(agentApi);
        cfg.mVersionNumber = 0x0;
        cfg.mExportability = 'N';
        // The first argument is fixed at (char) 1, and both output slots are null, so this command
        // gives the caller no length or extra result.
        return AgentApi.getDevice(agentApi).generateKey((char) 1, keyHandle1, data, cfg, keyHandle2, null, null);
    }

}
