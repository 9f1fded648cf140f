/*
 * Switches the agent's current KAP into work mode on the device and returns the device's status
 * code.
 */
package app.pinpad.ops;

public class SwitchKapToWorkMode extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;

    public SwitchKapToWorkMode(AgentApi agentApi) {
        agentApi.super();
        this.agentApi = agentApi;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi).switchKapToWorkMode(AgentApi.getKap(agentApi));
    }

}
