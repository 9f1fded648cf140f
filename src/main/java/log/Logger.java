package log;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 日志模块
 */
public class Logger {
    //<editor-fold desc="成员域">
    /**
     * 日志打印实现接口
     */
    public interface LogPrinter {
        void print(int level, String tag, String msg, Throwable tr);
    }

    /**
     * 详细日志
     */
    public static final int LEVEL_VERBOSE = 0;

    /**
     * 调试日志
     */
    public static final int LEVEL_DEBUG = 1;

    /**
     * 信息日志
     */
    public static final int LEVEL_INFO = 2;

    /**
     * 警告日志
     */
    public static final int LEVEL_WARN = 3;

    /**
     * 错误日志
     */
    public static final int LEVEL_ERROR = 4;

    /**
     * 错误断言日志
     */
    public static final int LEVEL_ASSERT = 5;

    /**
     * 禁用日志
     */
    public static final int LEVEL_NONE = 10;

    public static final String DEFAULT_TAG = "[Logger]";
    /**
     * Defaults to 0, so every level prints until changed.
     */
    public static volatile int logLevel;
    /**
     * Levels outside 0 to 5 are silently dropped.
     */
    public static LogPrinter printer = new LogPrinter() {
        @Override
        public void print(int level, String tag, String msg, Throwable tr) {
            if (tr != null) {
                switch (level) {
                    case LEVEL_DEBUG:
                        Log.d(tag, msg, tr);
                        break;
                    case LEVEL_ERROR:
                        Log.e(tag, msg, tr);
                        break;
                    case LEVEL_INFO:
                        Log.i(tag, msg, tr);
                        break;
                    case LEVEL_WARN:
                        Log.w(tag, msg, tr);
                        break;
                    case LEVEL_VERBOSE:
                        Log.v(tag, msg, tr);
                        break;
                    case LEVEL_ASSERT:
                        Log.wtf(tag, msg, tr);
                        break;
                }
            } else {
                switch (level) {
                    case LEVEL_DEBUG:
                        Log.d(tag, msg);
                        break;
                    case LEVEL_ERROR:
                        Log.e(tag, msg);
                        break;
                    case LEVEL_INFO:
                        Log.i(tag, msg);
                        break;
                    case LEVEL_WARN:
                        Log.w(tag, msg);
                        break;
                    case LEVEL_VERBOSE:
                        Log.v(tag, msg);
                        break;
                    case LEVEL_ASSERT:
                        Log.wtf(tag, msg);
                        break;
                }
            }
        }
    };

    /**
     * Guarded by its own monitor in getLogger.
     */
    public static Map<String, Logger> loggers = new HashMap<>();

    public String tag;

    //</editor-fold>

    //<editor-fold desc="静态方法">

    /**
     * 格式化日志内容
     *
     * @param message 日志内容
     * @param args    相关参数
     * @return 格式化结果
     */
    public static String format(String message, Object... args) {
        // Without args the message is used as is, so a literal % is safe there.
        return ((args == null) || (args.length == 0)) ? message : String.format(message, args);
    }

    /**
     * Simple names from different packages share one logger.
     */
    public static Logger getLogger(Class<?> clazz) {
        return getLogger(clazz.getSimpleName());
    }

    /**
     * 获得日志实例
     *
     * @param tag 日志标记
     * @return 日志实例
     */
    public static Logger getLogger(String tag) {
        // One instance per tag; the check and put happen under the same lock.
        synchronized (loggers) {
            if (loggers.containsKey(tag)) {
                return loggers.get(tag);
            }
            Logger logger = new Logger(tag);
            loggers.put(tag, logger);
            return logger;
        }
    }

    /**
     * 打印日志
     *
     * @param level  日志级别
     * @param tag    日志标记
     * @param tr     日志支撑异常
     * @param format 日志内容格式
     * @param args   日志内容附加参数集
     */
    public static void log(int level, String tag, Throwable tr, String format, Object... args) {
        // LEVEL_NONE at 10 sits above every level, so setting it silences all output.
        if (level >= logLevel) {
            String message = format(format, args);
            printer.print(level, tag, message, tr);
        }
    }

    /**
     * Null or empty tags become DEFAULT_TAG.
     */
    public static String normalizeTag(String tag) {
        return TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }

    /**
     * 设置日志打印等级
     *
     * @param level 要设置的等级
     */
    public static void setLogLevel(int level) {
        // Negative levels are ignored and the current one stays.
        if (level >= 0) {
            logLevel = level;
        }
    }

