/*
 * Reads the current key serial number of the DUKPT key in one slot. The slot becomes a handle, and
 * the caller's output wrapper is passed along for the result.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.ByteArrayWraper;

public class GetDukptCurKsn extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final ByteArrayWraper output;

    public GetDukptCurKsn(AgentApi agentApi, int keyIndex, ByteArrayWraper output) {
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.output = output;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi)
                .getDukptCurKsn(agentApi.keyHandle(keyIndex), output);
    }

}
