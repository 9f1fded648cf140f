// Stand-in for the ID-card camera library the code imports as selector.ImageSelector (called as
// of/from(activity).open/pick(side, n), answering with result code 17 and getPath(data)); that
// library is not served by Maven Central. It is the library that camera.CameraHelper stands in
// for: its capture screen answers the caller's onActivityResult with result code 17 and the path.
package selector

import android.app.Activity
import android.content.Intent
import camera.CameraHelper

class ImageSelector private constructor(private val activity: Activity) {

    /** Opens the capture screen for an ID card side (1 front, 2 back); the photo comes back under [type]. */
    fun open(type: Int, count: Int = 1) = CameraHelper.with(activity).open(type, type)

    fun pick(type: Int, count: Int = 1) = open(type, count)

    companion object {
        const val EXTRA_PATH = CameraHelper.EXTRA_PATH

        fun of(activity: Activity) = ImageSelector(activity)
        fun from(activity: Activity) = of(activity)

        /** The photo's path in a result of code 17, or null. */
        fun getPath(data: Intent?): String? = CameraHelper.getImagePath(data)
    }
}
