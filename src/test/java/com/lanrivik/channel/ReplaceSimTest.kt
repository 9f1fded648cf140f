package com.lanrivik.channel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import backend.ChannelRoutes
import com.lanrivik.channel.ui.fenrevan.FenreVanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Session
import testing.Session.waitFor
import java.io.File

/** Job 50: replace a subscriber's SIM, from the lookup through the scanned new card, the ID photos and liveness to the replacement at the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReplaceSimTest {
    @org.junit.After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun replaceSimPutsTheScannedCardOnTheLine() {
        val me = Channel.signIn()
        val app = RuntimeEnvironment.getApplication()
        // psptId starts empty and is set later from the photographed ID, so the subscriber matches
        // it.
        val line = ChannelRoutes.Line("13300001111", "89860111111111111111", "王小明", "", "北京").also { ChannelRoutes.lines[it.number] = it }
        // An empty number: a blank card with no line yet.
        val sim = ChannelRoutes.stock(me, "89860122222222222222", "")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Home grid code "0019" calls FenreVanActivity.start: a plain intent, no extras.
        val screen = Channel.open(FenreVanActivity::class.java)
        val b = screen.binding
        b.selectPhoneTitleEdit.setText("13300001111")
        b.selectPhoneText.performClick()
        waitFor("subscriber") { b.numberNameText.text == "用户姓名：王小明" }

        // The scan button opens zxing's CaptureActivity (declared in the manifest), which answers with the card's ICCID.
        b.scanText.performClick()
        val scan = shadowOf(screen).nextStartedActivityForResult.intent
        assertNotNull(app.packageManager.resolveActivity(scan, 0))
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", sim.iccid))
        // tradeId is filled only once the scanned card has been checked.
        waitFor("new SIM checked") { screen.simCard.tradeId.isNotEmpty() }
        assertEquals(sim.iccid, b.selectEditText.text.toString())

        waitFor("SMRZ_OPEN_MD") { screen.viewModel.properties.value != null } // until it comes, a slot asks take-or-cancel instead of opening the camera
        fun shoot(title: View, status: TextView) {
            title.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val shot = Session.picture(app.cacheDir, "shot${System.nanoTime()}.jpg")
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, 17, Intent().putExtra("path", shot))
            waitFor(status.text.toString()) { status.text == "已上传" }
        }
        shoot(b.realNameJustTitle, b.justUploadPhotoText)
        shoot(b.realNameBackTitle, b.backUploadPhotoText)
        // The photographed ID is the subscriber's (the stand-in reads the number from the uploader).
        line.psptId = b.idCardText.text.toString()

        // Behind the liveness check: its two pictures are compared with the ID front.
        b.realNameFaceTitle.performClick()
        Session.livenessPassed(screen)
        waitFor("face") { b.faceUploadPhotoText.text == "已上传" }

        // The hand-held photo comes from the system camera, which writes the file the picker named.
        b.handHeldTitle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        // The camera intent names its output file in EXTRA_OUTPUT. The picture is written under
        // that last path segment in the directory the screen reads.
        val name = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        // externalCacheDir can be null, so cacheDir is the fallback.
        File(Session.picture(app.cacheDir, "held.jpg")).copyTo(File(screen.externalCacheDir ?: screen.cacheDir, name), true)
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, Intent())
        waitFor("hand-held") { b.handHeldPhotoText.text == "已上传" }

        b.commitButton.performClick()
        waitFor("replaced") { screen.isFinishing }
        assertEquals("提交成功", Channel.toast())
        // After the replacement the line carries the scanned ICCID.
        assertEquals(sim.iccid, line.iccid)
        assertEquals("1004", sim.status)
    }
}
