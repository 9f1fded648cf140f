/*
 * Deferred command for a KapId access check: execute forwards slot, access mode, flags and the
 * KapId to checkKapAccess in that order, and returns its int status unchanged.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KapId;

public class CheckKapAccessTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final int slot;
  public final int accessMode;
  public final int accessFlags;
  public final KapId kapId;

  public CheckKapAccessTask(
      AgentApi agentApi, int slot, int accessMode, int accessFlags, KapId kapId) {
    agentApi.super();
    this.agentApi = agentApi;
    this.slot = slot;
    this.accessMode = accessMode;
    this.accessFlags = accessFlags;
    this.kapId = kapId;
  }

  @Override
  public int execute() {
    return AgentApi.getPinpadController(agentApi)
        .checkKapAccess(slot, accessMode, accessFlags, kapId);
  }
}
