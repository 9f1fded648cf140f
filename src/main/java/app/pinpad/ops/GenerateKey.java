/*
 * Asks the device to generate a key from two key slots, a usage code and a KeyCfg supplied by the
 * caller. Both slot indices become handles inside execute, and the device's status code is
 * returned.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.IntWraper;
import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;

public class GenerateKey extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final int targetIndex;
    /**
     * This is the first argument of generateKey, the same position that GenerateKeyByUsage fills
     * with (char) 1.
     */
    public final char keyUsage;
    public final byte[] keyData;
    public final KeyCfg cfg;
    /**
     * outLength and extra are passed through unchanged, whereas GenerateKeyByUsage passes null for
     * both.
     */
    public final IntWraper outLength;
    public final byte[] extra;

    public GenerateKey(AgentApi agentApi, int keyIndex, int targetIndex, char keyUsage, byte[] keyData, KeyCfg cfg, IntWraper outLength, byte[] extra) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.targetIndex = targetIndex;
        this.keyUsage = keyUsage;
        this.keyData = keyData;
        this.cfg = cfg;
        this.outLength = outLength;
        this.extra = extra;
    }

    @Override
    public int execute() {
        KeyHandle keyHandle1 = agentApi.keyHandle(keyIndex);
        KeyHandle keyHandle2 = agentApi.keyHandle(targetIndex);
        return AgentApi.getDevice(agentApi)
                .generateKey(keyUsage, keyHandle1, keyData, cfg, keyHandle2, outLength, extra);
    }

}
