package app.ipc;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * Looks up a system service binder by name through the hidden android.os.ServiceManager.
 */
public class ServiceLocator {

    /** Returns null when the service is not registered or the lookup is not allowed. */
    public static IBinder getService(String name) throws Exception {
        Method getService = Class.forName("android.os.ServiceManager").getMethod("getService", String.class);
        return (IBinder) getService.invoke(null, name);
    }
}
