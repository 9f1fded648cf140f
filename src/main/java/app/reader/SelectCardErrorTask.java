package app.reader;

import app.util.Logger;

/**
 * When run, reports result 128 with no data, logged as a card-find error.
 */
public class SelectCardErrorTask implements Runnable {
    public final BaseReader reader;

    public SelectCardErrorTask(BaseReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        Logger.warn("selR findCardError");
        reader.notifyResult(
                128,
                null
        );
    }
}
