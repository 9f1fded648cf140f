/*
 * Deferred command for manageTUSN. execute builds a GSK key handle and a MacMode with the same
 * values as the one-pass MAC, except that the last flag is true. It passes id, data and info with
 * key index 0xFF and returns the status.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.KapId;
import com.landicorp.pinpad.KeyHandle;
import com.landicorp.pinpad.MacMode;
import com.landicorp.pinpad.TusnInfo;

public class ManageTusnTask extends AgentApi.PinpadCommand {

  public final AgentApi agentApi;
  public final int id;
  public final byte[] data;
  public final TusnInfo info;

  public ManageTusnTask(AgentApi agentApi, int id, byte[] data, TusnInfo info) {
    agentApi.super();
    this.agentApi = agentApi;
    this.id = id;
    this.data = data;
    this.info = info;
  }

  @Override
  public int execute() {
    KeyHandle keyHandle = new KeyHandle(KapId.GSK_ID, 0, 0);
    MacMode macMode = new MacMode((byte) 0, (byte) 3, (byte) 0, true);
    return AgentApi.getPinpadController(agentApi)
        .manageTUSN(id, macMode, (char) 0xFF, keyHandle, data, info);
  }
}
