/*
 * Deferred command that passes the caller's PinpadInfo object to the controller's getPinpadInfo
 * and returns the status code.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.PinpadInfo;

public class GetPinpadInfoTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final PinpadInfo info;

  public GetPinpadInfoTask(AgentApi agentApi, PinpadInfo info) {
    agentApi.super();
    this.agentApi = agentApi;
    this.info = info;
  }

  @Override
  public int execute() {
    return AgentApi.getPinpadController(agentApi).getPinpadInfo(info);
  }
}
