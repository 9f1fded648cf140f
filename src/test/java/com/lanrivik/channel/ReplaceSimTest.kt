package com.lanrivik.channel

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import backend.ChannelRoutes
import com.lanrivik.channel.ui.fenrevan.FenreVanActivity
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Session.waitFor
import java.io.File

/** Job 50: replace a subscriber's SIM. Liveness is Baidu's, whose licence the stand-in refuses, so submit stays blocked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReplaceSimTest {
    @org.junit.After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun replaceSimUpToLivenessWhichBlocksSubmit() {
        val me = Channel.signIn()
        val app = RuntimeEnvironment.getApplication()
        ChannelRoutes.lines["13300001111"] = ChannelRoutes.Line("13300001111", "89860111111111111111", "王小明", "110101199001011234", "北京")
        ChannelRoutes.stock(me, "89860122222222222222", "")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Home grid code "0019" calls FenreVanActivity.start: a plain intent, no extras.
        val screen = Channel.open(FenreVanActivity::class.java)
        val b = screen.binding
        b.selectPhoneTitleEdit.setText("13300001111")
        b.selectPhoneText.performClick()
        waitFor("subscriber") { b.numberNameText.text == "用户姓名：王小明" }
        b.selectEditText.setText("89860122222222222222")
        b.selectEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("new SIM checked") { screen.simCard.tradeId == ChannelRoutes.lines["13300001111"]!!.tradeId && screen.simCard.tradeId.isNotEmpty() }

        fun shoot(title: View, status: TextView) {
            title.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val shot = File(app.cacheDir, "shot${System.nanoTime()}.jpg").apply {
                outputStream().use { Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, 17, Intent().putExtra("path", shot.path))
            waitFor(status.text.toString()) { status.text == "已上传" }
        }
        shoot(b.realNameJustTitle, b.justUploadPhotoText)
        shoot(b.realNameBackTitle, b.backUploadPhotoText)

        // The liveness screen closes on the refused licence and hands back nothing; submit asks for liveness, nothing is recorded.
        b.realNameFaceTitle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val face = Channel.next(screen, FaceLivenessExp1Activity::class.java)
        waitFor("liveness closed") { face.isFinishing }
        b.commitButton.performClick()
        assertEquals("请进行活体检测", Channel.toast())
        assertEquals("89860111111111111111", ChannelRoutes.lines["13300001111"]!!.iccid)
    }
}
