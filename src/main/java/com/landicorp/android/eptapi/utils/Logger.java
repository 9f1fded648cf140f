/*
 * Routes log calls through a replaceable LogPrinter. Each level method passes a fixed priority
 * straight to the current printer, and the default printer filters with isLoggable before calling
 * the matching android.util.Log method, with or without a throwable. Filtering depends on the
 * shared static settings logMode and minLevel, and a printer installed with setPrinter decides for
 * itself whether to filter.
 */
package com.landicorp.android.eptapi.utils;

import android.util.Log;

public class Logger {
    /**
     * Filtering treats a larger number as more severe.
     */
    public static final int VERBOSE = 0, DEBUG = 1, INFO = 2, WARN = 3, ERROR = 4, WTF = 5;

    /**
     * With the initial value 3 the mode check in checkLoggable does not apply, so only minLevel
     * filters.
     */
    public static int logMode = 3;

    public static LogPrinter printer = new LogPrinter() {
        @Override
        public int print(int priority, String tag, String msg, Throwable tr) {
            // A filtered message returns 0 without reaching Log.
            if (!isLoggable(priority)) {
                return 0;
            }
            if (tr != null) {
                if (priority == VERBOSE) {
                    return Log.v(tag, msg, tr);
                } else if (priority == DEBUG) {
                    return Log.d(tag, msg, tr);
                } else if (priority == INFO) {
                    return Log.i(tag, msg, tr);
                } else if (priority == WARN) {
                    return Log.w(tag, msg, tr);
                } else if (priority == ERROR) {
                    return Log.e(tag, msg, tr);
                } else if (priority == WTF) {
                    return Log.wtf(tag, msg, tr);
                } else {
                    // do nothing
                }
            } else {
                if (priority == VERBOSE) {
                    return Log.v(tag, msg);
                } else if (priority == DEBUG) {
                    return Log.d(tag, msg);
                } else if (priority == INFO) {
                    return Log.i(tag, msg);
                } else if (priority == WARN) {
                    return Log.w(tag, msg);
                } else if (priority == ERROR) {
                    return Log.e(tag, msg);
                } else if (priority == WTF) {
                    return Log.wtf(tag, msg);
                } else {
                    // do nothing
                }
            }
            // Reached for a priority outside VERBOSE to WTF, which is ignored.
            return 0;
        }
    };

    /**
     * Starts at 0 (VERBOSE), so every level passes until setMinLevel raises it.
     */
    public static int minLevel;

    public static boolean isLoggable(int level) {
        return checkLoggable(level);
    }

    public static boolean checkLoggable(int level) {
        // Mode 1 drops VERBOSE, DEBUG and INFO whatever minLevel is; e.g. logMode 1 with minLevel
        // 0 still drops INFO (2) but keeps WARN (3).
        if (logMode == 1 && level < WARN) {
            return false;
        }
        return level >= minLevel;
    }

    public static int debug(String tag, String message) {
        return printer.print(DEBUG, tag, message, null);
    }

    public static int debugWithThrowable(String tag, String message, Throwable tr) {
        return printer.print(DEBUG, tag, message, tr);
    }

    public static int error(String tag, String message) {
        return printer.print(ERROR, tag, message, null);
    }

    public static int errorWithThrowable(String tag, String message, Throwable tr) {
        return printer.print(ERROR, tag, message, tr);
    }

    public static int info(String tag, String message) {
        return printer.print(INFO, tag, message, null);
    }

    public static int infoWithThrowable(String tag, String message, Throwable tr) {
        return printer.print(INFO, tag, message, tr);
    }

    public static void setMinLevel(int level) {
        minLevel = level;
    }

    /**
     * A null printer is ignored and the current one is kept.
     */
    public static void setPrinter(LogPrinter printer) {
        if (printer == null) {
            return;
        }
        Logger.printer = printer;
    }

    public static int verbose(String tag, String message) {
        return printer.print(VERBOSE, tag, message, null);
    }

    public static int verboseWithThrowable(String tag, String message, Throwable tr) {
        return printer.print(VERBOSE, tag, message, tr);
    }

    public static int warn(String tag, String message) {
        return printer.print(WARN, tag, message, null);
    }

    public static int warnWithThrowable(String tag, String message, Throwable tr) {
        return printer.print(WARN, tag, message, tr);
    }

    public static int wtf(String tag, String message) {
        return printer.print(WTF, tag, message, null);
    }

    public static int wtfWithThrowable(String tag, String message, Throwable tr) {
        return printer.print(WTF, tag, message, tr);
    }

    public interface LogPrinter {
        int print(int priority, String tag, String msg, Throwable tr);
    }
}
