/*
 * Logs messages to Logcat and, optionally, to a text file on external storage. Each short method
 * forwards to a *WithTag method, which writes to Logcat only when debugEnabled is set or the level
 * is above NO_LOG_LEVEL. That method then passes a timestamped line to writeToLogFile, which does
 * nothing unless fileLogEnabled is set, and setDebugEnabled switches both flags together. The file
 * path is resolved on the first file write through initLogger and initLogFile, which delete any
 * existing file, and fileWritten decides whether the next write truncates or appends.
 */
package app.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import app.reader.BaseReader;
import app.reader.IdCardInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
    
    /**
     * At level 0, Logcat output depends on debugEnabled alone; any positive level, such as
     * FORCE_LOG_LEVEL, prints regardless of that flag.
     */
    public static final int NO_LOG_LEVEL = 0;
    public static final int FORCE_LOG_LEVEL = 100;
    
    public static String tag = "com.acme.sdk";
    public static boolean debugEnabled = false;
    public static String crashMessage = "程序出现异常,我们会尽快修复!";
    public static String logFilePath;
    /**
     * False means the next file write truncates the log; after the first successful write it
     * becomes true, so later writes append.
     */
    public static boolean fileWritten = false;
    public static boolean fileLogEnabled = false;
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
    
    public static void verbose(String message) {
        verboseWithTag(tag, message, NO_LOG_LEVEL);
    }
    
    public static void verboseAtLevel(String message, int logLevel) {
        verboseWithTag(tag, message, logLevel);
    }
    
    public static void verboseWithTag(String fromTag, String message, int logLevel) {
        if (debugEnabled || (logLevel > NO_LOG_LEVEL)) {
            Log.v(fromTag, message);
        }
        // The file write is not gated by the level, because writeToLogFile checks fileLogEnabled
        // itself.
        writeToLogFile(timeFormat.format(new Date()) + ":" + message + "\n");
    }
    
    
    public static void warn(String message) {
        warnWithTag(tag, message, NO_LOG_LEVEL);
    }
    
    public static void warnAtLevel(String message, int logLevel) {
        warnWithTag(tag, message, logLevel);
    }
    
    public static void warnWithTag(String fromTag, String message, int logLevel) {
        if (debugEnabled || (logLevel > NO_LOG_LEVEL)) {
            Log.w(fromTag, message);
        }
        writeToLogFile(timeFormat.format(new Date()) + ":" + message + "\n");
    }
    
    
    public static void info(String message) {
        infoWithTag(tag, message, NO_LOG_LEVEL);
    }
    
    public static void infoAtLevel(String message, int logLevel) {
        infoWithTag(tag, message, logLevel);
    }
    
    public static void infoWithTag(String fromTag, String message, int logLevel) {
        if (debugEnabled || (logLevel > NO_LOG_LEVEL)) {
            Log.i(fromTag, message);
        }
        writeToLogFile(timeFormat.format(new Date()) + ":" + message + "\n");
    }
    
    public static void debug(String message) {
        debugWithTag(tag, message, NO_LOG_LEVEL);
    }
    
    public static void debugAtLevel(String message, int logLevel) {
        debugWithTag(tag, message, logLevel);
    }
    
    public static void debugWithTag(String fromTag, String message, int logLevel) {
        if (debugEnabled || (logLevel > NO_LOG_LEVEL)) {
            Log.d(fromTag, message);
        }
        writeToLogFile(timeFormat.format(new Date()) + ":" + message + "\n");
    }
    
    public static void error(String message) {
        errorWithTag(tag, message, NO_LOG_LEVEL);
    }
    
    public static void errorAtLevel(String message, int logLevel) {
        errorWithTag(tag, message, logLevel);
    }
    
    public static void errorWithTag(String fromTag, String message, int logLevel) {
        if (debugEnabled || (logLevel > NO_LOG_LEVEL)) {
            Log.e(fromTag, message);
        }
        writeToLogFile(timeFormat.format(new Date()) + ":" + message + "\n");
    }
    
    public static void errorWithThrowableAndTag(String fromTag, String message, Throwable t, int logLevel) {
        if (debugEnabled || (logLevel > NO_LOG_LEVEL)) {
            Log.e(fromTag, message, t);
        }
        // Only the message reaches the file; the throwable goes to Logcat alone.
        writeToLogFile(timeFormat.format(new Date()) + ":" + message + "\n");
    }


/*
 *****--------------Some helper methods for logging ------------------
 */
    
    
    public static void logIdCardData(IdCardInfo data) {
    }
    
    public static void logExceptionTrace(String fromTag, String message, Throwable t) {
        // Writes only to the file, with the stack trace text appended after the message; fromTag
        // is not used.
        writeToLogFile(timeFormat.format(new Date()) + ":" + message + "  " + Log.getStackTraceString(t) + "\n");
    }
    
    
    public static void logInfoTrace(String fromTag, String message, Throwable t) {
        writeToLogFile(timeFormat.format(new Date()) + ":" + message + "  " + Log.getStackTraceString(t) + "\n");
    }
    
    
    public static void errorWithException(String message, Throwable t) {
        errorWithThrowableAndTag(tag, message, t, NO_LOG_LEVEL);
    }
    
    
    /**
     * 初始化日志到sdCard
     */
    public static void initLogFile() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            logFilePath = Environment.getExternalStorageDirectory().toString() + "/acmelog.txt";
            // The log sits directly in the storage root, and the old file is removed so that each
            // initialisation starts an empty log.
            deleteLogFile();
        } else {
            Log.w(tag, "无sdCard");
        }
    }
    
    
    /**
     * 写入日志到文件
     */
    public static void writeToLogFile(String logCon) {
        if (!fileLogEnabled) return;
        if (TextUtils.isEmpty(logCon)) return;
        // When no path is set yet, this calls initLogger, which resolves the path and clears the
        // old file before the write.
        if (TextUtils.isEmpty(logFilePath)) initLogger();
        FileOutputStream logStream = null;
        try {
            // The second argument is the append flag, so the first write after initialisation or
            // deleteLogFile overwrites the file.
            logStream = new FileOutputStream(logFilePath, fileWritten);
            logStream.write(logCon.getBytes());
            if (!fileWritten) {
                fileWritten = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (logStream != null) {
                    logStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    
    /**
     * 删除日志
     */
    public static void deleteLogFile() {
        // The flag is reset before deleting, so the next write starts a new file even when no file
        // exists or the deletion fails.
        fileWritten = false;
        File logFile = new File(logFilePath);
        if (logFile.exists() && logFile.isFile()) {
            logFile.delete();
        }
    }
    
    
    /**
     * 初始化
     */
    public static void initLogger() {
        fileWritten = false;
        initLogFile();
        // Logs the reader version straight to Logcat, which bypasses both the debug gate and the
        // file.
        Log.i(tag, "version info" + BaseReader.getVersionInfo());

    }
    
    
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
    
    public static void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
        // File logging follows the debug flag, so turning debug on also enables the file.
        Logger.fileLogEnabled = debugEnabled;
    }
    
    public static String getTag() {
        return tag;
    }
    
    
    public static void setCrashMessage(String message) {
        Logger.crashMessage = message;
    }
    
    public static void setTag(String tag) {
        Logger.tag = tag;
    }
    
    public static void setFileWritten(boolean fileWritten) {
        Logger.fileWritten = fileWritten;
    }
}
