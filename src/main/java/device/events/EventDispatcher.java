package device.events;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.landicorp.android.eptapi.utils.m_2;

/**
 * Runs event callbacks on one of three paths: directly on the calling thread, through the
 * transport, or on a Handler.
 */
public abstract class EventDispatcher {
    /**
     * Shared main-thread Handler, used when an instance has no Handler of its own.
     */
    public static Handler mainHandler;
    public m_2 transport;
    public Handler handler;
    public boolean runDirect;
    public String tag;

    public static final int EVENT_CALLBACK_1001 = 1001;
    public static final int EVENT_CALLBACK_1002 = 1002;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }
    public EventDispatcher() {
        this(Looper.getMainLooper());
    }
    public EventDispatcher(Looper looper) {
        this.transport = null;
        this.handler = null;

        // A main-looper dispatcher keeps a null handler, so getHandler falls back to the shared
        // mainHandler.
        if (looper != Looper.getMainLooper()) {
            this.handler = new Handler(looper);
        }
    }
    public EventDispatcher(m_2 transportLayer) {
        this.handler = null;
        this.transport = transportLayer;
    }
    public final Handler getHandler() {
        return this.handler == null ? mainHandler : this.handler;
    }
    public String getTag() {
        return this.tag;
    }
    public final m_2 getTransport() {
        return this.transport;
    }
    /**
     * The parcel is recycled after handling, so handleParcel must not keep a reference to it.
     */
    public final void executeParcel(final Parcel parcel) {
        post(new Runnable() {
            @Override
            public void run() {
                handleParcel(parcel);
                parcel.recycle();
            }
        });
    }
    public final void executeAsync() {
        post(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
    }
    public abstract void execute();
    public void onAttach() {
    }
    public void onDetach() {
    }
    public abstract int getType();

    public abstract void handleParcel(Parcel parcel);

    /**
     * Direct run takes priority over the transport, and the transport over the Handler. In direct
     * mode the runnable runs right away on the caller's thread.
     */
    public final void post(Runnable r) {
        if (this.runDirect) {
            r.run();
        } else if (getTransport() != null) {
            getTransport().j(r);
        } else {
            getHandler().post(r);
        }
    }
    public final void postToMain(Runnable r) {
        if (r != null) {
            mainHandler.post(r);
        }
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    /**
     * There is no way to turn this off again; every later post runs right away on the calling
     * thread.
     */
    public final void enableDirectRun() {
        this.runDirect = true;
    }
}
