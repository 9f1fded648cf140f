package exceptions;

/**
 * A card or device operation failed: the service could not be reached, the client is not logged in
 * or lacks the permission.
 */
public class CardOperationException extends Exception {

    /**
     * Without a message, getMessage returns null.
     */
    public CardOperationException() {
        super();
    }

    public CardOperationException(String message) {
        super(message);
    }
}
