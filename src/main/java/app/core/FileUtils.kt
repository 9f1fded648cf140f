package app.core

import java.io.File

object FileUtils {

    /** Days of daily log files that Logger keeps. */
    private const val KEEP_DAYS = 7

    /**
     * Deletes the log files of logDir last written more than KEEP_DAYS days ago.
     */
    fun trimOldFiles(logDir: String) {
        if (logDir.isEmpty()) return
        val oldest = System.currentTimeMillis() - KEEP_DAYS * 24L * 60 * 60 * 1000
        File(logDir).listFiles()?.filter { it.isFile && it.lastModified() < oldest }?.forEach { it.delete() }
    }
}
