package app.binder;

import android.os.Binder;
import android.os.Parcel;
import android.util.SparseArray;

import device.events.EventDispatcher;

/**
 * Holds the event listeners one client has installed, one per event type (EventDispatcher
 * getType); installing a listener for a type detaches the one it replaces. The master service
 * holds this binder and sends each event as a transaction whose code is the event type.
 */
public class ListenerBinder extends Binder {
    private final SparseArray<EventDispatcher> listeners = new SparseArray<>();
    private ClientCallback client;

    public void attach(ClientCallback client) {
        this.client = client;
    }

    public void installListener(EventDispatcher listener) {
        EventDispatcher old;
        synchronized (listeners) {
            // Swapped under the lock; the old listener is detached outside it, so no callback runs
            // while the map is held.
            old = listeners.get(listener.getType());
            listeners.put(listener.getType(), listener);
        }
        // Reinstalling the same listener does not detach it, but onAttach runs again.
        if (old != null && old != listener) {
            old.onDetach();
        }
        listener.onAttach();
    }

    /** Removes the listener if it is still the one installed for its type. */
    public void uninstallListener(EventDispatcher listener) {
        synchronized (listeners) {
            // Identity check, so a listener that was already replaced does not remove its
            // successor.
            if (listeners.get(listener.getType()) != listener) {
                return;
            }
            listeners.remove(listener.getType());
        }
        listener.onDetach();
    }

    /**
     * eventId is an event type, the same key as getType; a type with no listener does nothing.
     */
    public void uninstallListeners(int eventId) {
        EventDispatcher old;
        synchronized (listeners) {
            old = listeners.get(eventId);
            listeners.remove(eventId);
        }
        if (old != null) {
            old.onDetach();
        }
    }

    /** Detaches and drops every installed listener. */
    public void reset() {
        SparseArray<EventDispatcher> removed;
        synchronized (listeners) {
            // Copied and cleared under the lock; onDetach runs after the lock is released.
            removed = listeners.clone();
            listeners.clear();
        }
        for (int i = 0; i < removed.size(); i++) {
            removed.valueAt(i).onDetach();
        }
    }

    /**
     * Hands the event to the listener of its type, with the event id set on this thread while it
     * runs; an event no listener takes is left unhandled.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        EventDispatcher listener;
        synchronized (listeners) {
            listener = listeners.get(code);
        }
        if (listener == null) {
            // Returning false leaves the code unhandled for Binder.
            return false;
        }
        // The service recycles data when this returns, and the listener may run later.
        Parcel event = Parcel.obtain();
        event.appendFrom(data, data.dataPosition(), data.dataAvail());
        // Rewound so the listener reads from the first copied byte.
        event.setDataPosition(0);
        // Read once, so a concurrent release cannot null it between setting and clearing the id.
        ClientCallback callback = client;
        if (callback != null) {
            callback.setEventId(code);
        }
        try {
            listener.executeParcel(event);
        } finally {
            // Cleared even when the listener throws.
            if (callback != null) {
                callback.clearEventId();
            }
        }
        return true;
    }

    /** Drops the listeners and the client. */
    public void release() {
        reset();
        // Cleared after reset, so listeners detach while the client is still attached.
        client = null;
    }
}
