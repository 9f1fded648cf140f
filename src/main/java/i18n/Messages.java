package i18n;

import android.content.Context;

import java.util.Locale;

/**
 * Picks the Chinese or the English text of a message by the device language. Until init is called
 * the JVM's default locale decides.
 */
public class Messages {
    private static final Messages INSTANCE = new Messages();
    private Locale locale;

    public static Messages getInstance() {
        return INSTANCE;
    }

    public static Messages get() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The locale is read once. A later change of the device language is seen only after init
        // runs again.
        locale = context.getResources().getConfiguration().locale;
    }

    /**
     * zh on a device set to Chinese, else en.
     */
    public String localize(String zh, String en) {
        Locale current = locale != null ? locale : Locale.getDefault();
        // Only the language is compared, so zh_CN and zh_TW both get zh.
        return Locale.CHINESE.getLanguage().equals(current.getLanguage()) ? zh : en;
    }

    /**
     * Same as localize. select, get and text below are aliases too.
     */
    public String translate(String zh, String en) {
        return localize(zh, en);
    }

    public String select(String zh, String en) {
        return localize(zh, en);
    }

    public String get(String zh, String en) {
        return localize(zh, en);
    }

    public String text(String zh, String en) {
        return localize(zh, en);
    }
}
