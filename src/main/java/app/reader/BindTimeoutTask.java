/*
 * Runnable that logs a missing bind response and reports result code 106 with no data to its
 * reader.
 */
package app.reader;

import app.util.Logger;

public class BindTimeoutTask implements Runnable {
    public final BaseReader reader;

    public BindTimeoutTask(BaseReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        Logger.warn("bindSAMV no response");
        reader.notifyResult(106, null);
    }

}
