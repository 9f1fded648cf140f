/*
 * Prepares what an Activity needs for NFC foreground dispatch: the default adapter, a
 * PendingIntent that reopens the same activity as single-top, and filters for NDEF and tag
 * discovery. The constructor does these steps in order. adapter is null on devices without NFC,
 * and the fields are only prepared here, not registered with the adapter.
 */
package app.nfc2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;

@SuppressWarnings("deprecation")
public class NfcForegroundDispatch {
	public IntentFilter intentFilters[] = null;
	public PendingIntent pendingIntent = null;
	public String[][] techLists = null;
	public NfcAdapter adapter;

	public NfcForegroundDispatch(Activity activity) {
		adapter = getEnabledAdapter(activity);
		initDispatch(activity);
	}

	public final NfcAdapter getEnabledAdapter(Context context) {

		NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
		if (adapter == null) {
			return null;
		}

		// A disabled adapter opens the system NFC settings screen but is still returned, so
		// callers need to check isEnabled again later.
		if (!adapter.isEnabled()) {
			Intent setting = new Intent(
					android.provider.Settings.ACTION_NFC_SETTINGS);
			context.startActivity(setting);
		}
		return adapter;
	}

	public void initDispatch(Activity activity) {
		// 前台程序优先处理NFC卡
		pendingIntent = PendingIntent.getActivity(
				activity,
				0,
				new Intent(activity, activity.getClass())
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
		// The NDEF filter accepts any MIME type, the tag filter has no data constraint, and a null
		// techLists applies no technology filtering.
		IntentFilter out = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
		IntentFilter tag = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
		try {
			out.addDataType("*/*");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			e.printStackTrace();
		}

		intentFilters = new IntentFilter[] { out, tag };
		techLists = null;
	}

}
