/*
 * Runs a DES-style calculation on the device with the key in the given slot. The slot becomes a
 * handle when execute runs, not when the command is built.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.DesMode;
import com.landicorp.pinpad.IntWraper;

public class CalculateDes extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final DesMode desMode;
    public final byte[] data1;
    public final byte[] data2;
    /**
     * This wrapper is passed to the device next to data3. The caller holds the same reference, so
     * any value the device sets in it is visible after execute.
     */
    public final IntWraper length;
    public final byte[] data3;

    public CalculateDes(AgentApi agentApi, int keyIndex, DesMode desMode, byte[] data1, byte[] data2, IntWraper length, byte[] data3) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.desMode = desMode;
        this.data1 = data1;
        this.data2 = data2;
        this.length = length;
        this.data3 = data3;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi)
                .calculateDes(agentApi.keyHandle(keyIndex), desMode, data1, data2, length, data3);
    }

}
