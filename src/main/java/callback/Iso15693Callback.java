package callback;

import com.pos.sdk.utils.PosByteArray;

/**
 * Reply to a command sent to an ISO 15693 card.
 */
public interface Iso15693Callback {
    void onResult(PosByteArray data);

    /**
     * A failure carries no data and no reason.
     */
    void onFailure();
}
