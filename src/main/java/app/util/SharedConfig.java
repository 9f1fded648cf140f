package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small settings store (ignored and downloaded update versions, ...), kept in one
 * SharedPreferences file.
 */
public final class SharedConfig {

    private static SharedConfig instance;
    private final SharedPreferences preferences;

    private SharedConfig(Context context) {
        // Holds the application context, so the singleton never keeps an Activity alive.
        preferences = context.getApplicationContext().getSharedPreferences("shared_config", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls build one instance. The context passed on later
     * calls is ignored.
     */
    public static synchronized SharedConfig getInstance(Context context) {
        if (instance == null) {
            instance = new SharedConfig(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk later, but a following getString already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
