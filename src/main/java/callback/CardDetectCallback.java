package callback;

/**
 * Result of a card search started on CardReaderBridge.
 */
public interface CardDetectCallback {
    void onSuccess(int cardType);

    /**
     * Reports a failed search with a code and text; no card type is given.
     */
    void onError(int code, String message);
}
