/*
 * Asks the device which KAP ids exist in a group. The ids array and the count wrapper are the
 * caller's own objects and are forwarded unchanged, and the device's status code is returned.
 */
package app.pinpad.ops;

import com.landicorp.pinpad.IntWraper;
import com.landicorp.pinpad.KapId;

public class GetExistentKapIds extends AgentApi.PinpadCommand {
    public final AgentApi agentApi;
    public final int kapGroup;
    public final KapId[] ids;
    public final IntWraper count;

    public GetExistentKapIds(AgentApi agentApi, int kapGroup, KapId[] ids, IntWraper count) {
        agentApi.super();
        this.agentApi = agentApi;
        this.kapGroup = kapGroup;
        this.ids = ids;
        this.count = count;
    }

    @Override
    public int execute() {
        return AgentApi.getDevice(agentApi)
                .getExistentKapIds(kapGroup, ids, count);
    }

}
