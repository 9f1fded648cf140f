package app.util2;

import android.os.Build;

/**
 * Platform version checks for this package.
 */
final class AgentApi {

    private AgentApi() {
    }

    /** True on Android 5.0 (API 21) and later. */
    static boolean isAtLeastLollipop() {
        // Compares the SDK of the running device, so this is false on 4.x devices.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
