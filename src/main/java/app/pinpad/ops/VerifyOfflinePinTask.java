/*
 * Verifies an offline PIN for an IC card. The constructor stores the parts of a PinVerifyCfg, and
 * execute assembles a fresh config from them when it runs. It passes that config to
 * verifyOfflinePin with the card slot and the caller's result object.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.OfflinePinVerifyResult;
import com.landicorp.pinpad.PinVerifyCfg;

public class VerifyOfflinePinTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;

  public final int icCardToken;
  public final byte fmtOfPin;
  public final byte verifyCmdFmt;

  public final byte[] random;
  public final PinVerifyCfg.PinEncPublicKey pinKey;
  public final int cardSlot;
  public final OfflinePinVerifyResult result;

  public VerifyOfflinePinTask(
      AgentApi agentApi,
      int icCardToken,
      byte fmtOfPin,
      byte verifyCmdFmt,
      byte[] random,
      PinVerifyCfg.PinEncPublicKey pinKey,
      int cardSlot,
      OfflinePinVerifyResult result) {
    agentApi.super();
    this.agentApi = agentApi;
    this.icCardToken = icCardToken;
    this.fmtOfPin = fmtOfPin;
    this.verifyCmdFmt = verifyCmdFmt;
    this.random = random;
    this.pinKey = pinKey;
    this.cardSlot = cardSlot;
    this.result = result;
  }

  @Override
  public int execute() {
    // A new config is built on each execute, but the random array and pinKey are the caller's own
    // references, assigned without copying.
    PinVerifyCfg config = new PinVerifyCfg();
    config.mIcCardToken = icCardToken;
    config.mFmtOfPin = fmtOfPin;
    config.mVerifyCmdFmt = verifyCmdFmt;
    config.mRandom = random;
    config.mPinKey = pinKey;
    // cardSlot is a separate argument and is not stored in the config; the controller's status is
    // returned unchanged.
    return AgentApi.getPinpadController(agentApi).verifyOfflinePin(cardSlot, config, result);
  }
}
