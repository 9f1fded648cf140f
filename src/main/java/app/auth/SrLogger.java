package app.auth;

import android.util.Log;

/**
 * 读卡模块日志。*Located 方法在内容前加上调用位置（类名.方法名:行号）。
 * debug 级别只在 setDebugEnabled(true) 后输出；info/warn/error 总是输出。
 */
public class SrLogger {

    public static final String TAG = "SrLogger";
    public static volatile boolean debugEnabled = false;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        // Arguments are built by the caller before the check, so concatenation runs even with
        // debug off.
        if (debugEnabled) Log.d(tag(tag), String.valueOf(msg));
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        // String.valueOf turns a null message into "null" instead of throwing.
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void warn(String msg) {
        warn(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void errorWithThrowable(String msg, Throwable t) {
        errorWithThrowable(TAG, msg, t);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        Log.e(tag(tag), String.valueOf(msg), t);
    }

    public static void debugLocated(String tag, String msg) {
        debug(tag, located(msg));
    }

    public static void infoLocated(String tag, String msg) {
        info(tag, located(msg));
    }

    public static void warnLocated(String tag, String msg) {
        warn(tag, located(msg));
    }

    public static void errorLocated(String tag, String msg) {
        error(tag, located(msg));
    }

    public static void errorLocated(String tag, String msg, Throwable t) {
        errorWithThrowable(tag, located(msg), t);
    }

    private static String tag(String tag) {
        // A null or empty tag falls back to "SrLogger".
        return tag == null || tag.isEmpty() ? TAG : tag;
    }

    /**
     * 调用方是栈上第一个不属于日志类的帧
     */
    private static String located(String msg) {
        // Each located call creates a Throwable and walks its stack, which costs more than a plain
        // log.
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            String cls = e.getClassName();
            // Frames of this class and of any class named LogUtil are skipped, so a call forwarded
            // through such a wrapper shows the wrapper's caller.
            if (!cls.equals(SrLogger.class.getName()) && !cls.endsWith(".LogUtil")) {
                String simple = cls.substring(cls.lastIndexOf('.') + 1);
                return "[" + simple + "." + e.getMethodName() + ":" + e.getLineNumber() + "] " + msg;
            }
        }
        // When every frame belongs to the loggers, the message goes out without a location.
        return String.valueOf(msg);
    }
}
