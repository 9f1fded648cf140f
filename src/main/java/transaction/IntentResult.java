/*
 * Base wrapper around an Intent; a null argument becomes a new empty Intent, so subclasses can
 * always read and write extras.
 */
package transaction;

import android.content.Intent;

public abstract class IntentResult {
    public Intent intent = null;

    public IntentResult(Intent intent) {
        if (intent == null)
            intent = new Intent();
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
