package com.lanrivik.business

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import backend.AccountRoutes
import backend.BusinessRoutes
import com.lanrivik.base.databinding.DialogSelectPhoneBinding
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.business.entity.PhoneNumber
import com.lanrivik.business.ui.message.BusinessMessageActivity
import com.lanrivik.business.ui.selectorderquery.SelectOrderQueryActivity
import com.lanrivik.channel.Channel
import com.lanrivik.channel.Channel.toast
import testing.Session
import testing.Session.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Job 51 (grid 0018): query the channel-business orders and resubmit a rejected one with new photos and liveness; the form's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderResubmitTest {
    @After
    fun stop() = stopKoin()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * nanoTime gives each call its own file name, so no two photos share a file.
     */
    private fun photo(): Uri = Uri.fromFile(File(Session.picture(app.cacheDir, "p${System.nanoTime()}.jpg")))

    /** The ID sides and the hand-held photo come from the album. */
    private fun uploadPhotos(form: BusinessMessageActivity) {
        val b = form.binding
        for ((title, status) in listOf(b.realNameJustTitle to b.justUploadPhoto, b.realNameBackTitle to b.backUploadPhoto,
                b.handHeldTitle to b.handHeldPhoto)) {
            title.performClick()
            // The pick dialog appears via the main looper, so the looper is idled before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            DataBindingUtil.getBinding<DialogSelectPhoneBinding>(content)!!.photoView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The album pick is answered by feeding the started intent back with RESULT_OK and the
            // photo's URI.
            shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo()))
            waitFor(title.text.toString()) { status.text == "已上传" }
        }
    }

    private fun signIn() = Channel.signIn().also {
        // Camera and storage are granted so the photo and liveness steps do not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun rejectedOrderFromTheOrderQueryIsResubmitted() {
        val me = signIn()
        BusinessRoutes.orders["T1"] = BusinessRoutes.Order("T1", me.id, "13700001111", "8986011234567890001", "1")
        BusinessRoutes.orders["T2"] = BusinessRoutes.Order("T2", me.id, "13700002222", "8986011234567890002", "1")
        // Only T1 is reviewed with "2" and a reason; T2 stays at "1".
        BusinessRoutes.review("T1", "2", "照片不清晰")

        val query = Channel.open(SelectOrderQueryActivity::class.java)
        waitFor("orders") { query.binding.recyclerView.adapter!!.itemCount == 2 }
        val rows = Channel.rows(query.binding.recyclerView)
        assertEquals("审核中", rows[0].findViewById<TextView>(R.id.recharge_state)!!.text)
        rows[0].performClick()
        // A row still under review opens nothing.
        assertNull(shadowOf(query).peekNextStartedActivity())
        assertEquals("驳回", rows[1].findViewById<TextView>(R.id.recharge_state)!!.text)
        rows[1].performClick()

        val form = Channel.next(query, BusinessMessageActivity::class.java)
        assertEquals(View.GONE, form.binding.wellaNex.visibility)
        uploadPhotos(form)
        // Behind the liveness check: its picture is compared with the ID front.
        val b = form.binding
        b.realNameFaceTitle.performClick()
        Session.livenessPassed(form)
        waitFor("face") { b.faceUploadPhoto.text == "已上传" }
        b.editPhone.setText("13911112222")
        b.commit.performClick()
        val order = BusinessRoutes.orders["T1"]!!
        // Back at status "1" means the order was resubmitted.
        waitFor("resubmitted") { order.status == "1" }
        // The ID read from the front fills the form; the pictures go in as uploaded: front, back, hand-held.
        assertEquals(b.idCard.text.toString(), order.fields["psptId"])
        assertEquals("13911112222", order.fields["phone"])
        // The first three uploads, in order, must be stored under psptFront, psptReverse and
        // faceDiscern.
        assertEquals(AccountRoutes.uploads.keys.take(3), listOf("psptFront", "psptReverse", "faceDiscern").map { order.fields[it] })
    }

    @Test
    fun returnedDocumentsFormRefusesSubmitWithoutTheFrontIdAndTakesTheAlbumPhotos() {
        val me = signIn()
        BusinessRoutes.orders["T1"] = BusinessRoutes.Order("T1", me.id, "13700001111", "8986011234567890001", "1")
        // Status "8" is the same one the returned-documents list test gives its orders.
        BusinessRoutes.review("T1", "8")
        // The returned-documents form (type 2), as the documents list opens it for a number.
        val intent = Intent(app, BusinessMessageActivity::class.java).putExtra("type", 2)
            .putExtra(BaseActivity.keyObject3, PhoneNumber(serialNumber = "13700001111"))
        val form = Channel.open(BusinessMessageActivity::class.java, intent)
        val b = form.binding
        // Commit with no photos stops at the first missing item, the ID front.
        b.commit.performClick()
        assertEquals("请上传身份证正面", toast())
        uploadPhotos(form)
    }
}
