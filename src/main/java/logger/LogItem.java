/*
 * Contract for queued entries: FileLogger names the file from getTag and appends getMessage.
 */
package logger;

public interface LogItem {
    /**
     * @return 日志文件名前缀
     */
    public String getTag();

    public String getMessage();
}
