/*
 * Variant of the check-value request that adds a kcvType selector. The device's first argument is
 * fixed at 0, and the slot becomes a handle inside execute.
 */
package app.pinpad.ops;

public class GetKcvNew extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final int kcvType;
    public final byte[] data;

    public GetKcvNew(AgentApi agentApi, int keyIndex, int kcvType, byte[] data) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.kcvType = kcvType;
        this.data = data;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi)
                .getKcvNew(0, agentApi.keyHandle(keyIndex), kcvType, data);
    }

}
