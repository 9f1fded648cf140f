package util;

import java.util.UUID;

public class IdGenerator {

    /**
     * 新的会话标识：32 位十六进制（去掉横线的 UUID）
     */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 用分隔符连接各项；null 项写作 "null"
     */
    public static String join(String[] items, String separator) {
        // The separator goes before every item but the first; an empty array gives an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) sb.append(separator);
            sb.append(items[i]);
        }
        return sb.toString();
    }
}
