package logging;

/**
 * 静态调试日志：d/debug/info/warn/error，可带调用类作标记。
 * 输出交给 log.Logger（级别与打印实现都在那里）；init(false, ...) 关闭输出。
 */
public class Logger {

    /**
     * volatile, so that init on one thread is seen by logging calls on other threads.
     */
    public static volatile boolean enabled = true;
    public static volatile String tag = log.Logger.DEFAULT_TAG;

    public static void init(boolean isLog, String logTag) {
        enabled = isLog;
        tag = log.Logger.normalizeTag(logTag);
    }

    /**
     * Turns output on with the default tag.
     */
    public static void init() {
        init(true, log.Logger.DEFAULT_TAG);
    }

    /**
     * clazz must not be null. An anonymous class has an empty simple name as its tag.
     */
    public static void log(Class<?> clazz, String msg) {
        print(log.Logger.LEVEL_DEBUG, clazz.getSimpleName(), msg);
    }

    public static void log(String logTag, String msg) {
        print(log.Logger.LEVEL_DEBUG, logTag, msg);
    }

    public static void d(String msg) {
        print(log.Logger.LEVEL_DEBUG, tag, msg);
    }

    public static void debug(String msg) {
        print(log.Logger.LEVEL_DEBUG, tag, msg);
    }

    public static void debug(Class<?> clazz, String msg) {
        print(log.Logger.LEVEL_DEBUG, clazz.getSimpleName(), msg);
    }

    public static void info(String msg) {
        print(log.Logger.LEVEL_INFO, tag, msg);
    }

    public static void info(Class<?> clazz, String msg) {
        print(log.Logger.LEVEL_INFO, clazz.getSimpleName(), msg);
    }

    public static void warn(String msg) {
        print(log.Logger.LEVEL_WARN, tag, msg);
    }

    public static void warn(Class<?> clazz, String msg) {
        print(log.Logger.LEVEL_WARN, clazz.getSimpleName(), msg);
    }

    public static void error(Class<?> clazz, Throwable tr) {
        // Checked here because this path does not go through print.
        if (enabled) {
            // The class name marks the entry, not the tag set by init, and the throwable's
            // toString is the message.
            log.Logger.log(log.Logger.LEVEL_ERROR, log.Logger.normalizeTag(clazz.getSimpleName()), tr, String.valueOf(tr));
        }
    }

    public static void error(String msg) {
        print(log.Logger.LEVEL_ERROR, tag, msg);
    }

    public static void error(Class<?> clazz, String msg) {
        print(log.Logger.LEVEL_ERROR, clazz.getSimpleName(), msg);
    }

    private static void print(int level, String logTag, String msg) {
        if (enabled) {
            // String.valueOf turns a null msg into "null" instead of failing.
            log.Logger.log(level, log.Logger.normalizeTag(logTag), null, String.valueOf(msg));
        }
    }
}
