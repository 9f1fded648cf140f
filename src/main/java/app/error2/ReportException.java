package app.error2;

/**
 * Unchecked failure of a call to a device service, carrying the remote error's message.
 */
public class ReportException extends RuntimeException {

    public ReportException(String message) {
        super(message);
    }
}
