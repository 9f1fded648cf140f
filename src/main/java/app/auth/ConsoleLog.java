package app.auth;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import logger.FileLogger;
import logger.OssUploader;

/**
 * 读卡过程日志：打印到 logcat，打开日志文件后同时交给 FileLogger 写入
 * &lt;SD 卡或指定目录&gt;/sunrise/idreader/logs/&lt;设备名&gt;_日期.txt，可上传到 OSS。
 */
public class ConsoleLog {

    public static final String TAG = "ConsoleLog";
    /**
     * Volatile because it is switched from one thread and read by every log call.
     */
    public static volatile boolean logFileOpen = false;
    public static volatile String logFilePath = "";
    public static volatile String deviceName = "reader";

    public static void init(String path) {
        // An empty path keeps the directory set before.
        if (!TextUtils.isEmpty(path)) {
            logFilePath = path;
        }
    }

    public static void setDeviceName(String name) {
        if (!TextUtils.isEmpty(name)) {
            deviceName = name;
        }
    }

    /**
     * The path is applied even when closing.
     */
    public static void setLogFileOpen(boolean open, String path) {
        logFileOpen = open;
        init(path);
        if (open) {
            // Closing does not stop FileLogger; it only stops toFile passing it lines.
            FileLogger.startLogger();
        }
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
        toFile(msg);
    }

    public static void print(String msg) {
        Log.i(TAG, String.valueOf(msg));
        toFile(msg);
    }

    private static void toFile(String msg) {
        if (logFileOpen) {
            // Each line starts with the epoch time in milliseconds.
            FileLogger.log(deviceName, System.currentTimeMillis() + " " + msg);
        }
    }

    /**
     * 指定了日志目录时用它，否则用外部存储根目录；都没有时为 null
     */
    public static String getSdCardPath() {
        if (!TextUtils.isEmpty(logFilePath)) {
            return logFilePath;
        }
        // Used only when no directory was set; without mounted storage the result is null and
        // nothing is logged to disk or uploaded.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return null;
    }

    public static File getLogDir() {
        String root = getSdCardPath();
        // Example: root /sdcard gives /sdcard/sunrise/idreader/logs.
        return root == null ? null
                : new File(root + File.separator + "sunrise" + File.separator + "idreader" + File.separator + "logs");
    }

    public static void clearLog() {
        File dir = getLogDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Failed deletes are ignored; a subdirectory that still holds files stays.
                f.delete();
            }
        }
    }

    /**
     * 上传日志目录下的文件
     *
     * @return 0 全部成功，-1 有失败，-99 没有可上传的文件
     */
    public static int uploadLogFile(Context ctx) {
        File dir = getLogDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null || files.length == 0) {
            return -99;
        }
        int status = 0;
        try {
            OssUploader.INSTENSE.init(ctx);
            for (File f : files) {
                // Goes on after a failed file, so the rest are still tried and the result is -1.
                if (OssUploader.INSTENSE.uploadLogFile(f.getName(), f.getAbsolutePath()) != 0) {
                    status = -1;
                }
            }
        } catch (Exception e) {
            // An exception ends the remaining uploads.
            SrLogger.errorWithThrowable(TAG, "uploadLogFile err", e);
            status = -1;
        }
        return status;
    }
}
