/*
 * Loads a DUKPT initial key from the agent's current KAP into a slot. The slot index is sent raw,
 * and unlike GetKapMode no ensureSession step runs first.
 */
package app.pinpad.ops;

public class LoadDukptInitialKeyFromKap extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final byte[] data;

    public LoadDukptInitialKeyFromKap(AgentApi agentApi, int keyIndex, byte[] data) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.data = data;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi)
                .loadDukptInitialKeyFromKap(AgentApi.getKap(agentApi), keyIndex, data);
    }

}
