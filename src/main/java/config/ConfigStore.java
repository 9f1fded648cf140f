package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reader settings kept between runs (such as the serial port a reader was found on).
 */
public class ConfigStore {
    private static final String NAME = "reader_config";

    private static SharedPreferences prefs(Context context) {
        // All keys share the single private "reader_config" file.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when none is stored. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background. A read right after it already sees the new
        // value.
        prefs(context).edit().putString(key, value).apply();
    }
}
