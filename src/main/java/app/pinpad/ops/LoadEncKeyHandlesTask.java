/*
 * Loads an encrypted key with a KeyCfg supplied by the caller. execute maps both indices to
 * handles through AgentApi. It forwards usageType unchanged as the third loadEncKey argument.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;

public class LoadEncKeyHandlesTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;

  public final int keyIndex;
  public final int wrapKeyIndex;
  public final int usageType;
  public final KeyCfg cfg;
  public final byte[] data;

  public LoadEncKeyHandlesTask(
      AgentApi agentApi,
      int keyIndex,
      int wrapKeyIndex,
      int usageType,
      KeyCfg cfg,
      byte[] data) {
    agentApi.super();
    this.agentApi = agentApi;
    this.keyIndex = keyIndex;
    this.wrapKeyIndex = wrapKeyIndex;
    this.usageType = usageType;
    this.cfg = cfg;
    this.data = data;
  }

  @Override
  public int execute() {
    // The key-load session status goes through checkResult before either handle is resolved or any
    // key data is sent.
    checkResult(AgentApi.getKeyLoadSession(agentApi));
    KeyHandle keyHandle = agentApi.getKeyHandle(keyIndex);
    KeyHandle wrapKeyHandle = agentApi.getKeyHandle(wrapKeyIndex);
    return AgentApi.getPinpadController(agentApi)
        .loadEncKey(keyHandle, wrapKeyHandle, usageType, cfg, data);
  }
}
