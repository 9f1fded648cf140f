package sunrise.jiebaopos;

/**
 * Receives the result text of a JBPOSCardReader card operation ("-1" on failure).
 */
public interface IJBPOSCallback {
    void callback(String result);
}
