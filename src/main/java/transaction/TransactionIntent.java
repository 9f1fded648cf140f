/*
 * Reads a transaction request's parameters from the wrapped Intent's extras, using a fixed default
 * for each missing one.
 */
package transaction;

import android.content.Intent;

import logging.Logger;

public class TransactionIntent extends IntentResult{

    public TransactionIntent(Intent intent) {
        super(intent);
    }

    /**
     * The amount may be stored as an int or a long. The int lookup yields 0 when the extra is
     * absent or has another type, and that 0 triggers the long lookup. A stored int 0 also reaches
     * the long lookup, which then returns 0 as well.
     */
    public long getAmount() {
        try {
            long amount = intent.getIntExtra("amount", 0);
            if (amount == 0)
                amount = intent.getLongExtra("amount", 0);

            return amount;
        }
        catch (Exception e) {
            return intent.getLongExtra("amount", 0);
        }
    }

    public int getTimeout() {
        return intent.getIntExtra("timeout", 60);
    }

    public boolean isSupportEC() {
        return intent.getBooleanExtra("isSupportEC", false);
    }

    public boolean isEmvLoadSpec() {
        return intent.getBooleanExtra("ifEMV_LOAD_SPEC", false);
    }

    public boolean isEmvLoadUnspec() {
        return intent.getBooleanExtra("ifEMV_LOAD_UNSPEC", false);
    }

    /**
     * "use_device" is a bit mask: 1 for the magnetic reader, 2 for the IC reader, 4 for the PIN
     * pad, which CardDetector takes as the contactless reader. The default of 7 enables all three.
     */
    public boolean usesIcReader() {
        // Example: use_device = 5 gives 5 & 2 = 0, so the IC reader is off, while the magnetic
        // reader (5 & 1) and the PIN pad (5 & 4) stay on.
        int flag = intent.getIntExtra("use_device", 7);
        Logger.info(TransactionIntent.class, "flag = " + flag);
        return (flag & 2) > 0;
    }

    public boolean usesMagReader() {
        int flag = intent.getIntExtra("use_device", 7);
        Logger.info(TransactionIntent.class, "flag = " + flag);
        return (flag & 1) > 0;
    }

    /**
     * Unlike the other boolean flags, QR support defaults to true when the extra is missing.
     */
    public boolean isQrSupported() {
        return intent.getBooleanExtra("isSupportQ", true);
    }

    public boolean usesPinPad() {
        int flag = intent.getIntExtra("use_device", 7);
        Logger.info(TransactionIntent.class, "flag = " + flag);
        return (flag & 4) > 0;
    }

}
