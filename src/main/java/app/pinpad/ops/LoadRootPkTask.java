/*
 * Deferred command that hands the given root public key bytes to the controller's root-key loading
 * call and returns its status.
 */
package app.pinpad.ops;

public class LoadRootPkTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;

  public final byte[] pk;

  public LoadRootPkTask(AgentApi agentApi, byte[] pk) {
    agentApi.super();
    this.agentApi = agentApi;
    this.pk = pk;
  }

  @Override
  public int execute() {
    return AgentApi.getPinpadController(agentApi).loadPineLabsRootPK(pk);
  }
}
