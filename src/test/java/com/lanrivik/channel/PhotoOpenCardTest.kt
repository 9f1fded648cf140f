package com.lanrivik.channel

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import backend.AccountRoutes
import backend.ChannelRoutes
import com.lanrivik.channel.Channel.open
import com.lanrivik.channel.Channel.toast
import testing.Session.waitFor
import com.lanrivik.channel.ui.opencard.ExamineActivity
import com.lanrivik.channel.ui.opencard.OpenCardActivity
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.io.File
import java.util.Calendar

/** Job 43: open a card with a photographed ID. Liveness is Baidu's, whose licence the stand-in refuses, so submit stays blocked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoOpenCardTest {
    @org.junit.After
    fun stop() = org.koin.core.context.stopKoin()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun photo(): String = File(app.cacheDir, "shot${System.nanoTime()}.jpg").apply {
        outputStream().use { Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }.absolutePath

    @Test
    fun openACardWithAPhotographedIdUpToLivenessWhichBlocksSubmit() {
        val me = Channel.signIn()
        ChannelRoutes.properties += mapOf("isBaidu" to "0", "MESSAGE_SWITCH" to "1")
        val sim = ChannelRoutes.stock(me, "89860133333333333333", "18600000009")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val examine = open(ExamineActivity::class.java)
        examine.binding.commitButton.performClick()
        waitFor("open card") { shadowOf(examine).peekNextStartedActivity() != null }
        val intent = shadowOf(examine).nextStartedActivity
        val card = Robolectric.buildActivity(OpenCardActivity::class.java, intent).setup().get()
        val b = card.binding
        b.commit.performClick()
        assertEquals("请扫码或输入ICCID", toast())
        b.iccid.setText(sim.iccid)
        b.query.performClick()
        waitFor("number") { b.number.text == "号码:18600000009" }
        b.puk.setText("12345678")

        // The ID's two sides and the hand-held photo come from the camera.
        fun shoot(title: View, status: TextView) {
            title.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            shadowOf(card).receiveResult(shadowOf(card).nextStartedActivityForResult.intent, 17, Intent().putExtra("path", photo()))
            waitFor(status.text.toString()) { status.text == "已上传" }
        }
        shoot(b.realNameJustTitle, b.realNameJustStatus)
        shoot(b.realNameBackTitle, b.realNameBackStatus)
        shoot(b.handHeldTitle, b.handHeldStatus)

        // Liveness is Baidu's, whose licence the stand-in refuses: the screen closes with no result.
        b.realNameFaceTitle.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val check = shadowOf(card).nextStartedActivityForResult.intent
        val face = Robolectric.buildActivity(FaceLivenessExp1Activity::class.java, check).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(face.isFinishing)
        shadowOf(card).receiveResult(check, shadowOf(face).resultCode, shadowOf(face).resultIntent)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotEquals("已上传", b.realNameFaceStatus.text.toString())

        // No order is recorded and the card stays unopened.
        assertTrue(ChannelRoutes.orders.isEmpty())
        assertEquals("1006", sim.status)
    }

    /** The age check: a photographed ID whose holder is under 16 is refused with the server's word and not taken. */
    @Test
    fun anIdUnderSixteenIsRefused() {
        Channel.signIn()
        ChannelRoutes.properties += mapOf("isBaidu" to "0", "MESSAGE_SWITCH" to "1")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AccountRoutes.birthDate = "${Calendar.getInstance().get(Calendar.YEAR) - 10}0101"
        val examine = open(ExamineActivity::class.java)
        examine.binding.commitButton.performClick()
        waitFor("open card") { shadowOf(examine).peekNextStartedActivity() != null }
        val card = Robolectric.buildActivity(OpenCardActivity::class.java, shadowOf(examine).nextStartedActivity).setup().get()
        card.binding.realNameJustTitle.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(card).receiveResult(shadowOf(card).nextStartedActivityForResult.intent, 17, Intent().putExtra("path", photo()))
        fun shown() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(com.lanrivik.base.R.id.tv_title)?.text?.toString()
        waitFor("refusal") { shown() != null }
        assertEquals("未满16周岁，不能办理开卡", shown())
        assertNotEquals("已上传", card.binding.realNameJustStatus.text.toString())
    }
}
