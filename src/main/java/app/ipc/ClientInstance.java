/*
 * Holds the per-client state for one IPC client named by appName: its listener binder, login and
 * initialized flags, and an event id kept separately for each thread. The constructor registers
 * the instance with its binder as the callback. logout first releases the binder, then drops
 * everything kept per package for appName, then clears the login flag. Per-class cleanup works by
 * reflection: each listed class is asked to drop what it holds for this app name through its own
 * static removeInstance(String).
 */
package app.ipc;

import com.landicorp.android.eptapi.device.e_2;
import com.landicorp.android.eptapi.device.f_2;
import com.landicorp.android.eptapi.device.g_2;
import com.landicorp.android.eptapi.device.h_2;
import com.landicorp.android.eptapi.device.i_2;
import com.landicorp.android.eptapi.device.j_2;
import com.landicorp.android.eptapi.device.k_2;
import com.landicorp.android.eptapi.device.l_2;
import com.landicorp.android.eptapi.device.n_2;
import com.landicorp.android.eptapi.device.o_2;
import com.landicorp.android.eptapi.device.p_2;
import com.landicorp.android.eptapi.device.r_2;
import com.landicorp.android.eptapi.device.t_2;
import com.landicorp.android.eptapi.device.u_2;

import app.binder.ClientCallback;
import app.binder.ListenerBinder;
import app.emv.EmvTerminal;
import emv.apdu.SdkHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClientInstance implements ClientCallback {
    public ListenerBinder binder;
    public String appName;
    /**
     * Each thread sees only its own value, so two threads serving the same client cannot overwrite
     * each other's event id; a thread that never called setEventId reads null.
     */
    public ThreadLocal<Integer> eventIdHolder = new ThreadLocal<Integer>();
    public boolean loggedIn = false;
    public boolean initialized;

    public ClientInstance(String appName, ListenerBinder binder) {
        this.appName = appName;
        this.binder = binder;
        // This is the only place the instance attaches itself to a binder; setBinder only swaps
        // the field and does not attach.
        binder.attach(this);
    }

    /*
     * (非 Javadoc)
     * @see app.binder.ClientCallback#clearEventId()
     */
    @Override
    public void clearEventId() {
        // remove() clears the value only for the calling thread; other threads keep theirs.
        eventIdHolder.remove();
    }

    /*
     * (非 Javadoc)
     * @see app.binder.ClientCallback#setEventId(int)
     */
    @Override
    public void setEventId(int eventId) {
        eventIdHolder.set(eventId);
    }

    /*
     * (非 Javadoc)
     * @see app.binder.ClientCallback#logout()
     */
    @Override
    public void logout() {
        // The login flag is cleared last, so isLoggedIn still reports true while the binder
        // release and the per-package cleanup run.
        releaseBinder();
        removeInstances();
        setLoggedIn(false);
    }

    /**
     * 删除不同类型设备的单例
     */
    public void removeInstances() {
        // Every cleanup step is keyed by appName, so the name must not be changed before logout
        // runs.
        PidRegistry.removePackage(appName);
        SdkHelper.releaseForPackage(appName);
        // Each class listed here must declare its own static removeInstance(String); a class
        // without one only prints a stack trace and the remaining classes are still processed.
        removeInstance(l_2.class);
        removeInstance(k_2.class);
        removeInstance(p_2.class);
        removeInstance(o_2.class);
        removeInstance(i_2.class);
        removeInstance(j_2.class);
        removeInstance(EmvTerminal.class);
        removeInstance(n_2.class);
        removeInstance(r_2.class);
        removeInstance(f_2.class);
        removeInstance(g_2.class);
        removeInstance(e_2.class);
        removeInstance(h_2.class);
        removeInstance(t_2.class);
        removeInstance(u_2.class);
    }

    /**
     * @return 客户端回调绑定器
     */
    public ListenerBinder getBinder() {
        return binder;
    }

    /**
     * @return 客户端名称
     */
    public String getAppName() {
        return appName;
    }

    /**
     * @return 当前线程是否设置了事件号
     */
    public boolean hasEventId() {
        return eventIdHolder.get() != null;
    }

    /**
     * @return 客户端是否已登陆
     */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * @return 是否已初始化
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 移除所有指定类型的实例
     */
    public final void removeInstance(Class<?> clazz) {
        try {
            // getDeclaredMethod finds only methods declared on that exact class, not inherited
            // ones, and invoke with a null target works only for a static method.
            Method method = clazz.getDeclaredMethod("removeInstance",
                String.class);
            // setAccessible(true) lets a non-public method be called; it is set back to false
            // after a successful call.
            method.setAccessible(true);
            method.invoke(null, appName);
            method.setAccessible(false);
        } catch (NoSuchMethodException | IllegalAccessException |
            InvocationTargetException e) {
            // Failures are only printed, so a missing method or an exception thrown inside it
            // never stops removeInstances partway.
            e.printStackTrace();
        }
    }

    /**
     * 释放监听器绑定器
     */
    public void releaseBinder() {
        binder.release();
    }

    /**
     * 设置客户端回调绑定器
     */
    public void setBinder(ListenerBinder binder) {
        this.binder = binder;
    }

    /**
     * 设置客户端已登陆
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * 设置客户端名称
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * 设置已履行初始化操作
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
