/*
 * Plain holder for a PIN entry outcome: success flag, status code and optional payload bytes.
 */
package transaction;

public class PinResult {
    public boolean success;
    public int status;
    public byte[] payload = null;
}
