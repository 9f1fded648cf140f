/*
 * Caches one random UUID string, upper-cased in the default locale, on a lazily created shared
 * instance until reset clears it.
 */
package app.uuid;

import java.util.Locale;
import java.util.UUID;

public class UuidProvider {
    public String uuid;
    public static UuidProvider instance;

    public static UuidProvider getInstance() {
        if (instance == null) {
            instance = new UuidProvider();
        }
        return instance;
    }

    public String getUuid() {
        if (uuid == null) {
            uuid = generateUuid();
        }
        return uuid;
    }

    public void reset() {
        uuid = null;
    }

    /**
     * Also overwrites the cache, so calling it directly replaces the current value.
     */
    public String generateUuid() {
        uuid = UUID.randomUUID().toString().toUpperCase(Locale.getDefault());
        return uuid;
    }

}
