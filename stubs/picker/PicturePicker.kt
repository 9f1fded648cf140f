// Stand-in for the ID-card camera library as PelriZoActivity imports it (picker.PicturePicker:
// from(activity).start(requestCode, count), getPath(data)); the same library as PickerUtil beside
// it, not served by Maven Central: the capture screen answers with result code 17 and the path.
package picker

import android.app.Activity
import android.content.Intent

class PicturePicker private constructor(private val picker: PickerUtil) {

    /** Opens the capture screen; the photo comes back under [requestCode]. */
    fun start(requestCode: Int, count: Int) = picker.pick(requestCode, count)

    companion object {
        fun from(activity: Activity) = PicturePicker(PickerUtil.from(activity))

        fun getPath(data: Intent?): String? = PickerUtil.getPath(data)
    }
}
