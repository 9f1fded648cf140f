/*
 * Writes a currency code and an int balance into the wrapped Intent; setCurrencyBalance returns
 * this, so calls can be chained.
 */
package transaction;

import android.content.Intent;

public class BalanceIntent extends IntentResult{

    public BalanceIntent(Intent intent) {
        super(intent);
    }

    public BalanceIntent setCurrencyBalance(String currencyCode, int val) {
        intent.putExtra("currency", currencyCode);
        intent.putExtra("balance", val);
        return this;
    }

}
