package carddata;

/**
 * Card data of one read; created when a card has been opened.
 */
public class CardDataHolder {
    /**
     * Starts as null, so check it before use.
     */
    public byte[] data;
}
