package crypto;

import java.util.ArrayList;
import java.util.List;

/**
 * The owners of a key (app package names) as the text kept in the key store: names joined by ','.
 */
public class OwnerListCodec {

    /**
     * Names must not contain ','; decode would split them.
     */
    public static String encode(List<String> owners) {
        StringBuilder sb = new StringBuilder();
        for (String owner : owners) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(owner);
        }
        return sb.toString();
    }

    public static List<String> decode(String data) {
        List<String> owners = new ArrayList<>();
        // Blank entries and surrounding spaces are dropped: "" gives an empty list, "a,,b " gives
        // [a, b].
        for (String owner : data.split(",")) {
            if (!owner.trim().isEmpty()) {
                owners.add(owner.trim());
            }
        }
        return owners;
    }
}
