/*
 * Reads the mode of the agent's current KAP into the caller's wrapper. Before that, it runs the
 * inherited ensureSession step on the agent's session.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.IntWraper;

public class GetKapMode extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final IntWraper mode;

    public GetKapMode(AgentApi agentApi, IntWraper mode) {
        agentApi.super();
        this.agentApi = agentApi;
        this.mode = mode;
    }

    @Override
    public int execute() {
        ensureSession(AgentApi.getSession(agentApi));
        return AgentApi.getDevice(agentApi).getKapMode(AgentApi.getKap(agentApi), mode);
    }

}
