/*
 * Computes a MAC in one pass. execute initialises the controller's MAC with a fixed mode, key
 * index 0xFF and a GSK key handle. It loads all data at once and then generates into the caller's
 * mac array. The init and load statuses go through checkResult; only the generate status is
 * returned.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KapId;
import com.landicorp.pinpad.KeyHandle;
import com.landicorp.pinpad.MacMode;

public class MacCalcTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final byte[] key;
  public final byte[] data;
  public final byte[] mac;

  public MacCalcTask(AgentApi agentApi, byte[] key, byte[] data, byte[] mac) {
    agentApi.super();
    this.agentApi = agentApi;
    this.key = key;
    this.data = data;
    this.mac = mac;
  }

  @Override
  public int execute() {
    KeyHandle keyHandle = new KeyHandle(KapId.GSK_ID, 0, 0);
    MacMode macMode = new MacMode((byte) 0x00, (byte) 0x03, (byte) 0x00, false);
    checkResult(
        AgentApi.getPinpadController(agentApi).macInit(macMode, key, (char) 0xFF, keyHandle));
    checkResult(AgentApi.getPinpadController(agentApi).macLoadData(data));
    return AgentApi.getPinpadController(agentApi).macGenerate(mac);
  }
}
