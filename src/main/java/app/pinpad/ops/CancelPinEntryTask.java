/*
 * Deferred command that cancels a pending PIN entry by id and returns the controller's status
 * code.
 */
package app.pinpad.ops;

public class CancelPinEntryTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final int entryId;

  public CancelPinEntryTask(AgentApi agentApi, int entryId) {
    agentApi.super();
    this.agentApi = agentApi;
    this.entryId = entryId;
  }

  @Override
  public int execute() {
    // The char cast keeps only the low 16 bits, so an entryId of 0x10001 is sent as 1.
    return AgentApi.getPinpadController(agentApi).cancelPinEntry((char) entryId);
  }
}
