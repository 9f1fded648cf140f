/*
 * Formats log messages with the caller's file, line and method, and appends them to a per-day text
 * file under logDir. Lines pass through a bounded queue that one background thread drains. Each
 * public logX method calls printLog with a fixed type code. printLog builds the header,
 * pretty-prints JSON for type 7 and passes the text to enqueue, which adds a timestamp and starts
 * a flush when none is pending. The writing flag links enqueue, startFlush and flushLogQueue so
 * that only one drain task is submitted at a time. Nothing reaches the file until fileEnabled is
 * true and logDir is non-empty, which init or setLogDir arrange.
 */
package app.core

import android.content.Context
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 轻量日志工具
 *
 * 文件写入由单线程 Executor 处理，日志生产方只做入队，不阻塞业务线程。
 */
object Logger {
    /**
     * Lets Java callers reach the singleton as Logger.instance.
     */
    @JvmField val instance = this

    /**
     * Used only by the early return in printLog and by type 6; no method in this object sets it.
     */
    var consoleEnabled = false
    var fileEnabled = false
    val LINE_SEPARATOR = System.getProperty("line.separator")

    var logDir: String = ""
        private set
    /**
     * True from the moment a drain is submitted until flushLogQueue finishes, so enqueue knows not
     * to submit another.
     */
    var writing = false
    /**
     * Bounded at 1024 entries; enqueue uses offer, so producers never block when it is full.
     */
    val logQueue = ArrayBlockingQueue<String>(1024)
    /**
     * dateFormat names the file on the executor thread, while timeFormat stamps each entry on the
     * calling thread.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
    val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINESE)
    /**
     * A single thread means drains never overlap, and queued lines reach the file in queue order.
     */
    val executor = Executors.newSingleThreadExecutor()

