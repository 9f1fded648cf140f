/*
 * Sends debug messages to the Android log only while the shared enabled flag is true; debug always
 * uses tag "d".
 */
package app.codec2;

import android.util.Log;

public class Logger {
    public static boolean enabled = true;

    public static void debug(String msg) {
        if (enabled) {
            Log.d("d", msg);
        }
    }

    public static void debugWithTag(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
