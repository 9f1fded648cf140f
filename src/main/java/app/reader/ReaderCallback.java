/*
 * Receives progress values, connection state codes and elapsed time in seconds.
 */
package app.reader;

public interface ReaderCallback {
    void onProgress(int progress);
    void onStateChanged(int state);
    void onElapsed(long seconds);
}
