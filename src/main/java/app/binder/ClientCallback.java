package app.binder;

/**
 * What a ListenerBinder asks of the client it serves: the event id of the call running on the
 * current thread, and logging the client out.
 */
public interface ClientCallback {

    void clearEventId();

    /**
     * Set just before a listener handles an event and cleared after, on the same thread.
     */
    void setEventId(int eventId);

    void logout();
}
