/*
 * Deferred command that lists existing key ids of one type. execute reads the key system and
 * crypto mode from AgentApi when it runs, not when it is built. It passes them with keyType,
 * maxCount, the caller's ids array and the count wrapper.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.IntWraper;

public class GetExistentKeyIdsTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final byte keyType;
  public final int maxCount;

  public final int[] ids;
  public final IntWraper count;

  public GetExistentKeyIdsTask(
      AgentApi agentApi, byte keyType, int maxCount, int[] ids, IntWraper count) {
    agentApi.super();
    this.agentApi = agentApi;
    this.keyType = keyType;
    this.maxCount = maxCount;
    this.ids = ids;
    this.count = count;
  }

  @Override
  public int execute() {
    return AgentApi.getPinpadController(agentApi)
        .getExistentKeyIdsInKeySystem(
            AgentApi.getKeySystem(agentApi),
            AgentApi.getCryptoMode(agentApi),
            keyType,
            maxCount,
            ids,
            count);
  }
}
