package util

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {

    /**
     * 把图片按给定格式写到 path（目录不存在时先建），成功返回 true
     */
    fun saveBitmap(bitmap: Bitmap, path: String, format: Bitmap.CompressFormat): Boolean {
        val file = File(path)
        file.parentFile?.mkdirs()
        return try {
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        } catch (e: Exception) {
            false
        }
    }
}
