/*
 * Maps a Bluetooth device name to a DeviceType by matching substrings, and maps a DeviceType back
 * to a display name.
 */
package app.bluetooth;

import android.text.TextUtils;

public class DeviceTypes {
    /**
     * Null, empty and unmatched names all give KT8000, so UNKNOWN is never returned. For example,
     * "KT8016-A" gives KT8003.
     */
    public static DeviceType parseType(String name) {
        DeviceType type = null;
        if (TextUtils.isEmpty(name)) {
            type = DeviceType.KT8000;
        } else if (name.contains("KT8000") || name.contains("KT8001") || name.contains("KT8006")) {
            type = DeviceType.KT8000;
        } else if (name.contains("KT8003") || name.contains("KT8016")) {
            type = DeviceType.KT8003;
        } else {
            type = DeviceType.KT8000;
        }
        return type;
    }

    /**
     * UNKNOWN takes the default label, while a null type makes the switch throw
     * NullPointerException.
     */
    public static String typeName(DeviceType type) {
        String name = "";
        switch (type) {
            case KT8000:
                name = "KT8000";
                break;
            case KT8003:
                name = "KT8003";
                break;
            default:
                name = "未知设备";
                break;
        }
        return name;
    }
}
