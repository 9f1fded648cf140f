package assets

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * 把 assets 中的文件（如人脸模型）拷贝到应用私有目录，返回拷贝后的绝对路径；资源不存在时返回 null。
 */
class save {
    fun saveAssets(context: Context, fileName: String, dirName: String): String? {
        // The result of mkdirs is ignored. A failure surfaces as an IOException from outputStream,
        // and the method returns null.
        val dir = File(context.filesDir, dirName).apply { mkdirs() }
        val out = File(dir, fileName)
        return try {
            // An existing copy is overwritten on every call. A missing asset throws
            // FileNotFoundException, which also gives null.
            context.assets.open(fileName).use { input -> out.outputStream().use { input.copyTo(it) } }
            out.absolutePath
        } catch (e: IOException) {
            null
        }
    }
}
