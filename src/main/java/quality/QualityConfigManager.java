package quality;

import android.content.Context;

import com.lanrivik.lib_login.ui.front.model.QualityConfig;

import org.json.JSONArray;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the liveness quality levels from the app's assets (quality_config.json, an array of
 * levels) and keeps the one asked for; getConfig is null when the file is missing or unreadable.
 */
public class QualityConfigManager {
    private static final QualityConfigManager INSTANCE = new QualityConfigManager();
    private QualityConfig config;

    public static QualityConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int level) {
        // Cleared first, so a failed re-init leaves no earlier level behind.
        config = null;
        try (InputStream in = context.getAssets().open("quality_config.json")) {
            // available() is taken as the asset size. Only the n bytes the single read returns are
            // parsed, and a read of -1 parses an empty string.
            byte[] bytes = new byte[in.available()];
            int n = in.read(bytes);
            JSONArray levels = new JSONArray(new String(bytes, 0, Math.max(n, 0), StandardCharsets.UTF_8));
            // level is a zero-based index. An index outside the array leaves config null.
            config = new QualityConfig(levels.getJSONObject(level));
        } catch (Exception e) {
            config = null;
        }
    }

    public QualityConfig getConfig() {
        return config;
    }
}
