/*
 * Builds a KeyCfg and injects remote key data through the controller. The crypto mode read from
 * AgentApi decides the key usage and mode of use. Algorithm, version 0 and exportability 78 are
 * set the same way in both branches.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;

/** Injects a remote key through the pinpad. */
public class InjectRemoteKeyTask extends AgentApi.PinpadCommand {

  public final AgentApi agentApi;
  public final int keyIndex;
  public final int slotId;
  public final int usageId;
  public final byte[] keyData;
  public final byte[] checkData;

  public InjectRemoteKeyTask(
      AgentApi agentApi,
      int keyIndex,
      int slotId,
      int usageId,
      byte[] keyData,
      byte[] checkData) {
    agentApi.super();
    this.agentApi = agentApi;
    this.keyIndex = keyIndex;
    this.slotId = slotId;
    this.usageId = usageId;
    this.keyData = keyData;
    this.checkData = checkData;
  }

  @Override
  public int execute() {
    KeyHandle keyHandle = agentApi.getKeyHandle(keyIndex);

    KeyCfg keyCfg = new KeyCfg();
    // Crypto mode 1 gives usage 1 with mode 'X'. Every other mode falls back to
    // AgentApi.defaultKeyUsage with 'D'.
    if (AgentApi.getCryptoMode(agentApi) == 1) {
      keyCfg.mKeyUsage = 1;
      keyCfg.mModeOfUse = 'X';
    } else {
      keyCfg.mKeyUsage = AgentApi.defaultKeyUsage();
      keyCfg.mModeOfUse = 'D';
    }
    keyCfg.mKeyAlgorithm = AgentApi.getKeyAlgorithm(agentApi);
    keyCfg.mVersionNumber = 0;
    keyCfg.mExportability = 78;

    // The slot id and usage id are passed as given; only the key index is resolved to a handle.
    return AgentApi.getPinpadController(agentApi)
        .injectBocomRemoteKey(slotId, keyHandle, usageId, keyCfg, keyData, checkData);
  }
}
