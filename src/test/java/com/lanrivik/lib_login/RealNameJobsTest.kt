package com.lanrivik.lib_login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.MessageDialog
import android.widget.TextView
import backend.AccountRoutes
import backend.Store
import com.lanrivik.lib_login.ui.registercounterfraud.CounterfraudRegisterActivity
import com.lanrivik.lib_login.ui.selectmodel.SelectModelActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.dialog.city.LoginCityDialog
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import com.lanrivik.lib_login.ui.registercomplete.RegisterCompleteActivity
import com.lanrivik.lib_login.ui.legalpersonrealname.LegalPersonRealNameActivity
import com.lanrivik.lib_login.ui.realname.RealNameActivity
import com.lanrivik.lib_login.ui.salesmanrealname.SalesmanRealNameActivity
import com.lanrivik.lib_login.ui.storerealname.StoreRealNameActivity
import ui.storetype.StoreTypeDialog
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Jobs 9 to 13: real-name forms filled with ID photos and, behind the liveness check, its face pictures, then submitted for review; and the liveness screen itself, whose SDK licence is refused. */
@RunWith(RobolectricTestRunner::class)
class RealNameJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Session.fresh()
        // Both permissions are granted before any screen is built, so the photo rows' permission
        // checks pass and no test stops at a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The counter gives each photo its own file, photo0.jpg, photo1.jpg and so on, so no upload
     * overwrites another's file. JUnit makes a new instance per test, so it restarts at 0.
     */
    private var photos = 0

    /** A photo as the camera or the album leaves it. */
    private fun photo(): File = File(Session.picture(app.cacheDir, "photo${photos++}.jpg"))

    /** Answers the screen's last request for a picture as the picked album photo or the ID camera does. */
    private fun answer(screen: Activity, resultCode: Int, data: Intent) {
        // Idling first lets a request that the tap posted be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The next recorded request is taken off the queue, so each request is answered once and
        // the following call sees the one after it.
        val request = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(request.intent, resultCode, data)
    }

    /** The system camera writes its photo into the file the picker named, and answers OK. */
    private fun capture(screen: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(screen).nextStartedActivityForResult
        // Only the last path segment of EXTRA_OUTPUT is used. The !! fails the test when the
        // request carries no output Uri.
        val name = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        // The copy lands under that name in externalCacheDir, or in cacheDir when external storage
        // is absent.
        photo().copyTo(File(screen.externalCacheDir ?: screen.cacheDir, name), overwrite = true)
        // The camera's answer carries no data: the photo is the file written above.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent())
    }

    /**
     * After the click, a MessageDialog that is still showing is confirmed through its ok button.
     * When no dialog opens, the click is all that happens.
     */
    private fun tap(view: View) {
        view.performClick()
        (ShadowDialog.getLatestDialog() as? MessageDialog)?.takeIf { it.isShowing }?.findViewById<View>(R.id.ok)?.performClick()
    }

    private enum class From { ID_CAMERA, FACE_CHECK, CAMERA }

    /** Fills a form's photo rows in turn: taps each title, answers as its source does (the face row as its passed check), waits for its label to read 已上传. */
    private fun upload(screen: Activity, vararg rows: Triple<View, TextView, From>) = rows.forEach { (title, label, from) ->
        title.performClick()
        when (from) {
            // The ID camera answers with result code 17 and the photo's file path in the "path"
            // extra, not with RESULT_OK and a Uri.
            From.ID_CAMERA -> answer(screen, 17, Intent().putExtra("path", photo().path))
            From.FACE_CHECK -> Session.livenessPassed(screen)
            From.CAMERA -> capture(screen)
        }
        // Each row must read 已上传 before the next title is tapped, so rows are answered strictly in
        // the order given.
        waitFor { label.text == "已上传" }
    }

    /** Picks the first city of the first province in the city dialog [screen] shows (provinces and cities from the stand-in). */
    private fun pickCity(screen: FragmentActivity) {
        // The dialog's view is looked up again after every idle, because the city list only fills
        // after a province is clicked. single() fails unless exactly one city dialog is attached.
        fun list(id: Int): RecyclerView {
            shadowOf(Looper.getMainLooper()).idle()
            return screen.supportFragmentManager.fragments.filterIsInstance<LoginCityDialog>().single().requireView().requireViewById(id)
        }
        // Rows load asynchronously, and clicking before any row exists would find no view holder.
        waitFor { (list(R.id.province_recycler_view).adapter?.itemCount ?: 0) > 0 }
        list(R.id.province_recycler_view).clickRow(0)
        waitFor { (list(R.id.city_recycler_view).adapter?.itemCount ?: 0) > 0 }
        list(R.id.city_recycler_view).clickRow(0)
    }

    /**
     * Each form test starts from realNameStatus "3". The submission is then expected to move it to
     * "0", or to "6" for the legal-person form.
     */
    private fun signedInAwaitingRealName(roleType: String) = Session.signIn(roleType = roleType).apply { realNameStatus = "3" }

    @Test
    fun partnerRealNameIsSubmittedForReview() {
        val account = signedInAwaitingRealName("1")
        val intent = Intent(app, RealNameActivity::class.java).putExtra(BaseActivity.keyObject1, 2)
        val screen = Robolectric.buildActivity(RealNameActivity::class.java, intent).setup().get()
        val b = screen.binding
        // The partner form takes a picked file: RESULT_OK with the photo's Uri as data, unlike the
        // ID_CAMERA rows.
        tap(b.realNameJustTitleText)
        answer(screen, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo())))
        waitFor { b.justUploadText.text == "已上传" }
        tap(b.realNameBackTitleText)
        answer(screen, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo())))
        waitFor { b.backUploadText.text == "已上传" }
        tap(b.realNameFaceTitleText)
        Session.livenessPassed(screen)
        waitFor { b.faceUploadText.text == "已上传" }
        b.commitButton.performClick()
        waitFor { screen.isFinishing }
        assertEquals(RegisterCompleteActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals("partner", AccountRoutes.realNames[account.id]!!.single().kind)
        assertEquals("0", account.realNameStatus)
    }

    @Test
    fun salesmanRealNameIsSubmittedForReview() {
        val account = signedInAwaitingRealName("2")
        val screen = Robolectric.buildActivity(SalesmanRealNameActivity::class.java).setup().get()
        val b = screen.mViewBinding
        // Submitting the empty form names the ID front as the first missing item.
        b.registerButton.performClick()
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast())
        upload(screen, Triple(b.realNameJustTitle, b.justUploadPhoto, From.ID_CAMERA), Triple(b.realNameBackTitle, b.backUploadPhoto, From.ID_CAMERA),
            Triple(b.realNameFaceTitle, b.faceUploadPhoto, From.FACE_CHECK), Triple(b.handHeldTitle, b.handHeldPhoto, From.CAMERA))
        b.registerButton.performClick()
        waitFor { screen.isFinishing }
        assertEquals("salesman", AccountRoutes.realNames[account.id]!!.single().kind)
        assertEquals("0", account.realNameStatus)
    }

    @Test
    fun faceCheckClosesWithoutImagesWhileTheSdkLicenceIsRefused() {
        // With the licence refused, the screen finishes at start-up and sets no result, so a
        // caller gets no face images. The other tests stand in a passed check through
        // Session.livenessPassed.
        val screen = Robolectric.buildActivity(FaceLivenessExp1Activity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(null, shadowOf(screen).resultIntent)
    }

    @Test
    fun storeRealNameIsSubmittedForReview() {
        val account = signedInAwaitingRealName("2")
        val screen = Robolectric.buildActivity(StoreRealNameActivity::class.java).setup().get()
        val b = screen.mViewBinding
        upload(screen, Triple(b.realNameJustTitle, b.justUploadPhoto, From.ID_CAMERA), Triple(b.realNameBackTitle, b.backUploadPhoto, From.ID_CAMERA),
            Triple(b.realNameFaceTitle, b.faceUploadPhoto, From.FACE_CHECK), Triple(b.handHeldTitle, b.handHeldPhoto, From.CAMERA))
        b.channelInput.setText("北京市东城区长安街门店")
        b.addressText.performClick()
        pickCity(screen)
        // The address joins province and city with "-": "北京" and "北京1区" give "北京-北京1区".
        assertEquals("北京-北京1区", b.addressText.text.toString())
        b.addressDetailInput.setText("长安街1号")
        b.selectTypeTitle.performClick()
        (ShadowDialog.getLatestDialog() as StoreTypeDialog).findViewById<RecyclerView>(R.id.recycler_view)!!.clickRow(4)
        upload(screen, Triple(b.legalPersonRealNameJustTitle, b.legalPersonJustUploadPhoto, From.ID_CAMERA),
            Triple(b.legalPersonRealNameBackTitle, b.legalPersonBackUploadPhoto, From.ID_CAMERA),
            Triple(b.legalPersonPhotoTitle, b.legalPersonPhoto, From.CAMERA), Triple(b.legalPersonLicenseTitle, b.legalPersonLicenseText, From.CAMERA))
        b.tsLayout.performClick()
        b.registerButton.performClick()
        waitFor { screen.isFinishing }
        val record = AccountRoutes.realNames[account.id]!!.single()
        // Kind and the three fields are compared as one list, so a mismatch shows all four values
        // together.
        assertEquals(listOf("store", "北京", "北京1区", "4"), listOf(record.kind) + listOf("provinceName", "regionName", "storeType").map { record.fields[it] })
        assertEquals("0", account.realNameStatus)
    }

    @Test
    fun legalPersonRealNameIsSubmittedForReview() {
        // The legal-person form starts from status "4" instead of "3", and submitting it sets "6".
        val account = signedInAwaitingRealName("2").apply { realNameStatus = "4" }
        val screen = Robolectric.buildActivity(LegalPersonRealNameActivity::class.java).setup().get()
        val b = screen.mViewBinding
        // On this form the title and the label are the same view, so the row is tapped and read on
        // one view.
        upload(screen, Triple(b.justUploadPhoto, b.justUploadPhoto, From.ID_CAMERA))
        b.register.performClick()
        // With only the front uploaded, the toast names the back as missing.
        assertEquals("请上传法人身份证反面", ShadowToast.getTextOfLatestToast())
        upload(screen, Triple(b.backUploadPhoto, b.backUploadPhoto, From.ID_CAMERA), Triple(b.photo, b.photo, From.CAMERA),
            Triple(b.license, b.license, From.CAMERA))
        b.register.performClick()
        waitFor { screen.isFinishing }
        assertEquals("6", account.realNameStatus)
        assertEquals("legal", AccountRoutes.realNames[account.id]!!.single().kind)
    }

    @Test
    fun counterfraudRegistrationCreatesTheStoreAccountForReview() {
        val models = Robolectric.buildActivity(SelectModelActivity::class.java).setup().get()
        models.binding.recyclerView.clickRow(1)
        // The intent that the model list started is reused, so the registration screen gets
        // whatever extras row 1 put on it.
        val screen = Robolectric.buildActivity(CounterfraudRegisterActivity::class.java, shadowOf(models).nextStartedActivity).setup().get()
        val b = screen.binding
        b.editPhone.setText("13700001111")
        b.getSms.performClick()
        // The code is not known in advance; it is read from the codes the routes recorded as sent.
        waitFor { AccountRoutes.smsCodes["13700001111"] != null }
        b.editSms.setText(AccountRoutes.smsCodes["13700001111"])
        b.editPass.setText("Aa123456")
        b.editChannel.setText("北京市东城区反诈门店")
        upload(screen, Triple(b.realNameJustTitle, b.justUploadPhoto, From.ID_CAMERA), Triple(b.realNameBackTitle, b.backUploadPhoto, From.ID_CAMERA),
            Triple(b.realNameFaceTitle, b.faceUploadPhoto, From.FACE_CHECK), Triple(b.handHeldTitle, b.handHeldPhoto, From.CAMERA),
            Triple(b.legalPersonJustUploadPhoto, b.legalPersonJustUploadPhoto, From.ID_CAMERA),
            Triple(b.legalPersonBackUploadPhoto, b.legalPersonBackUploadPhoto, From.ID_CAMERA),
            Triple(b.legalPersonPhoto, b.legalPersonPhoto, From.CAMERA), Triple(b.legalPersonLicense, b.legalPersonLicense, From.CAMERA))
        b.address.performClick()
        pickCity(screen)
        b.addressDetail.setText("长安街1号")
        b.selectTypeTitle.performClick()
        (ShadowDialog.getLatestDialog() as StoreTypeDialog).findViewById<RecyclerView>(R.id.recycler_view)!!.clickRow(4)
        b.tsSelectImg.performClick()
        b.register.performClick()
        waitFor { screen.isFinishing }
        // This test signs no one in, so the only account is the one the registration created.
        val account = Store.accounts.single()
        assertEquals("13700001111", account.phone)
        val record = AccountRoutes.realNames[account.id]!!.single()
        assertEquals(listOf("counterfraud", "北京", "北京1区"), listOf(record.kind, record.fields["provinceName"], record.fields["regionName"]))
    }

    /**
     * Views are not laid out on their own here. A 1080-wide pass up to 1920 tall creates view
     * holders only for rows that fit, and the !! fails for a row beyond that.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
