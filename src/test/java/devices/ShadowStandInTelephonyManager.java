// Robolectric's telephony shadow, extended with the logical-channel calls of UICC access, answered
// by the stand-in SIM (devices.WhiteSim) registered for the TelephonyManager's subscription.
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.IccOpenLogicalChannelResponse;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(TelephonyManager.class)
public class ShadowStandInTelephonyManager extends ShadowTelephonyManager {

    /** Puts sim in the phone as subscription subId of slot slotIndex: active, and reachable by its TelephonyManager. */
    public static void insert(Context context, int subId, int slotIndex, WhiteSim sim) {
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The (Context, int) constructor is hidden from the SDK, hence reflection; the instance
        // answers for subId, which sim() looks up.
        TelephonyManager forSim = ReflectionHelpers.callConstructor(TelephonyManager.class,
                ClassParameter.from(Context.class, context), ClassParameter.from(int.class, subId));
        // createForSubscriptionId(subId) now returns forSim.
        shadowOf(phone).setTelephonyManagerForSubscriptionId(subId, forSim);
        WhiteSim.Companion.getBySubscription().put(subId, sim);
        SubscriptionManager subscriptions = context.getSystemService(SubscriptionManager.class);
        // Keeps subscriptions inserted earlier; a null list, given when none is set, counts as
        // empty.
        List<SubscriptionInfo> active = new ArrayList<>(subscriptions.getActiveSubscriptionInfoList() == null
                ? new ArrayList<>() : subscriptions.getActiveSubscriptionInfoList());
        active.add(SubscriptionInfoBuilder.newBuilder().setId(subId).setSimSlotIndex(slotIndex).setIccId(sim.getIccid()).buildSubscriptionInfo());
        shadowOf(subscriptions).setActiveSubscriptionInfoList(active);
    }

    private WhiteSim sim() {
        // Only a manager made for an inserted subId finds a SIM; any other gets null, and the
        // calls below then fail without throwing.
        return WhiteSim.Companion.getBySubscription().get(realTelephonyManager.getSubscriptionId());
    }

    @Implementation
    protected IccOpenLogicalChannelResponse iccOpenLogicalChannel(String aid) {
        WhiteSim sim = sim();
        int channel = sim == null ? -1 : sim.openChannel(aid);
        return new IccOpenLogicalChannelResponse(channel,
                channel < 0 ? IccOpenLogicalChannelResponse.STATUS_NO_SUCH_ELEMENT : IccOpenLogicalChannelResponse.STATUS_NO_ERROR, new byte[]{(byte) 0x90, 0});
    }

    @Implementation
    protected String iccTransmitApduLogicalChannel(int channel, int cla, int ins, int p1, int p2, int p3, String data) {
        WhiteSim sim = sim();
        return sim == null ? null : sim.transmit(channel, ins, p1, p2, p3, data);
    }

    @Implementation
    protected boolean iccCloseLogicalChannel(int channel) {
        WhiteSim sim = sim();
        return sim != null && sim.closeChannel(channel);
    }
}
