package callback;

import com.pos.sdk.utils.PosByteArray;

/**
 * Reply to an APDU sent through CardReaderBridge: the response data and its status word (null
 * when the card type gives none), or a failure.
 */
public interface ApduCallback {
    /**
     * sw may be null, so read the status word only after a null check.
     */
    void onResult(PosByteArray data, byte[] sw);

    /**
     * A failure carries no data and no reason.
     */
    void onFailure();
}
