/*
 * Keeps one lazily created GuidManager holding a cached upper-case random UUID string. getGuid
 * reuses and logs that value until clearGuid empties it, while generateGuid replaces it on every
 * call.
 */
package app.auth;

import java.util.Locale;
import java.util.UUID;

public class GuidManager {
    public static GuidManager instance;
    public String guid;

    public static GuidManager getInstance() {
        if (null == instance) {
            instance = new GuidManager();
        }
        return instance;
    }

    public void clearGuid(){
        this.guid = null;
    }

    public String getGuid() {
        if (null == guid)
            guid = generateGuid();
        SrLogger.info("GUID:" + guid);
        return guid;
    }

    public String generateGuid() {
        UUID uuid = UUID.randomUUID();
        guid = uuid.toString().toUpperCase(Locale.getDefault());
        return guid;
    }
}
