/*
 * Captures this process's logcat output into an in-memory string on a background thread. init
 * picks a storage directory, using external storage when it is mounted and the app's files
 * directory otherwise, creates it, and records the process id. start then launches a LogcatDumper,
 * which runs the logcat command and appends to logString each non-empty line that contains that
 * id, prefixed with the formatted current time. stop only clears a flag, so the dumper ends after
 * its next line arrives. init must run before start, because the pid is copied into the dumper
 * when it is built.
 */
package logger;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.auth.ReaderRequest;
import app.auth.SrLogger;

public enum LogcatHelper {

    /**
     * The single enum constant makes the helper a process-wide singleton.
     */
    INSTANCSE;

    private LogcatDumper mLogDumper = null;
    /**
     * Written by the dumper thread and read by others. It is reset to an empty string each time a
     * new dumper is constructed.
     */
    public String logString;
    private int pid;// 记录进程id
    public static String logDir;
    private ReaderRequest managerInfo;
    public boolean isLog;

    LogcatHelper() {
        isLog = false;
    }

    /**
     * 获取系统当前时间
     */
    public String getDateEN() {
        // A new formatter per call avoids sharing SimpleDateFormat state across threads. It is
        // called once for every captured line.
        SimpleDateFormat format1 = new SimpleDateFormat("");
        return format1.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取系统当前日期
     */
    public String getFileName() {
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        return format2.format(new Date(System.currentTimeMillis()));
    }

    public void init(Context context, ReaderRequest managerInfo) {
        // MEDIA_MOUNTED is the only state that selects external storage. Any other state falls
        // back to internal storage, and mkdirs runs only when the directory is missing.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {// 优先保存到SD卡中
            logDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + "sunrise";

        } else {// 如果SD卡不存在或无法使用，则进行内存存储
            logDir = context.getFilesDir().getAbsolutePath()
                    + File.separator + "sunrise";
        }

        File file = new File(logDir);
        if (!file.exists()) {// 判断文件目录是否存在
            file.mkdirs();
        }
        // Stored as an int here and turned into text for substring matching when the dumper is
        // built.
        pid = android.os.Process.myPid();
        this.managerInfo = managerInfo;
    }

    /**
     * Reuses an existing dumper. A second start on the same Thread throws
     * IllegalThreadStateException, which is caught and logged. After stop the reference is null,
     * so the next start builds a fresh thread.
     */
    public void start() {
        if (null == mLogDumper)
            mLogDumper = new LogcatDumper(String.valueOf(pid), logDir);
        try {
            mLogDumper.start();
        } catch (IllegalThreadStateException ex) {
            SrLogger.infoLocated(TAG, "LogThread already started");
        }
    }

    /**
     * Drops the reference at once, while the old thread may still be blocked in readLine. It exits
     * only after the next line or end of stream, then destroys the process.
     */
    public void stop() {
        if (mLogDumper != null) {
            mLogDumper.stopDump();// 停止该线程
            mLogDumper = null;
        }

    }

    private String TAG = "LogcatHelper";

    public class LogcatDumper extends Thread {
        public Process process;
        public BufferedReader reader = null;
        public boolean running = true;
        public String pid;
        // 命令的详细参数参考:adb logcat --help
        public String command = null;

        /**
         * Inner, non-static class so that it can write the helper's logString and call getDateEN.
         */
        public LogcatDumper(String pid, String dir) {
            this.pid = pid;
            logString = "";
            command = "logcat";

        }

        /**
         * 执行命令并收集输出
         */
        @Override
        public void run() {
            try {
                // 执行时启动了一个子进程,需要通过其输入流读取输出
                process = Runtime.getRuntime().exec(command);
                reader = new BufferedReader(new InputStreamReader(
                        process.getInputStream()), 1024);

                String line = null;
                // running is checked both before each blocking readLine and after it returns, so a
                // line arriving after stopDump is not recorded.
                while (running && (line = reader.readLine()) != null) {
                    // 如果running为false,则不输出

                    if (!running) {
                        break;
                    }
                    if (line.length() == 0) {
                        continue;
                    }
                    if (logString == null) {
                        continue;
                    }
                    // A plain substring test for the pid text anywhere in the line, not a parsed
                    // pid column.
                    if (line.contains(pid)) {
                        // Each kept line is stored as time, two spaces, the line and a newline,
                        // and the concatenation copies the whole accumulated text every time.
                        logString += getDateEN() + "  " + line + "\n";
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs however the loop ended (stop, end of stream or IOException), destroying the
                // child process and closing the reader.
                if (process != null) {
                    process.destroy();
                    process = null;
                }
                if (reader != null) {
                    try {
                        reader.close();
                        reader = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Only signals the thread; it does not interrupt a read that is already waiting.
         */
        public void stopDump() {
            running = false;
        }
    }
}
