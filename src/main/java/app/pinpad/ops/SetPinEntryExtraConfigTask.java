/*
 * Deferred command that passes an Android Bundle of extra PIN entry settings to the controller's
 * setPinEntryExtraConfig and returns its status code.
 */
package app.pinpad.ops;

import android.os.Bundle;

public class SetPinEntryExtraConfigTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final Bundle config;

  public SetPinEntryExtraConfigTask(AgentApi agentApi, Bundle extra) {
    agentApi.super();
    config = extra;
    this.agentApi = agentApi;
  }

  @Override
  public int execute() {
    return AgentApi.getPinpadController(agentApi).setPinEntryExtraConfig(config);
  }
}
