/*
 * Deferred command that starts the controller's remote key loading procedure for the given id with
 * the supplied KMS_ReqInfo, and returns the status code unchanged.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KMS_ReqInfo;

public class InitRemoteKeyLoadTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final int id;
  public final KMS_ReqInfo info;

  public InitRemoteKeyLoadTask(AgentApi agentApi, int id, KMS_ReqInfo info) {
    agentApi.super();
    this.agentApi = agentApi;
    this.id = id;
    this.info = info;
  }

  @Override
  public int execute() {
    return AgentApi.getPinpadController(agentApi).initRemoteKeyLoadProc(id, info);
  }
}
