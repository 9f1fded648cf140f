package euicc.apdu;

/**
 * A high-level representation of an APDU response.
 */
public interface ApduResponse {

    /**
     * Returns the response status word (SW1+SW2).
     */
    int getSw();

    /**
     * Returns whether the response has data.
     */
    boolean hasData();

    /**
     * Returns the response data.
     * Excludes the status bytes.
     */
    byte[] getData();

    /**
     * Returns the status bytes.
     */
    byte[] getStatusBytes();

    /**
     * Returns the full response data.
     */
    byte[] getFullBytes();

}
