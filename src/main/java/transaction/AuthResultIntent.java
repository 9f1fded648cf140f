/*
 * Read-only view over an authorization result Intent, returning the authCode, icData and respCode
 * string extras, each null when absent.
 */
package transaction;

import android.content.Intent;

public class AuthResultIntent extends IntentResult{

    public AuthResultIntent(Intent intent) {
        super(intent);
    }

    public String getAuthCode() {
        return intent.getStringExtra("authCode");
    }

    public String getIcData() {
        return intent.getStringExtra("icData");
    }

    public String getRespCode() {
        return intent.getStringExtra("respCode");
    }
}
