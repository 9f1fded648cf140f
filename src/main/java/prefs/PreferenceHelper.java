package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's preferences, read back as the type of the default given.
 */
public class PreferenceHelper {
    private final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("preference_helper", Context.MODE_PRIVATE);
    }

    public Object get(String key, Object defaultValue) {
        // The default's type picks the getter. A key stored under another type makes
        // SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Integer) return preferences.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return preferences.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Float) return preferences.getFloat(key, (Float) defaultValue);
        if (defaultValue instanceof Long) return preferences.getLong(key, (Long) defaultValue);
        // Any other default, such as a Double, is read as its toString text.
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
