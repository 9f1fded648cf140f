/*
 * Stores card number, expiry, masked number, service code and hex track strings as extras on the
 * wrapped Intent, and inherits the chaining track setters from TrackIntent.
 */
package transaction;

import android.content.Intent;

public class CardPanIntent extends TrackIntent{

    public CardPanIntent(Intent intent) {
        super(intent);
    }

    public void setExpiredDate(String time) {
        this.intent.putExtra("expiredDate", time);
    }

    public String getExpiredDate() {
        return this.intent.getStringExtra("expiredDate");
    }

    public void setMaskedPan(String value) {
        this.intent.putExtra("maskedPAN", value);
    }

    /**
     * Reads the lower-case "pan" key written by setPan and returns null if it was never set.
     */
    public String getPan() {
        return this.intent.getStringExtra("pan");
    }

    public void setPan(String value) {
        this.intent.putExtra("pan", value);
    }

    public void setServiceCode(String value) {
        this.intent.putExtra("serviceCode", value);
    }

    public void setTrack2Hex(String value) {
        this.intent.putExtra("track2WithHexString", value);
    }

    public void setTrack3Hex(String value) {
        this.intent.putExtra("track3WithHexString", value);
    }

}
