package api;

/**
 * Told when a device service asked for cannot be started.
 */
public interface Callback {
    /**
     * message says why the requested service could not be started.
     */
    void onError(String message);
}
