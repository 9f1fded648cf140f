/*
 * Resets the device with a new PinpadCfg in which the only field set here is mEnableKeyTone =
 * true. Every other field keeps its constructor default.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.PinpadCfg;

public class ResetPinpadWithKeyTone extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;

    public ResetPinpadWithKeyTone(AgentApi agentApi) {
        agentApi.super();
        this.agentApi = agentApi;
    }

    @Override
    public int execute() {
        PinpadCfg cfg = new PinpadCfg();
        cfg.mEnableKeyTone = true;
        return AgentApi.getDevice(agentApi).resetPinpad(cfg);
    }

}
