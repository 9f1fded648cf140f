/*
 * Static logging helpers that write to Android's Log under a tag taken from the fragment's simple
 * class name when one is given, else from the class's full name. Each message becomes two entries
 * from buildLogLines: a header with the global TAG, a level label and the time, then the bracketed
 * text. Level 1 goes to info, 3 or higher to error, and anything else to warning. Exceptions log
 * their message as an error, then their stack trace as a single error entry, and the logEnabled
 * flag gates all output.
 */
package log2;

import android.app.Fragment;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import crypto.StringUtils;

/**
 * <pre>
 *     desc   : 日志
 * </pre>
 */
public abstract class Logger {

    /**
     * 日志标签
     */
    public static String TAG = "basewinsdk";

    /**
     * 记录日志
     * 日志等级：info < warning < error
     *
     * @param clazz
     * @param t
     */
    public static void logException(Class<?> clazz, Fragment fragment, Exception t) {
        Logger.logExceptionDetail(clazz, fragment, t);
    }

    public static void logException(Class<?> clazz, Exception t) {
        logException(clazz, null, t);
    }

    /**
     * 记录日志
     *
     * @param clazz
     * @param msg
     */
    public static void logError(Class<?> clazz, Fragment fragment, String msg) {
        logWithLevel(clazz, fragment, msg, 3);
    }

    /**
     * 记录日志
     *
     * @param msg
     * @param level 1:info 2:warning 3:error
     */
    public static void logWithLevel(Class<?> clazz, Fragment fragment, String msg, int level) {
        if (!logEnabled) {
            return;
        }
        // An empty message is logged as a warning with placeholder text rather than being dropped.
        if (StringUtils.isEmpty(msg)) {
            level = 2;//如果没有日志内容，默认为警告
            msg = "warning: log is empty.";
        }
        String tag = "";
        if (fragment != null) {
            tag = fragment.getClass().getSimpleName();
        } else {
            tag = clazz.getName();
        }
        List<String> logList = buildLogLines(msg, level, tag);
        // Example: logInfo(Foo.class, "hi") uses Foo's full name as the tag and writes "[
        // basewinsdk ] [ info ] [ time ]" and then "[ hi ]" through Log.i.
        if (level <= 1) {
            for (String log : logList) {
                Log.i(tag, log);
            }
        } else if (level >= 3) {
            for (String log : logList) {
                Log.e(tag, log);
            }
        } else {
            for (String log : logList) {
                Log.w(tag, log);
            }
        }
    }


    public static void logError(Class<?> clazz, String msg) {
        logError(clazz, null, msg);
    }

    public static void logInfo(Class<?> clazz, String msg) {
        logInfo(clazz, null, msg);
    }

    public static boolean logEnabled = true;

    /**
     * 记录信息日志
     *
     * @param msg
     */
    public static void logInfo(Class<?> clazz, Fragment fragment, String msg) {
        logWithLevel(clazz, fragment, msg, 1);
    }

    // 全局启用日志
    public static void enableLogging() {
        logEnabled = true;
    }

    public static void logExceptionDetail(Class<?> clazz, Fragment fragment, Exception t) {
        if (!logEnabled) {
            return;
        }
        String tag;
        if (fragment != null) {
            tag = fragment.getClass().getSimpleName();
        } else {
            tag = clazz.getName();
        }
        if (t == null) {
            List<String> logList = buildLogLines("warning: exception is empty.", 2, tag);
            for (String log : logList) {
                Log.w(tag, log);
            }
        } else {
            // Passes clazz without the fragment, so this line is tagged with the class name even
            // when the stack trace uses the fragment's name; an empty message turns into the
            // warning placeholder.
            logError(clazz, t.getMessage());// 记录简单调试日志
            StringBuffer sb = new StringBuffer();//记录详细调试日志
            // Frames are joined with newlines into one string so the whole trace goes out in a
            // single Log.e call.
            for (StackTraceElement ste : t.getStackTrace()) {
                sb.append(ste.toString() + "\n");
            }
            Log.e(tag, sb.toString());
        }

    }

    public static List<String> buildLogLines(String log, int level, String tag) {
        List<String> result = new ArrayList<String>();
        String levelString = "";
        switch (level) {
            case 3:
                levelString = "error";
                break;
            case 1:
                levelString = "info";
                break;
            default:
                levelString = "warning";
                break;
        }
        String prefix = "[ " + Logger.TAG + " ] ";
        prefix += "[ " + levelString + " ] ";

        // A fresh SimpleDateFormat is built on each call, so no formatter instance is shared
        // between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        prefix += "[ " + format.format(new Date()) + " ]";
        result.add(prefix);
        String content = "[ " + log + " ]";
        result.add(content);
        return result;
    }
}
