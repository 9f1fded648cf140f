/*
 * Base for intents that carry track data: a string array of tracks and a boolean presence array,
 * both set through setters that return this.
 */
package transaction;

import android.content.Intent;

public abstract class TrackIntent extends IntentResult{


    public TrackIntent(Intent intent) {
        super(intent);
    }

    public TrackIntent setTracks(String[] values) {
        intent.putExtra("tracks", values);
        return this;
    }

    public TrackIntent setHasTrack(boolean[] values) {
        intent.putExtra("hasTrack", values);
        return this;
    }
}
