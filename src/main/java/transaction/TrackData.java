/*
 * Pairs two track byte buffers; track2 has no getter and is read through its public field.
 */
package transaction;

import com.pos.sdk.utils.PosByteArray;

public class TrackData {
    public PosByteArray track1;
    public PosByteArray track2;

    public TrackData(PosByteArray track1, PosByteArray track2) {
        this.track1 = track1;
        this.track2 = track2;
    }

    public PosByteArray getTrack1() {
        return track1;
    }
}
