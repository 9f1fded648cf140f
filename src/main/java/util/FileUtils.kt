package util

import android.content.Context

/**
 * Paths come back absolute, so callers can append file names directly.
 */
object FileUtils {

    /** 应用保存图片等文件的目录（外部私有目录，没有时用内部目录） */
    fun getSavePath(context: Context): String =
        (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
}
