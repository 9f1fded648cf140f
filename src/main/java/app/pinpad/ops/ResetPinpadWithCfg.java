/*
 * Resets the device with a PinpadCfg supplied by the caller and returns the device's status code.
 * ResetPinpadWithKeyTone builds its own cfg instead.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.PinpadCfg;

public class ResetPinpadWithCfg extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final PinpadCfg cfg;

    public ResetPinpadWithCfg(AgentApi agentApi, PinpadCfg cfg) {
        agentApi.super();
        this.agentApi = agentApi;
        this.cfg = cfg;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi).resetPinpad(cfg);
    }

}
