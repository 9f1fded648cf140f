/*
 * Deferred command that runs the controller's RSA generation for the given id; the three
 * ByteArrayWraper holders pass straight through, and execute returns the call's status unchanged.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.ByteArrayWraper;

public class GenerateRsaKeyTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;

  public final int id;

  public final ByteArrayWraper out1;
  public final ByteArrayWraper out2;
  public final ByteArrayWraper out3;

  public GenerateRsaKeyTask(
      AgentApi agentApi,
      int id,
      ByteArrayWraper out1,
      ByteArrayWraper out2,
      ByteArrayWraper out3) {
    agentApi.super();
    this.agentApi = agentApi;
    this.id = id;
    this.out1 = out1;
    this.out2 = out2;
    this.out3 = out3;
  }

  @Override
  public int execute() {
    return AgentApi.getPinpadController(agentApi).generatePineLabsRsa(id, out1, out2, out3);
  }
}
