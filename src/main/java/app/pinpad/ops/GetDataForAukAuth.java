/*
 * Requests the data for an authentication step, identified by an auth type and an index. The index
 * goes to the device as given, without becoming a key handle, and output is the caller's wrapper.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.ByteArrayWraper;

public class GetDataForAukAuth extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int authType;
    public final int index;
    public final ByteArrayWraper output;

    public GetDataForAukAuth(AgentApi agentApi, int authType, int index, ByteArrayWraper output) {
        agentApi.super();
        this.agentApi = agentApi;
        this.authType = authType;
        this.index = index;
        this.output = output;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi)
                .getDataForAUKAuth(authType, index, output);
    }

}
