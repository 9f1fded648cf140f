/*
 * A plain log entry holding the tag and message as given; FileLogger.log wraps each call in one.
 */
package logger;

public class SimpleLogItem implements LogItem {
    public String tag;
    public String message;

    public SimpleLogItem(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
