// Stand-in for the ID-card camera library the code imports as selector.ImageSelector (called as
// of/from(activity).open/pick(side, n), answering with result code 17 and getPath(data)); that
// library is not served by Maven Central. The camera is a device: CameraActivity asks the system
// camera for a photo into a cache file and answers the caller with result code 17 and its path.
package selector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

class ImageSelector private constructor(private val activity: Activity) {

    /** Opens the camera for an ID card side (1 front, 2 back); the result comes back under [type]. */
    fun open(type: Int, count: Int = 1) {
        activity.startActivityForResult(Intent(activity, CameraActivity::class.java).putExtra(EXTRA_TYPE, type), type)
    }

    fun pick(type: Int, count: Int = 1) = open(type, count)

    companion object {
        /** The result code of a photo taken. */
        const val RESULT_CODE = 17
        const val EXTRA_PATH = "image_path"
        const val EXTRA_TYPE = "take_type"

        fun of(activity: Activity) = ImageSelector(activity)
        fun from(activity: Activity) = of(activity)

        /** The photo's path in a result of code 17, or null. */
        fun getPath(data: Intent?): String? = data?.getStringExtra(EXTRA_PATH)
        fun pathFrom(data: Intent?): String? = getPath(data)
    }
}

/** Takes one photo with the system camera and hands its path back. */
class CameraActivity : Activity() {
    private lateinit var file: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dir = externalCacheDir ?: cacheDir
        file = File(dir, "idcard_${intent.getIntExtra(ImageSelector.EXTRA_TYPE, 0)}_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && file.length() > 0) {
            setResult(ImageSelector.RESULT_CODE, Intent().putExtra(ImageSelector.EXTRA_PATH, file.absolutePath))
        }
        finish()
    }
}
