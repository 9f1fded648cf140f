/*
 * Deferred command for the controller's no-key PIN block call; the entry id, panData and
 * PinEntryCfg are the inputs, and the length wrapper and pinBlockOut array are handed over as
 * destinations.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.IntWraper;
import com.landicorp.pinpad.PinEntryCfg;

public class GetPinBlockNoKeyTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final int pinEntryId;
  public final byte[] panData;
  public final PinEntryCfg pinEntryCfg;
  public final IntWraper lengthOut;
  public final byte[] pinBlockOut;

  public GetPinBlockNoKeyTask(
      AgentApi agentApi,
      int pinEntryId,
      byte[] panData,
      PinEntryCfg pinEntryCfg,
      IntWraper lengthOut,
      byte[] pinBlockOut) {
    agentApi.super();
    this.agentApi = agentApi;
    this.pinEntryId = pinEntryId;
    this.panData = panData;
    this.pinEntryCfg = pinEntryCfg;
    this.lengthOut = lengthOut;
    this.pinBlockOut = pinBlockOut;
  }

  @Override
  public int execute() {
    // Arguments are forwarded in constructor order, and the controller's status is returned
    // without a checkResult call.
    return AgentApi.getPinpadController(agentApi)
        .getPinBlockWithNokey(pinEntryId, panData, pinEntryCfg, lengthOut, pinBlockOut);
  }
}
