/*
 * Deferred command that encrypts magnetic-track data under a key chosen by index. execute unpacks
 * the flags int into a mode and a boolean, resolves the KeyHandle through AgentApi, then hands
 * both to the controller along with the track bytes, the caller's output wrapper and the extra
 * bytes.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.IntWraper;
import com.landicorp.pinpad.KeyHandle;

public class EncryptMagTrackDataTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final int flags;
  public final int keyIndex;
  public final byte[] trackData;
  public final IntWraper outWrapper;
  public final byte[] extra;

  public EncryptMagTrackDataTask(
      AgentApi agentApi,
      int flags,
      int keyIndex,
      byte[] trackData,
      IntWraper outWrapper,
      byte[] extra) {
    agentApi.super();
    this.agentApi = agentApi;
    this.flags = flags;
    this.keyIndex = keyIndex;
    this.trackData = trackData;
    this.outWrapper = outWrapper;
    this.extra = extra;
  }

  @Override
  public int execute() {
    int packed = flags;
    // Bits 8-15 hold a flag, bits 0-7 the mode.
    boolean padFlag = ((packed >> 8) & 0xFF) > 0;
    char mode = (char) (packed & 0xFF);
    KeyHandle keyHandle = agentApi.getKeyHandle(keyIndex);
    return AgentApi.getPinpadController(agentApi)
        .encryptMagTrackData(keyHandle, mode, padFlag, trackData, outWrapper, extra);
  }
}
