// Stand-in for the ID-card camera library (camera.CameraHelper): opens a capture screen and hands
// the photo path back with result code 17. The real library is not on Maven Central.
package camera

import android.app.Activity
import android.content.Intent

/**
 * 拍照：打开拍照页（CameraActivity），拍好后以 resultCode 17 把照片路径交回调用页面的
 * onActivityResult（requestCode 为 open 时传入的值），路径用 getImagePath(data) 读取
 */
class CameraHelper private constructor(private val activity: Activity) {

    /** type 为取景类型，随意图交给拍照页 */
    fun open(requestCode: Int, type: Int) {
        val intent = Intent(activity, CameraActivity::class.java).putExtra(EXTRA_TYPE, type)
        activity.startActivityForResult(intent, requestCode)
    }

    companion object {
        const val RESULT_CODE = 17
        const val EXTRA_PATH = "path"
        const val EXTRA_TYPE = "type"

        fun with(activity: Activity) = CameraHelper(activity)

        fun getImagePath(data: Intent?): String? = data?.getStringExtra(EXTRA_PATH)

        // 调用方使用的其他名字
        fun get(activity: Activity) = with(activity)
        fun of(activity: Activity) = with(activity)
        fun getPath(data: Intent?) = getImagePath(data)
    }
}
