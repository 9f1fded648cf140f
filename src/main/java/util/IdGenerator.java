package util;

import java.util.UUID;

/**
 * Ids for connections and sessions: 32 hex digits of a random UUID.
 */
public abstract class IdGenerator {
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The items in order with separator between them; null items are written as "null". */
    public static String join(String[] items, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(items[i]);
        }
        return sb.toString();
    }
}
