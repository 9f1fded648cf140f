/*
 * Loads an encrypted key into tkSlot, using system key handle 0 from AgentApi alongside the handle
 * resolved from keyIndex. The KeyCfg is fixed at the default usage with mode 'D', the current
 * algorithm, version 0 and exportability 78, whatever the crypto mode.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;

public class LoadTkEncKeyTask extends AgentApi.PinpadCommand {

  public final AgentApi agentApi;
  public final int keyIndex;
  public final int tkSlot;
  public final byte[] tkData;
  public final byte[] checkData;

  public LoadTkEncKeyTask(
      AgentApi agentApi, int keyIndex, int tkSlot, byte[] tkData, byte[] checkData) {
    agentApi.super();
    this.agentApi = agentApi;
    this.keyIndex = keyIndex;
    this.tkSlot = tkSlot;
    this.tkData = tkData;
    this.checkData = checkData;
  }

  @Override
  public int execute() {
    // The key-load session status passes through checkResult before either handle is looked up.
    checkResult(AgentApi.getKeyLoadSession(agentApi));

    KeyHandle ksnSystemKeyHandle = AgentApi.getSystemKeyHandle(agentApi, 0);
    KeyHandle keyHandle = agentApi.getKeyHandle(keyIndex);
    KeyCfg cfg = new KeyCfg();
    cfg.mKeyUsage = AgentApi.defaultKeyUsage();
    cfg.mModeOfUse = 'D';
    cfg.mKeyAlgorithm = AgentApi.getKeyAlgorithm(agentApi);
    cfg.mVersionNumber = 0;
    cfg.mExportability = 78;

    return AgentApi.getPinpadController(agentApi)
        .loadTkEncKey(tkSlot, ksnSystemKeyHandle, keyHandle, cfg, tkData, checkData);
  }
}
