/*
 * Collects log entries in a shared synchronized list and appends them to text files from one
 * background daemon thread. Callers queue entries through log or enqueue. Nothing is written until
 * startLogger starts the writer. The writer then drains the list and appends each message as a
 * line to a file named from the entry's tag and the formatted current time.
 */
package logger;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.auth.ConsoleLog;
import app.auth.SrLogger;

public class FileLogger {
    /**
     * Shared by every producer and by the writer thread. The synchronized wrapper makes each
     * single call atomic, and 200 is only an initial capacity, not a cap.
     */
    public static List<LogItem> queue = Collections.synchronizedList(new ArrayList(200));
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("");

    public static List getQueue() {
        return queue;
    }

    public static File createLogFile(File logDir, String tag) {
        return buildLogFile(logDir, tag);
    }


    public static void writeLogFile(File logFile, String message) throws IOException {
        appendLine(logFile, message);
    }

    /**
     * Only builds the name; the file is not created here. Entries with the same tag whose times
     * format to the same text share one file: tag "scan" gives "scan_" plus that text plus ".txt".
     */
    public static File buildLogFile(File logDir, String tag) {
        return new File(
                logDir,
                tag + "_" + dateFormat.format(new Date(System.currentTimeMillis())) + ".txt"
        );
    }

    public static LogWriterThread thread = null;

    public static void startLogger() {
        if (thread == null) {
            thread = new LogWriterThread();
            thread.start();
        }
    }


    public static void log(String tag, String message) {
        FileLogger.enqueue(
                new SimpleLogItem(tag, message)
        );
    }


    public static void enqueue(LogItem item) {
        queue.add(item);
    }

    /**
     * Creates any missing parent directories and the file first, logging each boolean result. It
     * then opens in append mode so earlier lines are kept, and any IOException propagates to the
     * caller.
     */
    public static void appendLine(File log, String message) throws IOException {
        if (!log.exists()) {
            SrLogger.info("日志文件:文件不存在，创建文件及目录," + log.getAbsolutePath());
            SrLogger.info(log.getParentFile().mkdirs() + "");
            SrLogger.info(log.createNewFile() + "");
        }
        PrintWriter pw = new PrintWriter(new FileOutputStream(log, true));
        pw.println(message);
        pw.flush();
        pw.close();
    }


    public static class LogWriterThread extends Thread {
        public LogWriterThread() {
            this.setDaemon(true);
            this.setName("FILE-LOGGER");
        }

        @Override
        public void run() {
            try {

                // If no storage root is available, the thread ends here and queued entries are
                // never written.
                String sdCardPath = ConsoleLog.getSdCardPath();
                if (sdCardPath == null) {
                    SrLogger.info("无法获取SDCard路径,日志记录失败");

                    return;
                }

                File logDir = new File(sdCardPath + File.separator + "sunrise" + File.separator + "idreader" + File.separator + "logs");
                if (!logDir.exists() || logDir.isFile()) {
                    logDir.mkdirs();
                }
                SrLogger.info("日志文件记录线程已经启动");
                // Each pass drains the list oldest first and then sleeps 200 ms. An exception on
                // one entry is printed and the loop goes on; that entry was already removed, so it
                // is not retried.
                for (; ; ) {
                    try {
                        while (FileLogger.getQueue().size() > 0) {

                            // Only this thread removes entries, so the size check above still
                            // holds when remove(0) takes the oldest one.
                            LogItem msg = (LogItem) FileLogger.getQueue().remove(0);
                            File logFile = FileLogger.createLogFile(logDir, msg.getTag());
                            FileLogger.writeLogFile(logFile, msg.getMessage());

                        }
                        Thread.sleep(200);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                SrLogger.info("日志文件记录线程启动");
                e.printStackTrace();
            }
        }
    }

}
