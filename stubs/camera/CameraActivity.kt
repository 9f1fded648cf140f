// Stand-in for the ID-card camera library's capture screen: takes the photo with the system camera.
package camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * 拍照页：交给系统相机拍一张照片存到缓存目录，成功时以 CameraHelper.RESULT_CODE 返回照片路径，
 * 取消时直接关闭
 */
class CameraActivity : Activity() {

    private var photoFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dir = externalCacheDir ?: cacheDir
        val file = File(dir, "camera_${System.currentTimeMillis()}.jpg")
        photoFile = file
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = photoFile
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && file != null && file.length() > 0) {
            setResult(CameraHelper.RESULT_CODE, Intent().putExtra(CameraHelper.EXTRA_PATH, file.absolutePath))
        }
        finish()
    }

    companion object {
        private const val REQUEST_CAPTURE = 0x5103
    }
}
