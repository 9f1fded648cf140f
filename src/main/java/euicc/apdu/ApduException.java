package euicc.apdu;

/**
 * Thrown when an APDU response cannot be parsed.
 */
public class ApduException extends Exception {

    /**
     * The exception holds only a message, so a fixed serial version is enough.
     */
    private static final long serialVersionUID = 1L;

    public ApduException(String msg) {
        super(msg);
    }

}
