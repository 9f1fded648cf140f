/*
 * Static wrappers that send non-null messages to Android's Log at error, info or warn level under
 * one shared tag, and stay silent while enabled is false.
 */
package app.ble;

import android.util.Log;

public abstract class BleLogger {

    public static String tag = "FastBle";
    public static boolean enabled = true;

    public static void error(String text) {
        if (!enabled || text == null) {
            return;
        }

        Log.e(tag, text);
    }


    public static void info(String text) {
        if (!enabled || text == null) {
            return;
        }

        Log.i(tag, text);
    }

    public static void warn(String text) {
        if (!enabled || text == null) {
            return;
        }

        Log.w(tag, text);
    }

}
