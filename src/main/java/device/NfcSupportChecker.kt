package device

import android.content.Context
import android.nfc.NfcAdapter

/**
 * Tells whether the phone has an NFC controller (NFCIdentifyActivity offers the NFC read only then).
 */
object NfcSupportChecker {

    /**
     * Null only without NFC hardware; with NFC switched off the adapter is still non-null.
     */
    fun check(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context) != null
}
