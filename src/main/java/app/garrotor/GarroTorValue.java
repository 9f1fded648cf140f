package app.garrotor;

// Значение, которое принадлежит определённому потоку
public class GarroTorValue<T>
{
    public final T value;
    /**
     * Captured at construction from the creating thread; getValue compares the current thread
     * against it by reference.
     */
    public final Thread ownerThread;

    public GarroTorValue(T value)
    {
        this.value = value;
        ownerThread = Thread.currentThread();
    }

    /**
     * Throws IllegalStateException in any thread other than the constructing one, so callers check
     * isOwnerThread first.
     */
    public T getValue()
    {
        if (!isOwnerThread())
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        return value;
    }

    public boolean isOwnerThread()
    {
        return ownerThread == Thread.currentThread();
    }
}
