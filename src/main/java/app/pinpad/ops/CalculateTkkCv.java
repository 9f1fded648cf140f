/*
 * Forwards a check-value calculation for one key slot to the device. mode is the device's first
 * argument, and the three arrays are passed through unchanged.
 */
package app.pinpad.ops;

public class CalculateTkkCv extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final int mode;
    public final byte[] data1;
    public final byte[] data2;
    public final byte[] data3;

    public CalculateTkkCv(AgentApi agentApi, int keyIndex, int mode, byte[] data1, byte[] data2, byte[] data3) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.mode = mode;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
    }

    @Override
    public int execute() {
        // The handle here comes from the static AgentApi.getKeyHandle, not from the
        // agentApi.keyHandle that several other commands use.
        return AgentApi.getDevice(agentApi)
                .calculateTKKCV(mode, AgentApi.getKeyHandle(agentApi, keyIndex), data1, data2, data3);
    }

}
