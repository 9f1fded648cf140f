/*
 * Loads an encrypted key wrapped by another stored key, deriving the KeyCfg from usageType instead
 * of taking one from the caller. execute checks the key-load session status, resolves both indices
 * to handles and fills the common config fields. A switch then picks the usage and mode of use.
 * The third loadEncKey argument comes from AgentApi.getKeySlotId; usageType only shapes the
 * config.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KeyCfg;
import com.landicorp.pinpad.KeyHandle;

public class LoadEncKeyTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;

  public final int keyIndex;
  public final int wrapKeyIndex;
  public final int usageType;
  public final byte[] data;

  public LoadEncKeyTask(
      AgentApi agentApi, int keyIndex, int wrapKeyIndex, int usageType, byte[] data) {
    agentApi.super();
    this.agentApi = agentApi;
    this.keyIndex = keyIndex;
    this.wrapKeyIndex = wrapKeyIndex;
    this.usageType = usageType;
    this.data = data;
  }

  @Override
  public int execute() {
    checkResult(AgentApi.getKeyLoadSession(agentApi));
    KeyHandle keyHandle = agentApi.getKeyHandle(keyIndex);
    KeyHandle wrapKeyHandle = agentApi.getKeyHandle(wrapKeyIndex);
    KeyCfg config = new KeyCfg();
    config.mKeyAlgorithm = AgentApi.getKeyAlgorithm(agentApi);
    config.mVersionNumber = 0;
    // Exportability 78 applies to every case except case 8, which replaces it with 69.
    config.mExportability = 78;
    // Case 0 depends on the crypto mode and case 1 on isLegacyUsage; cases 2 to 8 are fixed pairs.
    // Any other value matches no case and leaves mKeyUsage and mModeOfUse as the new KeyCfg had
    // them.
    switch (usageType) {
      case 0:
        // Same rule as for remote injection: crypto mode 1 gives usage 1 with 'X', and any other
        // mode gives the default usage with 'D'.
        if (AgentApi.getCryptoMode(agentApi) == 1) {
          config.mKeyUsage = 1;
          config.mModeOfUse = 'X';
        } else {
          config.mKeyUsage = AgentApi.defaultKeyUsage();
          config.mModeOfUse = 'D';
        }
        break;
      case 4:
        config.mKeyUsage = 3;
        config.mModeOfUse = 'B';
        break;
      case 3:
        config.mKeyUsage = (byte) (0x20);
        config.mModeOfUse = 'E';
        break;
      case 2:
        config.mKeyUsage = (byte) (0x14);
        config.mModeOfUse = 'E';
        break;
      case 1:
        // With isLegacyUsage true the usage is 0x11, otherwise 0x0F; the mode is 'C' either way.
        config.mKeyUsage = AgentApi.isLegacyUsage(agentApi) ? (byte) 0x11 : (byte) 0x0F;
        config.mModeOfUse = 'C';
        break;
      case 5:
        config.mKeyUsage = (byte) (0x32);
        config.mModeOfUse = 'G';
        break;
      case 6:
        config.mKeyUsage = (byte) 0x21;
        config.mModeOfUse = 'S';
        break;
      case 7:
        config.mKeyUsage = (byte) (0x33);
        config.mModeOfUse = 'X';
        break;
      case 8:
        config.mKeyUsage = (byte) (0x34);
        config.mModeOfUse = 'E';
        config.mExportability = 69;
        break;
    }
    return AgentApi.getPinpadController(agentApi)
        .loadEncKey(keyHandle, wrapKeyHandle, AgentApi.getKeySlotId(agentApi), config, data);
  }
}
