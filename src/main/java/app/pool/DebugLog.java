package app.pool;

/**
 * 调试日志类
 * 日志方法当前均为空实现
 */
public final class DebugLog {
    // 调试开关
    public static final boolean DEBUG = false;
    // 字符串最大长度
    public static final int MAX_LENGTH = 127;

    /**
     * 记录简单日志（空实现）
     * @param message 日志消息
     */
    public static void log(String message) {
    }

    /**
     * 记录带一个参数的日志（空实现）
     * @param msg 日志消息
     * @param arg 参数
     */
    public static void logWithArg(String msg, Object arg) {
    }

    /**
     * 记录带两个参数的日志（空实现）
     * @param msg 日志消息
     * @param arg1 第一个参数
     * @param arg2 第二个参数
     */
    public static void logWithTwoArgs(String msg, Object arg1, Object arg2) {
    }

    /**
     * 记录带三个参数的日志（空实现）
     * @param msg 日志消息
     * @param arg1 第一个参数
     * @param arg2 第二个参数
     * @param arg3 第三个参数
     */
    public static void logWithThreeArgs(String msg, Object arg1, Object arg2, Object arg3) {
    }

    /**
     * 刷新日志输出（空实现）
     */
    public static void flush() {
    }

    /**
     * 截断字符串到最大长度
     * @param logStr 要截断的字符串
     * @return 截断后的字符串
     */
    public static String truncate(String logStr) {
        // Strings up to MAX_LENGTH characters come back unchanged, and only longer ones are cut. A
        // null argument throws NullPointerException at the length check.
        String truncatedLogs;
        if (logStr.length() > MAX_LENGTH) {
            truncatedLogs = logStr.substring(0, MAX_LENGTH - 1);
        } else {
            truncatedLogs = logStr;
        }

        return truncatedLogs;
    }

}