    /**
     * 将队列中的日志写入当天的日志文件
     */
    @JvmStatic
    fun flushLogQueue() {
        try {
            // The name is taken at flush time, so lines queued just before midnight but drained
            // after it land in the next day's file.
            val fileName = "${dateFormat.format(Date())}.txt"
            val file = File(logDir + File.separator + fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            // Append mode keeps lines from earlier drains on the same day.
            val fileOutputStream = FileOutputStream(file, true)
            // Keeps polling until empty, so lines added while writing are included; any exception
            // stops the drain, and lines already polled are lost.
            while (logQueue.isNotEmpty()) {
                val content = logQueue.poll()
                if (content != null) {
                    fileOutputStream.write(content.toByteArray())
                }
            }
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (_: Exception) {
            // ignore
        } finally {
            // Reset even on failure so a later enqueue can start a new drain; a line added after
            // the loop ends but before this reset waits for the next enqueue.
            writing = false
        }
    }

    fun printLog(type: Int, tagStr: String?, objectMsg: Any?) {
        if (!consoleEnabled && !fileEnabled) {
            return
        }

        val stackTrace = Thread.currentThread().stackTrace
        // The frame depth is fixed, so every extra call layer between the real caller and printLog
        // shifts it; calling printLog directly or through another helper reports a different
        // frame.
        val targetStackTraceElement = stackTrace[4]
        val fileName = targetStackTraceElement.fileName
        val methodName = targetStackTraceElement.methodName
        val lineNumber = targetStackTraceElement.lineNumber
        val tag = tagStr ?: fileName
        // Capitalises only the first letter, e.g. "onCreate" becomes "OnCreate".
        val methodNameShort = methodName.substring(0, 1).uppercase(Locale.ROOT) + methodName.substring(1)

        val stringBuilder = StringBuilder()
        stringBuilder.append("[ ")
            .append("(").append(fileName).append(":").append(lineNumber).append(")#").append(methodNameShort)
            .append(" ] ")

        val msg = objectMsg?.toString() ?: "Log with null Object"
        // The JSON type leaves the message out of the header because the formatted JSON is
        // appended below it.
        if (type != 7) {
            stringBuilder.append(msg)
        }

        val logContent = stringBuilder.toString()
        // Types 1 to 5 and unknown codes go only to the file; type 6 is the only one that also
        // writes to the console.
        when (type) {
            1, 2, 3 -> {
                if (fileEnabled) {
                    enqueue(tag, logContent)
                }
            }

            4 -> {
                if (fileEnabled) {
                    enqueue(tag, logContent)
                }
            }

            5 -> {
                if (fileEnabled) {
                    enqueue(tag, logContent)
                }
            }

            6 -> {
                if (consoleEnabled) {
                    Log.wtf(tag, logContent)
                }
                if (fileEnabled) {
                    enqueue(tag, logContent)
                }
            }

            7 -> {
                // A null input already became the placeholder text above, so only an empty string
                // reaches this branch.
                if (TextUtils.isEmpty(msg)) {
                    if (fileEnabled) {
                        enqueue(tag, "Empty or Null json content")
                    }
                    return
                }

                var message: String? = null
                try {
                    if (msg.startsWith("{")) {
                        val jsonObject = JSONObject(msg)
                        message = jsonObject.toString(4)
                    } else if (msg.startsWith("[")) {
                        val jsonArray = JSONArray(msg)
                        message = jsonArray.toString(4)
                    }
                } catch (e: JSONException) {
                    // A parse error is logged through logError as the exception text followed by
                    // the raw input, and no framed output is written.
                    logError(tag, (e.message + msg).trimIndent())
                    return
                }

                printBorder(tag, true)
                // Puts the header on the first line of the indented JSON, then splits on the
                // separator so the loop can prefix every line with "║ ".
                val arr = (logContent + LINE_SEPARATOR + message).split(LINE_SEPARATOR).toTypedArray()
                val jsonContent = StringBuilder()

                for (line in arr) {
                    jsonContent.append("║ ").append(line).append(LINE_SEPARATOR)
                }

                if (jsonContent.toString().length > 3200) {
                    val jsonLengthTip = "jsonContent.length = " + jsonContent.toString().length
                    if (fileEnabled) {
                        enqueue(tag, jsonLengthTip)
                    }
                    var i = 0
                    // Example: length 7000 gives chunkCount 2 and chunks [0,3200), [3200,6400),
                    // [6400,7000); an exact multiple such as 6400 ends with an empty chunk.
                    val chunkCount: Int = jsonContent.toString().length / 3200
                    while (i <= chunkCount) {
                        val max = 3200 * (i + 1)
                        if (max >= jsonContent.toString().length) {
                            val chunkJson = jsonContent.toString().substring(3200 * i)
                            if (fileEnabled) {
                                enqueue(tag, chunkJson)
                            }
                        } else {
                            val chunkJson = jsonContent.toString().substring(3200 * i, max)
                            if (fileEnabled) {
                                enqueue(tag, chunkJson)
                            }
                        }
                        i++
                    }
                } else {
                    if (fileEnabled) {
                        enqueue(tag, jsonContent.toString())
                    }
                }
                // Queued after all chunks so the two borders enclose the whole JSON block.
                printBorder(tag, false)
            }

            else -> {
                if (fileEnabled) {
                    enqueue(tag, logContent)
                }
            }
        }
    }

    /**
     * 文本写入
     */
    fun enqueue(tag: String, content: String) {
        // Lines are dropped, not held back, until both fileEnabled and logDir are set.
        if (!fileEnabled || logDir.isEmpty()) return

        // offer returns false when the queue holds 1024 entries, so the line is silently lost;
        // each entry carries its own trailing newline.
        logQueue.offer("${timeFormat.format(Date())}: $tag : $content \n")

        if (!writing) {
            startFlush()
        }
    }


    /**
     * Borders go only to the file, never to the console.
     */
    fun printBorder(tag: String, isTop: Boolean) {
        if (isTop) {
            if (fileEnabled) {
                enqueue(
                    tag,
                    "╔═══════════════════════════════════════════════════════════════════════════════════════"
                )
            }
        } else {
            if (fileEnabled) {
                enqueue(
                    tag,
                    "╚═══════════════════════════════════════════════════════════════════════════════════════"
                )
            }
        }
    }

    /**
     * 触发写文件
     */
    fun startFlush() {
        // Set before submitting so concurrent enqueue calls see a pending drain; flushLogQueue
        // clears it in its finally block.
        writing = true
        // Runs on the calling thread before every drain is submitted.
        FileUtils.trimOldFiles(logDir)
        executor.submit { flushLogQueue() }
    }

    /**
     * With no context only fileEnabled changes; if the external files directory is unavailable,
     * logDir stays empty and file logging stays off.
     */
    fun init(fileEnabled: Boolean, ctx: Context? = null) {
        this.fileEnabled = fileEnabled
        ctx?.let {
            val logPath =
                ctx.getExternalFilesDir("readcardlog")
            if (logPath != null && !logPath.exists()) {
                val success = logPath.mkdirs() // 创建目录
                // These messages are dropped when logDir is still empty, because it is assigned
                // only further down.
                logInfo("创建日志目录2：$success")
                logInfo("日志目录2：$logDir")
            }
            // Because of this check, a directory passed to setLogDir wins whichever of the two is
            // called first.
            if (logDir.isEmpty()) { // 日志目录为空时，才重载目录
                logDir = logPath?.absolutePath ?: ""
            }
        }
    }

    /**
     * Unlike init, this always replaces logDir, and an empty path is ignored. A failed mkdirs is
     * only logged, and logDir is still set to the path.
     */
    fun setLogDir(path: String) {
        if (path.isNotEmpty()) {
            val filePath = File(path)
            if (!filePath.exists()) {
                val success = filePath.mkdirs() // 创建目录
                logInfo("自己设置的日志目录创建：$success")
            }
            logDir = filePath.absolutePath ?: ""
            logInfo("自己设置的日志目录：${logDir}")
        }
    }

    /**
     * Type codes used by the wrappers: 1 verbose, 2 debug, 3 info, 4 warn, 5 error, 6 wtf, 7 JSON.
     * The no-argument forms log "execute" to mark the call site.
     */
    fun logWarn() {
        printLog(4, null, "execute")
    }

    fun logWarn(msg: Any?) {
        printLog(4, null, msg)
    }

    fun logWarn(tag: String?, msg: Any?) {
        printLog(4, tag, msg)
    }

    fun logWtf() {
        printLog(6, null, "execute")
    }

    fun logWtf(msg: Any?) {
        printLog(6, null, msg)
    }

    fun logWtf(tag: String?, msg: Any?) {
        printLog(6, tag, msg)
    }

    fun logDebug() {
        printLog(2, null, "execute")
    }

    fun logDebug(msg: Any?) {
        printLog(2, null, msg)
    }

    fun logDebug(tag: String?, msg: Any?) {
        printLog(2, tag, msg)
    }

    fun logError() {
        printLog(5, null, "execute")
    }

    fun logError(msg: Any?) {
        printLog(5, null, msg)
    }

    fun logError(tag: String?, msg: Any?) {
        printLog(5, tag, msg)
    }

    fun logInfo() {
        printLog(3, null, "execute")
    }

    fun logInfo(msg: Any?) {
        printLog(3, null, msg)
    }

    fun logInfo(tag: String?, msg: Any?) {
        printLog(3, tag, msg)
    }

    fun logJson(jsonFormat: String?) {
        printLog(7, null, jsonFormat)
    }

    fun logJson(tag: String?, jsonFormat: String?) {
        printLog(7, tag, jsonFormat)
    }

    fun logVerbose() {
        printLog(1, null, "execute")
    }

    fun logVerbose(msg: Any?) {
        printLog(1, null, msg)
    }

    fun logVerbose(tag: String?, msg: String?) {
        printLog(1, tag, msg)
    }
}
