/*
 * Reads and writes card details as string extras on the wrapped Intent, so the data travels with
 * whatever Intent getIntent returns.
 */
package transaction;

import android.content.Intent;

public class CardInfoIntent extends IntentResult{

    public CardInfoIntent(Intent intent) {
        super(intent);
    }

    public void setCardSequence(String cardSequence) {
        intent.putExtra("cardSequenceNumber", cardSequence);
    }

    public String getExpiredDate() {
        return intent.getStringExtra("expiredDate");
    }

    public void setExpiredDate(String expiredDate) {
        intent.putExtra("expiredDate", expiredDate);
    }

    public String getPan() {
        return intent.getStringExtra("PAN");
    }

    public void setMaskedPan(String panMask) {
        intent.putExtra("maskedPAN", panMask);
    }

    /**
     * The card number goes under the upper-case key "PAN", which getPan reads; CardPanIntent uses
     * "pan", so the two wrappers do not read each other's value.
     */
    public void setPan(String cardNumber) {
        intent.putExtra("PAN", cardNumber);
    }

    public void setTrack2(String track2) {
        intent.putExtra("track2", track2);
    }

    public void setTrack2Ex(String track2Ex) {
        intent.putExtra("track2Ex", track2Ex);
    }

}
