package app.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import location.LocationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The permission step of jobs 3, 13, 43 and 54: a grant goes on, a refusal offers the settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionRequesterTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own activity and results.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val results = mutableListOf<Boolean>()

    private fun request() = PermissionRequester(activity, LocationHelper(activity)).apply {
        callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(result: Boolean) { results += result }
            override fun onSettingsRequested() {}
        }
    }.requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))

    @Test
    fun grantedPermissionsAreReportedOnce() {
        // With everything granted up front, no dialog appears and the callback fires once with
        // true.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        request()
        assertEquals(listOf(true), results)
    }

    @Test
    fun oneRefusedPermissionOffersTheSettingsScreen() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        request()
        val asked = shadowOf(activity).lastRequestedPermission
        // One result for the one permission actually asked, camera, since storage was already
        // granted.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The settings dialog is shown through the main looper, so it must run before the dialog
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as CheckButton2Dialog
        assertEquals("我们需要获取相机权限，可以更好的为您服务", dialog.titleText?.text.toString())
        assertEquals("去设置", dialog.sureButton?.text.toString())
        // A refusal reports no result while the settings dialog is open.
        assertTrue(results.isEmpty())
    }
}
