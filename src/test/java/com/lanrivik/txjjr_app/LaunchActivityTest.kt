package com.lanrivik.txjjr_app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import app.common.PrefsHelper
import app.update2.UpdateDialog
import backend.Backend
import backend.Request
import backend.StartRoutes
import com.sun.net.httpserver.HttpServer
import com.lanrivik.app.home.HomeActivity1
import com.lanrivik.txjjr_app.launch.LaunchActivity
import com.lanrivik.txjjr_app.maintain.MaintainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Session
import testing.Session.waitFor
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** Launch: privacy terms, then the version gate of account/qrySoft decides where the app goes. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @Before
    fun setUp() {
        Session.fresh()
    }

    @After
    fun tearDown() = stopKoin()

    private fun nextStarted(activity: Activity): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun acceptingThePrivacyTermsReachesHome() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.ok_button)!!.performClick()
        assertEquals(HomeActivity1::class.java.name, nextStarted(activity).component?.className)
        assertTrue(PrefsHelper.prefs().getBoolean("isFirstLaunch", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theDeletedFlagLeadsToMaintenance() {
        PrefsHelper.prefs().edit().putBoolean("isFirstLaunch", true).commit()
        StartRoutes.release.apply { deleted = 1; time = "2026-12-15 08:00" }
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val intent = nextStarted(activity)
        assertEquals(MaintainActivity::class.java.name, intent.component?.className)
        val maintain = Robolectric.buildActivity(MaintainActivity::class.java, intent).setup().get()
        assertEquals("预计完成时间:2026-12-15 08:00", maintain.findViewById<TextView>(R.id.time_text)!!.text.toString())
    }

    @Test
    fun aForcedUpdateIsDownloadedAndHandedToTheInstaller() {
        PrefsHelper.prefs().edit().putBoolean("isFirstLaunch", true).commit()
        StartRoutes.release.apply { versionCode = 2; version = "2.0"; info = "修复问题"; pl = "1" }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitFor { ShadowDialog.getLatestDialog() is UpdateDialog }
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        assertTrue(dialog.isShowing)
        assertEquals("发现新版本,2.0 ", dialog.findViewById<TextView>(com.lanrivik.base.R.id.version_title)!!.text.toString())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        fun button(text: String) = ArrayList<View>().also { dialog.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()
        button("退出") // forced: the update's other way out quits the app
        button("立即更新").performClick()
        assertEquals("application/vnd.android.package-archive", nextStarted(activity).type)
        assertEquals("txjjr 2.0 (2)", File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "fenxiang/txjjr.apk").readText())
    }

    @Test
    fun anApkTheServerDoesNotHaveIsNotHandedToTheInstaller() {
        PrefsHelper.prefs().edit().putBoolean("isFirstLaunch", true).commit()
        StartRoutes.release.apply { versionCode = 2; version = "2.0"; pl = "1" }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The release names an apk on a server that answers 404 Not Found.
        val missing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            .apply { createContext("/") { it.sendResponseHeaders(404, -1); it.close() }; start() }
        lateinit var qrySoft: (Request) -> Any?
        qrySoft = Backend.route("account/qrySoft") { req ->
            @Suppress("UNCHECKED_CAST") (qrySoft(req) as Map<String, Any?>) + ("softUrl" to "http://127.0.0.1:${missing.address.port}/soft/txjjr.apk")
        }!!
        try {
            val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            waitFor { ShadowDialog.getLatestDialog() is UpdateDialog }
            val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
            ArrayList<View>().also { dialog.window!!.decorView.findViewsWithText(it, "立即更新", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
            waitFor { ShadowToast.getTextOfLatestToast() != null || shadowOf(activity).peekNextStartedActivity() != null }
            assertNull(shadowOf(activity).nextStartedActivity)
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast())
        } finally {
            Backend.route("account/qrySoft", qrySoft)
            missing.stop(0)
        }
    }
}