    /**
     * 设置日志实现工具
     *
     * @param p 日志实现工具
     */
    public static void setPrinter(LogPrinter p) {
        // Null is ignored so printer is never null.
        if (p != null) {
            printer = p;
        }
    }

    /**
     * 以调用类的简单名为标记打印（静态调用形式）
     */
    public static void debug(Class<?> clazz, String msg) {
        log(LEVEL_DEBUG, clazz.getSimpleName(), null, msg);
    }

    public static void log(Class<?> clazz, String msg) {
        log(LEVEL_DEBUG, clazz.getSimpleName(), null, msg);
    }

    public static void info(Class<?> clazz, String msg) {
        log(LEVEL_INFO, clazz.getSimpleName(), null, msg);
    }

    public static void warn(Class<?> clazz, String msg) {
        log(LEVEL_WARN, clazz.getSimpleName(), null, msg);
    }

    public static void error(Class<?> clazz, String msg) {
        log(LEVEL_ERROR, clazz.getSimpleName(), null, msg);
    }

    /**
     * 以默认标记打印调试信息
     */
    public static void d(String msg) {
        log(LEVEL_DEBUG, DEFAULT_TAG, null, msg);
    }

    //</editor-fold>

    //<editor-fold desc="构造方法">
    public Logger(String tag) {
        this.tag = normalizeTag(tag);
    }
    //</editor-fold>

    //<editor-fold desc="日志调用方法">

    /**
     * 打印调试信息
     *
     * @param format 日志内容格式
     * @param args   日志内容附加参数集
     */
    public void debug(String format, Object... args) {
        log(LEVEL_DEBUG, tag, null, format, args);
    }

    /**
     * 打印调试信息
     *
     * @param tr     日志支撑异常
     * @param format 日志内容格式
     * @param args   日志内容附加参数集
     */
    public void debug(Throwable tr, String format, Object... args) {
        log(LEVEL_DEBUG, tag, tr, format, args);
    }

    /**
     * 打印详细日志
     *
     * @param format 日志内容格式
     * @param args   日志内容附加参数集
     */
    public void verbose(String format, Object... args) {
        log(LEVEL_VERBOSE, tag, null, format, args);
    }

    /**
     * 打印详细日志
     *
     * @param tr     日志支撑异常
     * @param format 日志内容格式
     * @param args   日志内容附加参数集
     */
    public void verbose(Throwable tr, String format, Object... args) {
        log(LEVEL_VERBOSE, tag, tr, format, args);
    }

    /**
     * 打印错误日志
     *
     * @param format 日志内容格式
     * @param args   日志内容附加参数集
     */
    public void error(String format, Object... args) {
        log(LEVEL_ERROR, tag, null, format, args);
    }

    /**
     * 打印错误日志
     *
     * @param tr     日志支撑异常
     * @param format 日志内容格式
     * @param args   日志内容附加参数集
     */
    public void error(Throwable tr, String format, Object... args) {
        log(LEVEL_ERROR, tag, tr, format, args);
    }

    /**
     * 打印信息
     *
     * @param format 日志内容格式
     * @param args   日志内容附加参数集
     */
    public void info(String format, Object... args) {
        log(LEVEL_INFO, tag, null, format, args);
    }

    /**
     * 打印信息
     *
     * @param tr     日志支撑异常
     * @param format 日志内容格式
     * @param args   日志内容附加参数集
     */
    public void info(Throwable tr, String format, Object... args) {
        log(LEVEL_INFO, tag, tr, format, args);
    }

    /**
     * 打印警告日志
     *
     * @param format 日志内容格式
     * @param args   日志内容附加参数集
     */
    public void warn(String format, Object... args) {
        log(LEVEL_WARN, tag, null, format, args);
    }

    /**
     * 打印警告日志
     *
     * @param tr     日志支撑异常
     * @param format 日志内容格式
     * @param args   日志内容附加参数集
     */
    public void warn(Throwable tr, String format, Object... args) {
        log(LEVEL_WARN, tag, tr, format, args);
    }

    /**
     * 打印断言日志
     *
     * @param format 日志内容格式
     * @param args   日志内容附加参数集
     */
    public void wtf(String format, Object... args) {
        log(LEVEL_ASSERT, tag, null, format, args);
    }

    /**
     * 打印断言日志
     *
     * @param tr     日志支撑异常
     * @param format 日志内容格式
     * @param args   日志内容附加参数集
     */
    public void wtf(Throwable tr, String format, Object... args) {
        log(LEVEL_ASSERT, tag, tr, format, args);
    }

    //</editor-fold>
}
