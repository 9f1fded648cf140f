// Stand-in for the ID-card camera library as BackCardActivity imports it (picker.PickerUtil:
// from(activity).pick(requestCode, count), getPath(data)); not served by Maven Central. It is the
// library that camera.CameraHelper stands in for: its capture screen answers the caller's
// onActivityResult with result code 17 and the photo's path.
package picker

import android.app.Activity
import android.content.Intent
import camera.CameraHelper

class PickerUtil private constructor(private val activity: Activity) {

    /** Opens the capture screen; the photo comes back under [requestCode] (one photo per capture). */
    fun pick(requestCode: Int, count: Int) = CameraHelper.with(activity).open(requestCode, requestCode)

    companion object {
        fun from(activity: Activity) = PickerUtil(activity)

        fun getPath(data: Intent?): String? = CameraHelper.getImagePath(data)
    }
}
