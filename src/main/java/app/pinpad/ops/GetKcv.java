/*
 * Fetches the key check value for one slot by turning the slot into a handle and passing the
 * caller's byte array to the device.
 */
package app.pinpad.ops;

public class GetKcv extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final byte[] data;

    public GetKcv(AgentApi agentApi, int keyIndex, byte[] data) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.data = data;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi)
                .getKcv(agentApi.keyHandle(keyIndex), data);
    }

}
