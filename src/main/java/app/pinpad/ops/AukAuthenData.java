/*
 * Wraps one authentication request as a command object. The constructor captures the arguments,
 * and execute turns the key slot into a handle, forwards everything to the device and returns the
 * device's int status unchanged.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.AUKAuthData;
import com.landicorp.pinpad.AUKAuthDataIn;
import com.landicorp.pinpad.ByteArrayWraper;
import com.landicorp.pinpad.KeyHandle;

public class AukAuthenData extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int keyIndex;
    public final int authType;
    public final AUKAuthData authData;
    public final AUKAuthDataIn authIn;
    public final ByteArrayWraper output;

    public AukAuthenData(AgentApi agentApi, int keyIndex, int authType, AUKAuthData authData, AUKAuthDataIn authIn, ByteArrayWraper output) {
        // PinpadCommand is an inner class of AgentApi, so its constructor has to be called through
        // the enclosing instance, which ties the command to that agent.
        agentApi.super();
        this.agentApi = agentApi;
        this.keyIndex = keyIndex;
        this.authType = authType;
        this.authData = authData;
        this.authIn = authIn;
        this.output = output;
    }

    @Override
    public int execute() {
        KeyHandle keyHandle = AgentApi.getKeyHandle(agentApi, keyIndex);
        return AgentApi.getDevice(agentApi)
                .aukAuthenData(authType, keyHandle, authData, authIn, output);
    }

}
