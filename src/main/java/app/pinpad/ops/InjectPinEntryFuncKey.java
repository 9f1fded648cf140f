/*
 * Forwards a function-key code to the device's PIN-entry injection call and returns its status
 * code unchanged.
 */
package app.pinpad.ops;

public class InjectPinEntryFuncKey extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int funcKey;

    public InjectPinEntryFuncKey(AgentApi agentApi, int funcKey) {
        agentApi.super();
        this.agentApi = agentApi;
        this.funcKey = funcKey;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi).injectPinEntryFuncKey(funcKey);
    }

}
