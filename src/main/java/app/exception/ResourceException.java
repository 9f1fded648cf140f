package app.exception;

/**
 * Thrown when a bundled resource (an asset such as database.xml) cannot be read.
 */
public class ResourceException extends RuntimeException {
    public ResourceException(String message) {
        super(message);
    }
}
