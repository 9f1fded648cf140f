/*
 * Deferred command for the controller's loadEncKeyC6 call. It takes ready-made KeyHandles rather
 * than indices, plus a KeyCfg built by the caller. The index, both handles, the config, the data
 * and the output wrapper pass through unchanged.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.ByteArrayWraper;
import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;

public class LoadEncKeyC6Task extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;

  public final int keyIndex;
  public final KeyHandle keyHandle;
  public final KeyHandle wrapKeyHandle;
  public final KeyCfg cfg;
  public final byte[] data;
  public final ByteArrayWraper wrapper;

  public LoadEncKeyC6Task(
      AgentApi agentApi,
      int keyIndex,
      KeyHandle keyHandle,
      KeyHandle wrapKeyHandle,
      KeyCfg cfg,
      byte[] data,
      ByteArrayWraper wrapper) {
    agentApi.super();
    this.agentApi = agentApi;
    this.keyIndex = keyIndex;
    this.keyHandle = keyHandle;
    this.wrapKeyHandle = wrapKeyHandle;
    this.cfg = cfg;
    this.data = data;
    this.wrapper = wrapper;
  }

  @Override
  public int execute() {
    return AgentApi.getPinpadController(agentApi)
        .loadEncKeyC6(keyIndex, keyHandle, wrapKeyHandle, cfg, data, wrapper);
  }
}
