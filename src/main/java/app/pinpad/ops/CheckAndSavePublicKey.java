/*
 * Passes a key slot index and two byte arrays straight to the device's public-key check-and-save
 * call. Unlike most commands, it sends the raw index instead of a key handle.
 */
package app.pinpad.ops;

public class CheckAndSavePublicKey extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final byte[] data1;
    public final byte[] data2;

    public CheckAndSavePublicKey(AgentApi agentApi, int keyIndex, byte[] data1, byte[] data2) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.data1 = data1;
        this.data2 = data2;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi)
                .checkandSaveBocomPk(keyIndex, data1, data2);
    }

}
