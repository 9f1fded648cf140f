package com.lanrivik.txjjr_app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.common.PrefsHelper
import app.update2.UpdateDialog
import backend.StartRoutes
import com.lanrivik.app.home.HomeActivity1
import com.lanrivik.txjjr_app.launch.LaunchActivity
import com.lanrivik.txjjr_app.maintain.MaintainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Session

/** Launch: privacy terms, then the version gate of account/qrySoft decides where the app goes. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @Before
    fun setUp() {
        Session.fresh()
    }

    @After
    fun tearDown() = stopKoin()

    /** Idles the main looper until the condition holds (network replies arrive on other threads). */
    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun nextStarted(activity: Activity): Intent = await { shadowOf(activity).nextStartedActivity }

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
    fun aNewerVersionOffersTheUpdate() {
        PrefsHelper.prefs().edit().putBoolean("isFirstLaunch", true).commit()
        StartRoutes.release.apply { versionCode = 2; version = "2.0"; info = "修复问题" }
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val dialog = await { ShadowDialog.getLatestDialog() as? UpdateDialog }
        assertTrue(dialog.isShowing)
        assertEquals("发现新版本,2.0 ", dialog.findViewById<TextView>(com.lanrivik.base.R.id.version_title)!!.text.toString())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
