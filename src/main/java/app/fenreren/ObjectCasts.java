package app.fenreren;

/**
 * Static helper only; never meant to be instantiated.
 */
public abstract class ObjectCasts {

    // Throws a ClassCastException whenever an object is given.
    public static void assertNull(Object obj) {
        if (obj != null) throw new ClassCastException();
    }
}
