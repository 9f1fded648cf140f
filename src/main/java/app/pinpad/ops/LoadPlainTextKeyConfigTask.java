/*
 * Loads a plaintext key whose KeyCfg comes from usageType through the same mapping used for
 * encrypted loads. execute passes the key-load session status to checkResult and resolves the
 * index to a handle. It then fills algorithm, version 0 and exportability 78 and applies the
 * usage-specific pair before calling loadPlainTextKey.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;

public class LoadPlainTextKeyConfigTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;

  public final int keyIndex;
  public final int usageType;
  public final byte[] keyData;

  public LoadPlainTextKeyConfigTask(AgentApi agentApi, int keyIndex, int usageType, byte[] keyData) {
    agentApi.super();
    this.agentApi = agentApi;
    this.keyIndex = keyIndex;
    this.usageType = usageType;
    this.keyData = keyData;
  }

  @Override
  public int execute() {
    checkResult(AgentApi.getKeyLoadSession(agentApi));
    KeyHandle keyHandle = agentApi.getKeyHandle(keyIndex);
    KeyCfg cfg = new KeyCfg();
    cfg.mKeyAlgorithm = AgentApi.getKeyAlgorithm(agentApi);
    cfg.mVersionNumber = 0;
    cfg.mExportability = 78;
    // Values outside 0 to 8 match no case. The common fields are already set, but usage and mode
    // of use stay at the new KeyCfg's initial values.
    switch (usageType) {
      case 0:
        if (AgentApi.getCryptoMode(agentApi) == 1) {
          cfg.mKeyUsage = 1;
          cfg.mModeOfUse = 'X';
        } else {
          cfg.mKeyUsage = AgentApi.defaultKeyUsage();
          cfg.mModeOfUse = 'D';
        }
        break;
      case 4:
        cfg.mKeyUsage = 3;
        cfg.mModeOfUse = 'B';
        break;
      case 3:
        cfg.mKeyUsage = (byte) (0x20);
        cfg.mModeOfUse = 'E';
        break;
      case 2:
        cfg.mKeyUsage = (byte) (0x14);
        cfg.mModeOfUse = 'E';
        break;
      case 1:
        // For example, isLegacyUsage true yields usage 0x11 and false yields 0x0F, both with mode
        // 'C'.
        cfg.mKeyUsage = AgentApi.isLegacyUsage(agentApi) ? (byte) 0x11 : (byte) 0x0F;
        cfg.mModeOfUse = 'C';
        break;
      case 5:
        cfg.mKeyUsage = (byte) (0x32);
        cfg.mModeOfUse = 'G';
        break;
      case 6:
        cfg.mKeyUsage = (byte) 0x21;
        cfg.mModeOfUse = 'S';
        break;
      case 7:
        cfg.mKeyUsage = (byte) (0x33);
        cfg.mModeOfUse = 'X';
        break;
      case 8:
        cfg.mKeyUsage = (byte) (0x34);
        cfg.mModeOfUse = 'E';
        // Case 8 is the only branch that replaces the exportability 78 set above.
        cfg.mExportability = 69;
        break;
    }
    return AgentApi.getPinpadController(agentApi).loadPlainTextKey(keyHandle, cfg, keyData);
  }
}
