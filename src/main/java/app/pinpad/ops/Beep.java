/*
 * Asks the device to beep with the given tone value and returns the device's status code.
 */
package app.pinpad.ops;

public class Beep extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int tone;

    public Beep(AgentApi agentApi, int tone) {
        agentApi.super();
        this.agentApi = agentApi;
        this.tone = tone;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi).pinpadBeep(tone);
    }

}
