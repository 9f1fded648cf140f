/*
 * Passes the caller's PinEntryInfo object to the device's query and returns the status code, so
 * the caller reads the object afterwards.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.PinEntryInfo;

public class GetPinEntryInfo extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final PinEntryInfo info;

    public GetPinEntryInfo(AgentApi agentApi, PinEntryInfo info) {
        agentApi.super();
        this.agentApi = agentApi;
        this.info = info;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi).getPinEntryInfo(info);
    }

}
