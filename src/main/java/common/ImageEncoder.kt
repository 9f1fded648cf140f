package common

import android.graphics.Bitmap
import app.common.AppContext
import java.io.File
import java.io.FileOutputStream

object ImageEncoder {

    /**
     * 把图片压成 JPEG 存到缓存目录，返回文件路径（供上传）
     */
    fun encode(bitmap: Bitmap): String {
        val context = AppContext.instance.getContext()
        // Falls back to internal cache when external storage is unavailable. The file name carries
        // the current time in milliseconds.
        val file = File(context.externalCacheDir ?: context.cacheDir, "image_${System.currentTimeMillis()}.jpg")
        // Quality is on a 0–100 scale. use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }
}
