/*
 * Builds a PinpadCfg from two boolean options in constructor order and applies it with
 * setPinpadCfg. Swapping option1 and option2 would set the wrong settings.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.PinpadCfg;

public class SetPinpadCfg extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final boolean option1;
    public final boolean option2;

    public SetPinpadCfg(AgentApi agentApi, boolean option1, boolean option2) {
        agentApi.super();
        this.agentApi = agentApi;
        this.option1 = option1;
        this.option2 = option2;
    }

    @Override
    public int execute() {
        PinpadCfg cfg = new PinpadCfg(option1, option2);
        return AgentApi.getDevice(agentApi).setPinpadCfg(cfg);
    }

}
