package app.upgrade;

/**
 * Told how far a firmware upgrade has got, in percent (0 to 100).
 */
public interface UpgradeListener {
    /**
     * Takes whole percents only, so finer progress is truncated before the call.
     */
    void onProgress(int percent);
}
