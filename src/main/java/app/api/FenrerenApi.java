package app.api;

import android.content.Context;

/**
 * Entry to the Weipos device services (magnetic reader, printer, service info), connected
 * through the device's binder service.
 */
public interface FenrerenApi {

    /**
     * Starts connecting; the outcome comes to listener, not as a return value.
     */
    void init(Context context, WUIListener listener);

    String getServiceInfo();

    ConnectionThread getConnectionThread();

    NetConfig getNetConfig();

    /** Hears whether the connection to the device service came up, failed or went away. */
    interface WUIListener {
        void onInitOk();

        void onError(String error);

        void onDestroy();
    }
}
