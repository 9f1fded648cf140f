/*
 * Computes a MAC with a caller-chosen algorithm, mode and key, feeding data to the controller in
 * pieces of at most 1024 bytes. execute always issues the calls in the order macInit, macLoadData
 * (once or per packet), macGenerate. Every status except the last goes through checkResult.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.MacMode;

import java.util.Arrays;

public class MacChunkedTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final int macAlgorithm;
  public final int macMode;
  public final boolean isFinal;
  public final byte[] keyData;
  public final int keyIndex;
  public final byte[] data;
  public final byte[] mac;

  public MacChunkedTask(
      AgentApi agentApi,
      int macAlgorithm,
      int macMode,
      boolean isFinal,
      byte[] keyData,
      int keyIndex,
      byte[] data,
      byte[] mac) {
    agentApi.super();
    this.agentApi = agentApi;
    this.macAlgorithm = macAlgorithm;
    this.macMode = macMode;
    this.isFinal = isFinal;
    this.keyData = keyData;
    this.keyIndex = keyIndex;
    this.data = data;
    this.mac = mac;
  }

  @Override
  public int execute() {
    // Only the low byte of macAlgorithm and macMode is kept, so 0x103 becomes 0x03. isFinal
    // becomes the last MacMode field.
    MacMode macModeObj =
        new MacMode((byte) (macAlgorithm & 0xFF), (byte) (macMode & 0xFF), (byte) 0x00, isFinal);
    checkResult(
        AgentApi.getPinpadController(agentApi)
            .macInit(
                macModeObj,
                keyData,
                AgentApi.getMacKeyIndex(agentApi),
                agentApi.getKeyHandle(keyIndex)));
    // Data of up to 1024 bytes, an empty array included, goes in one load; larger arrays are split
    // by loadInChunks.
    if (data.length <= 1024) {
      checkResult(AgentApi.getPinpadController(agentApi).macLoadData(data));
    } else {
      loadInChunks(data);
    }
    return AgentApi.getPinpadController(agentApi).macGenerate(mac);
  }

  /**
   * Splits data into consecutive 1024-byte packets plus one shorter tail, and each packet's status
   * goes through checkResult. For example, 2500 bytes gives times 2 with remainder 452, so times
   * becomes 3 and the packets are 1024, 1024 and 452 bytes.
   */
  public void loadInChunks(byte[] data) {
    final int PACKET_SIZE = 1024;
    int times = data.length / PACKET_SIZE;
    int remainCount = data.length % PACKET_SIZE;
    if (remainCount != 0) {
      times++;
    }
    int startIndex = 0;
    for (int index = 0; index < times; ++index) {
      int remaining = data.length - startIndex;
      // Only the last packet can be shorter than PACKET_SIZE, because every earlier step leaves at
      // least 1024 bytes remaining.
      int length = remaining >= PACKET_SIZE ? PACKET_SIZE : remaining;
      int endIndex = startIndex + length;
      byte[] packet = Arrays.copyOfRange(data, startIndex, endIndex);
      startIndex = endIndex;
      checkResult(AgentApi.getPinpadController(agentApi).macLoadData(packet));
    }
  }
}
