/*
 * Deferred command that forwards a key index, an id array and an output wrapper to the
 * controller's loadAndRandomSoftKeyBoard call; the index goes through as a plain int and is not
 * resolved to a KeyHandle.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.ByteArrayWraper;

public class LoadRandomSoftKeyboardTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;

  public final int keyIndex;
  public final int[] ids;
  public final ByteArrayWraper wrapper;

  public LoadRandomSoftKeyboardTask(
      AgentApi agentApi, int keyIndex, int[] ids, ByteArrayWraper wrapper) {
    agentApi.super();
    this.agentApi = agentApi;
    this.keyIndex = keyIndex;
    this.ids = ids;
    this.wrapper = wrapper;
  }

  @Override
  public int execute() {
    return AgentApi.getPinpadController(agentApi).loadAndRandomSoftKeyBoard(keyIndex, ids, wrapper);
  }
}
