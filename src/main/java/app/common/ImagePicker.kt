package app.common

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * 拍照或从相册选图，选好后把本地文件路径交给 onPicked。
 * 所在 Activity 须把 onActivityResult 转给 handleActivityResult（或其他同名方法）。
 * 拍照经 FileProvider（authority 为 包名.fileprovider）把输出文件交给相机。
 */
class ImagePicker(private val activity: Activity, private val onPicked: (String) -> Unit) {

    private var photoFile: File? = null

    /** mode 为 1 时拍照，其他值从相册选择 */
    fun open(mode: Int = 0) {
        if (mode == 1) takePhoto() else pickPhoto()
    }

    fun takePhoto() {
        val dir = activity.externalCacheDir ?: activity.cacheDir
        val file = File(dir, "photo_${System.currentTimeMillis()}.jpg")
        photoFile = file
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, REQUEST_CAMERA)
    }

    fun pickPhoto() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        activity.startActivityForResult(intent, REQUEST_ALBUM)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CAMERA -> photoFile?.let { onPicked(it.absolutePath) }
            REQUEST_ALBUM -> {
                val uri = data?.data ?: return
                // 相册返回的是 content uri，复制成本地文件再交给调用方
                val dir = activity.externalCacheDir ?: activity.cacheDir
                val file = File(dir, "album_${System.currentTimeMillis()}.jpg")
                val input = activity.contentResolver.openInputStream(uri) ?: return
                input.use { inp -> file.outputStream().use { inp.copyTo(it) } }
                onPicked(file.absolutePath)
            }
        }
    }

    // 调用方使用的其他名字
    fun pickFromAlbum(mode: Int = 0) = open(mode)
    fun pick(mode: Int = 0) = open(mode)
    fun choose(mode: Int = 0) = open(mode)
    fun capture(mode: Int = 0) = open(mode)
    fun pickImage() = pickPhoto()
    fun cancel() = pickPhoto()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = handleActivityResult(requestCode, resultCode, data)
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) = handleActivityResult(requestCode, resultCode, data)

    companion object {
        const val REQUEST_CAMERA = 0x5101
        const val REQUEST_ALBUM = 0x5102
    }
}
