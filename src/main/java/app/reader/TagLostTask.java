package app.reader;

import app.util.Logger;

/**
 * When run, reports result 209 with no data because the card tag was lost.
 */
public class TagLostTask implements Runnable {
    public final BaseReader reader;

    public TagLostTask(BaseReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        Logger.warn("idcard tag lost");
        reader.notifyResult(
                209,
                null
        );
    }
}
