/*
 * Deferred command that passes the id, both byte arrays and the KMS_SigOut holder unchanged to the
 * controller's checkCIDandSignData call, then returns that call's status without checking it.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KMS_SigOut;

public class CheckCidSignDataTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final int id;
  public final byte[] data1;
  public final byte[] data2;
  public final KMS_SigOut out;

  public CheckCidSignDataTask(
      AgentApi agentApi, int id, byte[] data1, byte[] data2, KMS_SigOut out) {
    agentApi.super();
    this.agentApi = agentApi;
    this.id = id;
    this.data1 = data1;
    this.data2 = data2;
    this.out = out;
  }

  @Override
  public int execute() {
    return AgentApi.getPinpadController(agentApi).checkCIDandSignData(id, data1, data2, out);
  }
}
