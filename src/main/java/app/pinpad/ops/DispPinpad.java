/*
 * Shows a text string on a given line of the device's display by forwarding both values, and
 * returns the device's status code.
 */
package app.pinpad.ops;

public class DispPinpad extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int line;
    public final String text;

    public DispPinpad(AgentApi agentApi, int line, String text) {
        agentApi.super();
        this.agentApi = agentApi;
        this.line = line;
        this.text = text;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi)
                .dispPinpad(line, text);
    }

}
