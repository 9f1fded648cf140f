/*
 * Requests as many random bytes as the buffer holds, so a 16-byte buffer asks for 16. A null
 * buffer throws NullPointerException.
 */
package app.pinpad.ops;

public class GetRandom extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final byte[] buffer;

    public GetRandom(AgentApi agentApi, byte[] buffer) {
        agentApi.super();
        this.agentApi = agentApi;
        this.buffer = buffer;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi).getRandom(buffer.length, buffer);
    }

}
