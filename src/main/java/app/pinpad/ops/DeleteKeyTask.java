/*
 * Deferred command that deletes one key; the owning AgentApi turns the int index into a KeyHandle
 * when execute runs, not at construction.
 */
package app.pinpad.ops;

public class DeleteKeyTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final int keyIndex;

  public DeleteKeyTask(AgentApi agentApi, int keyIndex) {
    agentApi.super();
    this.agentApi = agentApi;
    this.keyIndex = keyIndex;
  }

  @Override
  public int execute() {
    return AgentApi.getPinpadController(agentApi).deleteKey(agentApi.getKeyHandle(keyIndex));
  }
}
