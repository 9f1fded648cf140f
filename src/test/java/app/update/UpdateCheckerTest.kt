package app.update

import android.Manifest
import android.app.Application
import android.content.ContentResolver
import android.content.Intent
import android.os.Environment
import app.util.SharedConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckerTest {
    @Test
    fun theDownloadedApkGoesToTheInstallerAsAContentUriItMayRead() {
        val app = RuntimeEnvironment.getApplication()
        // the download lands on external storage, as on a device that granted the storage permission
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val checker = UpdateChecker(app)
        val apk = File(checker.apkDownloader.filePath, "2.0.apk").apply { writeText("apk") }
        assertEquals(Environment.getExternalStorageDirectory().path + "/Acme/Reader/Download/2.0.apk", apk.path)
        checker.installApk(apk.path)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ContentResolver.SCHEME_CONTENT, intent.data!!.scheme)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertEquals("apk", app.contentResolver.openInputStream(intent.data!!)!!.reader().readText())
    }

    @Test
    fun aFinishedDownloadIsRecordedWhenNoHandlerWaitsForIt() {
        val checker = UpdateChecker(RuntimeEnvironment.getApplication())
        checker.updateInfo = hashMapOf("versionCode" to "2", "versionName" to "2.0")
        checker.onDownloadResult("/sdcard/2.0.apk")
        assertEquals("/sdcard/2.0.apk", SharedConfig.getInstance(RuntimeEnvironment.getApplication()).getString("2.0", null))
    }
}
