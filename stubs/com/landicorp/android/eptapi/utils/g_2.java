// Stand-in for the obfuscated com.landicorp.android.eptapi.utils.g_2 (Landi EPT SDK, not served):
// closes a stream and ignores the failure.
package com.landicorp.android.eptapi.utils;

import java.io.Closeable;
import java.io.IOException;

public class g_2 {
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
