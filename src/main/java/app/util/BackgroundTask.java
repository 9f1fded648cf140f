package app.util;

import android.os.AsyncTask;

/**
 * Appends a log line to the read log off the calling thread.
 */
public class BackgroundTask extends AsyncTask<String, Void, Void> {
    public final FileUtils owner;

    public BackgroundTask(FileUtils owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(String... messages) {
        // Messages are appended in the order given to execute, all on one worker thread.
        for (String message : messages) FileUtils.appendLog(message);
        return null;
    }
}
