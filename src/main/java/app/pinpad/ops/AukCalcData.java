/*
 * Packages one calculation request for the device. execute builds a key handle and passes the
 * mode, the three data arrays and the caller's output wrapper to the device, then returns the
 * device's status code as is.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.ByteArrayWraper;
import com.landicorp.pinpad.DesMode;
import com.landicorp.pinpad.KeyHandle;

public class AukCalcData extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final DesMode desMode;
    public final byte[] data1;
    public final byte[] data2;
    public final byte[] data3;
    public final ByteArrayWraper output;

    public AukCalcData(AgentApi agentApi, int keyIndex, DesMode desMode, byte[] data1, byte[] data2, byte[] data3, ByteArrayWraper output) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.desMode = desMode;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.output = output;
    }

    @Override
    public int execute() {
        // The handle is always built for slot 0. keyIndex reaches the device only as the separate
        // first argument.
        KeyHandle keyHandle = AgentApi.getKeyHandle(agentApi, 0);
        return AgentApi.getDevice(agentApi)
                .aukCalcData(keyIndex, keyHandle, desMode, data1, data2, data3, output);
    }

}
