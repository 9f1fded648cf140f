package com.lanrivik.channel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.AccountRoutes
import backend.ChannelRoutes
import com.example.web.WebActivity
import com.lanrivik.base.ui.activity.handsignature.HandSignatureActivity
import com.lanrivik.channel.Channel.next
import com.lanrivik.channel.Channel.open
import testing.Session
import testing.Session.waitFor
import com.lanrivik.channel.ui.opencard.ExamineActivity
import com.lanrivik.channel.ui.opencard.OpenCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.util.Calendar

/** Job 43: open a card with a photographed ID, from the scanned ICCID through the photos, liveness, signature and SMS code to the order at the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoOpenCardTest {
    @org.junit.After
    fun stop() = org.koin.core.context.stopKoin()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * nanoTime keeps each shot's file name unique in the shared cache dir.
     */
    private fun photo(): String = Session.picture(app.cacheDir, "shot${System.nanoTime()}.jpg")

    @Test
    fun openACardWithAPhotographedIdRecordsTheOrder() {
        val me = Channel.signIn()
        // Set before ExamineActivity opens, because the card screen fetches its properties on
        // start (waited for below).
        ChannelRoutes.properties += mapOf("isBaidu" to "0", "MESSAGE_SWITCH" to "0")
        val sim = ChannelRoutes.stock(me, "89860133333333333333", "18600000009")
        // The camera slots need these permissions granted up front; otherwise Robolectric reports
        // them denied.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val examine = open(ExamineActivity::class.java)
        examine.binding.commitButton.performClick()
        // The start follows an async check, so the wait polls with peek. Peek leaves the intent
        // for nextStartedActivity below.
        waitFor("open card") { shadowOf(examine).peekNextStartedActivity() != null }
        val intent = shadowOf(examine).nextStartedActivity
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // after signing.
        val controller = Robolectric.buildActivity(OpenCardActivity::class.java, intent).setup()
        val card = controller.get()
        val b = card.binding
        // The scan button opens zxing's CaptureActivity (declared in the manifest), which answers with the card's ICCID.
        b.scan.performClick()
        val scan = shadowOf(card).nextStartedActivityForResult.intent
        // Fails if no manifest entry resolves the scan intent, because starting an unresolved
        // intent on a device throws.
        assertNotNull(app.packageManager.resolveActivity(scan, 0))
        // SCAN_RESULT carries the ICCID; the screen then shows the number stocked with it.
        shadowOf(card).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", sim.iccid))
        waitFor("number") { b.number.text == "号码:18600000009" }
        b.puk.setText("12345678")

        // The ID's two sides and the hand-held photo come from the camera.
        waitFor("properties") { card.viewModel.getFrontBackSysProperties().value != null && card.viewModel.getOpenPhoneSmsProperties().value != null } // SMRZ_OPEN_MD opens the camera (before, take-or-cancel); MESSAGE_SWITCH has the phone sent
        fun shoot(title: View, status: TextView) {
            title.performClick()
            // Idling runs the posted camera start, so nextStartedActivityForResult has an intent.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The answer uses result code 17 with a "path" extra that points at a fresh picture.
            shadowOf(card).receiveResult(shadowOf(card).nextStartedActivityForResult.intent, 17, Intent().putExtra("path", photo()))
            waitFor(status.text.toString()) { status.text == "已上传" }
        }
        shoot(b.realNameJustTitle, b.realNameJustStatus)
        shoot(b.realNameBackTitle, b.realNameBackStatus)
        // Behind the liveness check: its two pictures are compared with the ID front.
        b.realNameFaceTitle.performClick()
        // Session.livenessPassed delivers a passing liveness result to the screen.
        Session.livenessPassed(card)
        waitFor("face") { b.realNameFaceStatus.text == "已上传" }
        shoot(b.handHeldTitle, b.handHeldStatus)
        b.antiFraudCheck.performClick()

        // The agreement page's sign button opens the signature board; the signature comes back by the bus.
        b.agreementCheck.performClick()
        val web = next(card, WebActivity::class.java)
        web.findViewById<View>(R.id.web_sign)!!.performClick()
        val signController = Robolectric.buildActivity(HandSignatureActivity::class.java, shadowOf(web).nextStartedActivity)
        // The theme must be set before setup inflates the layout.
        signController.get().setTheme(com.lanrivik.txjjr_app.R.style.AppTheme)
        // Laid out at 400x200, so the touch points below fall inside the board.
        val board = signController.setup().get().mViewBinding.drawingboardview.apply { layout(0, 0, 400, 200) }
        val t = SystemClock.uptimeMillis()
        // Down, move, up at (20,20), (110,70), (200,120), ten ms apart. That is one stroke, so the
        // board holds a signature to commit.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, a ->
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, a, 20f + i * 90, 20f + i * 50, 0))
        }
        signController.get().mViewBinding.commitText.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Brings the card screen back to the foreground after the signature board, as returning to
        // it would.
        controller.pause().resume()

        // The customer's phone takes the code the send-code button had the server issue.
        b.phone.setText("13912345678")
        b.getSms.performClick()
        waitFor("SMS code") { AccountRoutes.smsCodes["13912345678"] != null }
        b.smsCode.setText(AccountRoutes.smsCodes["13912345678"])

        // Submit once the signed agreement is uploaded (before that the screen asks for the signature).
        waitFor("submitted") { b.commit.performClick(); ChannelRoutes.orders.isNotEmpty() }
        waitFor("closed") { card.isFinishing }
        val order = ChannelRoutes.orders.single()
        assertEquals("1003", sim.status)
        assertEquals("13912345678", order.fields["phone"])
        // Each of the six order fields must name a file that AccountRoutes received.
        assertTrue(listOf("front", "back", "faceOne", "photoHt2", "photoHt3", "agreementUrl").all { AccountRoutes.uploads.containsKey(order.fields[it]) })
    }

    /** The age check: a photographed ID whose holder is under 16 is refused with the server's word and not taken. */
    @Test
    fun anIdUnderSixteenIsRefused() {
        Channel.signIn()
        ChannelRoutes.properties += mapOf("isBaidu" to "0", "MESSAGE_SWITCH" to "1")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // yyyyMMdd for 1 January ten years before the current year, so the holder is under 16
        // whatever the run date.
        AccountRoutes.birthDate = "${Calendar.getInstance().get(Calendar.YEAR) - 10}0101"
        val examine = open(ExamineActivity::class.java)
        examine.binding.commitButton.performClick()
        waitFor("open card") { shadowOf(examine).peekNextStartedActivity() != null }
        val card = Robolectric.buildActivity(OpenCardActivity::class.java, shadowOf(examine).nextStartedActivity).setup().get()
        waitFor("SMRZ_OPEN_MD") { card.viewModel.getFrontBackSysProperties().value != null } // until it comes, a slot asks take-or-cancel instead of opening the camera
        card.binding.realNameJustTitle.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(card).receiveResult(shadowOf(card).nextStartedActivityForResult.intent, 17, Intent().putExtra("path", photo()))
        // Only a dialog still showing counts, because the latest dialog may be an earlier,
        // dismissed one.
        fun shown() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(com.lanrivik.base.R.id.tv_title)?.text?.toString()
        waitFor("refusal") { shown() != null }
        assertEquals("未满16周岁，不能办理开卡", shown())
        // The refused photo is not marked uploaded.
        assertNotEquals("已上传", card.binding.realNameJustStatus.text.toString())
    }
}
