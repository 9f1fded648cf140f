package util;

import java.util.UUID;

/**
 * Ids for connections and sessions: 32 hex digits of a random UUID.
 */
public abstract class IdGenerator {
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
