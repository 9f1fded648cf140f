package callback;

/**
 * Told when ServiceManager.forceinit has set up the service again.
 */
public interface InitCallback {
    /**
     * Takes no arguments, so it reports only that setup ran.
     */
    void onInit();
}
