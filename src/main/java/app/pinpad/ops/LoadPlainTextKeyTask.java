/*
 * Loads a plaintext key with a KeyCfg supplied by the caller. The key-load session status first
 * goes through checkResult and the index is turned into a KeyHandle. The config is used as given,
 * with no fields set here.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;

public class LoadPlainTextKeyTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final int keyIndex;
  public final KeyCfg cfg;
  public final byte[] keyData;

  public LoadPlainTextKeyTask(AgentApi agentApi, int keyIndex, KeyCfg cfg, byte[] keyData) {
    agentApi.super();
    this.agentApi = agentApi;
    this.keyIndex = keyIndex;
    this.cfg = cfg;
    this.keyData = keyData;
  }

  @Override
  public int execute() {
    checkResult(AgentApi.getKeyLoadSession(agentApi));
    KeyHandle keyHandle = agentApi.getKeyHandle(keyIndex);
    return AgentApi.getPinpadController(agentApi).loadPlainTextKey(keyHandle, cfg, keyData);
  }
}
