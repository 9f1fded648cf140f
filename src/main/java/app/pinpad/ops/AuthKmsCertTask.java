/*
 * Packages a certificate-authentication request for the pinpad as a deferred command; execute
 * passes the stored id and the info and out objects to the controller and returns its status code.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KMS_AuthInfo;
import com.landicorp.pinpad.KMS_AuthOut;

public class AuthKmsCertTask extends AgentApi.PinpadCommand {
  public final AgentApi agentApi;
  public final int id;
  public final KMS_AuthInfo info;
  public final KMS_AuthOut out;

  public AuthKmsCertTask(AgentApi agentApi, int id, KMS_AuthInfo info, KMS_AuthOut out) {
    // The qualified super call binds the inner PinpadCommand superclass to this AgentApi as its
    // enclosing instance, which Java requires here.
    agentApi.super();
    this.agentApi = agentApi;
    this.id = id;
    this.info = info;
    this.out = out;
  }

  @Override
  public int execute() {
    return AgentApi.getPinpadController(agentApi).authKMSCrt(id, info, out);
  }
}
