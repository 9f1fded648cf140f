/*
 * Increases the key serial number of the DUKPT key in one slot by turning the slot into a handle,
 * and returns the device's status.
 */
package app.pinpad.ops;

public class IncreaseDukptKsn extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;

    public IncreaseDukptKsn(AgentApi agentApi, int keyIndex) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi)
                .increaseDukptKsn(agentApi.keyHandle(keyIndex));
    }

}
