package emv;

/**
 * Types the EMV data records share.
 */
public interface EmvHandler {

    /**
     * A record that lists its fields in wire order.
     */
    interface DataItem {
        /**
         * Order matters, because the record is laid out field by field in this sequence.
         */
        String[] getDeclaredMemberNames();
    }
}
