/*
 * A log entry whose message is built once, at construction, by passing the items and a comma
 * separator to IdGenerator.join.
 */
package logger;

import util.IdGenerator;

public class JoinedLogItem implements LogItem {
    public String tag;
    public String message;

    public JoinedLogItem(String tag, String... items) {
        this.tag = tag;
        this.message = IdGenerator.join(items, ",");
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
