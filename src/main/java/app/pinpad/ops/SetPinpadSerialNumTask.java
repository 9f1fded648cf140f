/*
 * Deferred command that passes the given serial number bytes to the controller's
 * setPinpadSerialNum and returns its status code.
 */
package app.pinpad.ops;

public class SetPinpadSerialNumTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final byte[] serialNum;
  public SetPinpadSerialNumTask(AgentApi agentApi, byte[] serialNum) {
    agentApi.super();
    this.agentApi = agentApi;
    this.serialNum = serialNum;
  }

  @Override
  public int execute() {
    return AgentApi.getPinpadController(agentApi).setPinpadSerialNum(serialNum);
  }
}
