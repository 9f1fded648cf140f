package app.core

import java.io.File

object FileUtils {

    /** 日志保留天数 */
    const val KEEP_DAYS = 7

    /**
     * 删除目录中最后修改早于 KEEP_DAYS 天的文件
     */
    fun trimOldFiles(dirPath: String) {
        if (dirPath.isEmpty()) return
        val cutoff = System.currentTimeMillis() - KEEP_DAYS * 24L * 60 * 60 * 1000
        File(dirPath).listFiles()?.forEach { if (it.isFile && it.lastModified() < cutoff) it.delete() }
    }
}
