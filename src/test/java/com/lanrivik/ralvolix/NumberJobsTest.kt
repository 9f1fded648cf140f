package com.lanrivik.ralvolix

import android.content.Intent
import android.graphics.Bitmap
import backend.AccountRoutes
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.ui.pay.PayActivity
import com.lanrivik.ralvolix.dialog.beautifulhorn.BeautifulHornDialog
import com.lanrivik.ralvolix.dialog.city.CityDialog
import com.lanrivik.ralvolix.dialog.meal.SelectProductIdDialog
import com.lanrivik.ralvolix.entity.ZallaLioEntity
import com.lanrivik.ralvolix.ui.message.MessageActivity
import com.lanrivik.ralvolix.ui.selectnumber.SelectNumberActivity
import com.lanrivik.ralvolix.ui.zallalio.ZallaLioActivity
import selector.ImageSelector
import java.io.File
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.NumberRoutes
import backend.NumberStore
import androidx.recyclerview.widget.RecyclerView
import com.lanrivik.ralvolix.ui.cardrecord.CardRecordActivity
import com.lanrivik.ralvolix.ui.obvatia.ObvaTiaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import backend.Backend
import com.lanrivik.ralvolix.entity.PhoneNumber
import testing.Session

/** Jobs 15 to 28 through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NumberJobsTest {
    /**
     * Clears the global Koin context so the next test can start it again with fresh modules.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Keeps the value from the call that passed, because calls such as nextStartedActivity pop
     * what they return and a second call would give null.
     */
    private fun <T> await(what: () -> T?): T {
        var found: T? = null
        Session.waitFor { what()?.also { found = it } != null }
        return found!!
    }

    /**
     * Counts only a dialog still showing, so the title of an earlier dismissed one is not read
     * again.
     */
    private fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(com.lanrivik.base.R.id.tv_title)?.text?.toString()

    /**
     * Depth first. EditText and Button are TextViews too, so typed and button text are included.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Uploads the ID card's sides on the order form as the camera returns them (or the front only). */
    private fun uploadIdentity(message: MessageActivity, frontOnly: Boolean = false) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Granted so a slot opens the camera instead of asking for permission.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A 40×30 PNG in the cache dir serves as every picture the camera returns.
        val photo = File(app.cacheDir, "id.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
        val b = message.mViewBinding
        await { b.realNameFaceTitleText.text.toString().takeIf { it == "活体检测" } }
        await { message.viewModel.smrzProperties.value } // until it comes, a slot asks take-or-cancel instead of opening the camera
        for ((slot, done) in listOf(b.realNameJustTitleText to b.justUploadText, b.realNameBackTitleText to b.backUploadText)) {
            slot.performClick()
            // Hands the pending camera Intent back with code 17 and the PNG path under
            // ImageSelector.EXTRA_PATH, as the camera would.
            shadowOf(message).receiveResult(shadowOf(message).nextStartedActivityForResult.intent, 17, Intent().putExtra(ImageSelector.EXTRA_PATH, photo))
            // Returns right after the front is delivered without waiting for "已上传", because the
            // under-16 case expects that label never to appear.
            if (frontOnly) return
            await { done.text.toString().takeIf { it == "已上传" } }
        }
    }

    /** Jobs 15, 17, 18: from home's select-number entry a couple number (情侣号码) is picked and gets a package; the order form
     *  takes the customer's ID, the faces the liveness check returns and the delivery, and the order submitted takes the number
     *  with every picture uploaded and opens payment. */
    @Test
    fun aCoupleNumberIsPickedAndOrdered() {
        Session.fresh()
        Session.signIn().apply { name = "张三" }
        val idle = NumberStore.idle("11", "110100")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val open = Intent(app, SelectNumberActivity::class.java).putExtra(BaseActivity.keyObject1, "北京").putExtra(BaseActivity.keyObject2, "北京")
            .putExtra(BaseActivity.keyObject3, "11").putExtra(BaseActivity.keyObject4, "110100").putExtra(BaseActivity.keyObject5, "").putExtra(BaseActivity.keyObject6, "")
        val select = Robolectric.buildActivity(SelectNumberActivity::class.java, open).setup().get()
        select.mViewBinding.horn.performClick()
        val horn = await { select.supportFragmentManager.findFragmentByTag("horn") as? BeautifulHornDialog }
        fun pick(id: Int, i: Int) = await { horn.view?.findViewById<RecyclerView>(id)?.getChildAt(i) }.performClick()
        pick(R.id.recycler_view, 2)
        // The first digits in horn.numbers found inside some idle number, so filtering on it
        // yields rows. If none matches, this is -1, getChildAt(-1) gives null, and pick never
        // finishes.
        val couple = horn.numbers.indexOfFirst { d -> idle.any { d in it.serialNumber } }
        pick(R.id.name_recycler_view, couple)
        val numbers = select.findViewById<RecyclerView>(R.id.recycler_view)!!
        fun rows() = (0 until numbers.childCount).map { texts(numbers.getChildAt(it)).joinToString() }
        // The isNotEmpty check is needed because all{} on an empty list is true, which would pass
        // before any row is bound.
        await { rows().takeIf { it.isNotEmpty() && it.all { r -> horn.numbers[couple] in r } } }
        val number = idle.first { it.serialNumber in rows()[0] }
        numbers.getChildAt(0).performClick()

        val meal = Robolectric.buildActivity(ZallaLioActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        val packages = meal.findViewById<RecyclerView>(R.id.recycler_view)!!
        await { packages.getChildAt(0) }.performClick()
        // Each poll pops one started Intent, and any that is not the order form is dropped.
        val form = await { shadowOf(meal).nextStartedActivity?.takeIf { it.component?.className == MessageActivity::class.java.name } }
        val message = Robolectric.buildActivity(MessageActivity::class.java, form).setup().get()
        val b = message.mViewBinding
        uploadIdentity(message)
        b.realNameFaceTitleText.performClick()
        Session.livenessPassed(message)
        await { b.faceUploadText.text.toString().takeIf { it == "已上传" } }
        b.editPhoneEdit.setText("13812345678")
        b.addressDetailEdit.setText("朝阳路1号")
        b.addressText.performClick()
        val city = await { message.supportFragmentManager.findFragmentByTag("message") as? CityDialog }
        fun row(id: Int) = city.requireView().findViewById<RecyclerView>(id)?.getChildAt(0)
        await { row(R.id.recycler_view) }.performClick()
        await { row(R.id.recycler_view_top) }.performClick()
        b.selectIcon.performClick()
        b.payButton.performClick()
        // Drains every started Intent until PayActivity turns up. The sequence ends at null,
        // firstOrNull then gives null, and await keeps polling.
        await { generateSequence { shadowOf(message).nextStartedActivity }.firstOrNull { it.component?.className == PayActivity::class.java.name } }
        // single() also fails if more than one order was made.
        val order = NumberRoutes.orders.single()
        assertEquals(listOf(number.serialNumber, "张三", "13812345678"), listOf(order.serialNumber, order.person["custName"], order.person["phone"]))
        assertTrue(listOf("psptPhotoA", "psptPhotoB", "psptPhotoSC", "psptPhotoFaceTwo").all { AccountRoutes.uploads[order.person[it]] != null })
        // Submitting the order takes the number, so it is no longer idle.
        assertFalse(NumberStore.find(number.serialNumber)!!.idle)
    }

    /** Job 17: a product of one package is picked, then one of another, and the order form gets the last package and its product.
     *  Job 18's rules: an ID whose holder the age check finds under 16 is refused with the server's word and fills in nothing;
     *  an adult's ID is then taken. No order reaches the server. */
    @Test
    fun theOrderFormRefusesAnIdUnder16() {
        Session.fresh()
        Session.signIn().apply { name = "张三" }
        val number = NumberStore.idle("11", "110100").first { it.levelId == "1" }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val phone = Backend.gson.fromJson(Backend.gson.toJson(number.toMap()), PhoneNumber::class.java)
        val meal = Robolectric.buildActivity(ZallaLioActivity::class.java, Intent(app, ZallaLioActivity::class.java).putExtra(BaseActivity.keyObject1, phone)).setup().get()
        val packages = meal.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Scrolls first, since RecyclerView binds only visible rows and
        // findViewHolderForAdapterPosition is null for an unbound row.
        fun pickProduct(row: Int): Intent {
            packages.scrollToPosition(row)
            await { packages.findViewHolderForAdapterPosition(row)?.itemView }.performClick()
            val products = await { meal.supportFragmentManager.findFragmentByTag("meal") as? SelectProductIdDialog }
            await { products.view?.findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0) }.performClick()
            return await { shadowOf(meal).nextStartedActivity }
        }
        pickProduct(1)
        // The Intent from the first pick was already popped inside pickProduct, so only the last
        // pick reaches the form.
        val form = pickProduct(2)
        assertEquals("1003" to "P10031", form.getParcelableExtra<ZallaLioEntity>(BaseActivity.keyObject4)!!.let { it.id.toString() to it.productId })
        val message = Robolectric.buildActivity(MessageActivity::class.java, form).setup().get()
        val b = message.mViewBinding
        // Gives yyyy0101 with yyyy ten years back, so the holder is 10, under the limit of 16.
        AccountRoutes.birthDate = "${java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10}0101"
        uploadIdentity(message, frontOnly = true)
        assertEquals("未满16周岁，不能办理开卡", await { dialogText() })
        assertTrue(b.idCardText.text.isEmpty() && b.justUploadText.text.toString() != "已上传")
        ShadowDialog.getLatestDialog().dismiss()
        AccountRoutes.birthDate = null
        uploadIdentity(message)
        // Uploads alone neither create an order nor take the number.
        assertTrue(NumberRoutes.orders.isEmpty() && NumberStore.find(number.serialNumber)!!.idle)
    }

    /** Job 28: a number not in use is refused; a sold one is checked, confirmed and gets VoLTE. */
    @Test
    fun volteIsOrderedForANumberInUse() {
        Session.fresh()
        val account = Session.signIn()
        // The second number is taken for the account, so only it is in use.
        val (idle, sold) = NumberStore.idle("11", "110000").take(2)
        NumberStore.take(sold.serialNumber, account.id)
        val activity = Robolectric.buildActivity(ObvaTiaActivity::class.java).setup().get()
        val phone = activity.findViewById<EditText>(R.id.id_phone)!!
        val commit = activity.findViewById<View>(R.id.commit)!!

        phone.setText(idle.serialNumber)
        commit.performClick()
        assertTrue(await { dialogText() }.contains("不是在用号码"))
        ShadowDialog.getLatestDialog().dismiss()

        phone.setText(sold.serialNumber)
        commit.performClick()
        // Waits past any other dialog until the confirmation, which must name the sold number.
        assertTrue(await { dialogText()?.takeIf { "VOLTE" in it } }.contains(sold.serialNumber))
        ShadowDialog.getLatestDialog().findViewById<View>(com.lanrivik.base.R.id.ok)!!.performClick()
        // takeIf turns false into null, so await keeps polling until the activity finishes.
        await { activity.isFinishing.takeIf { it } }
        assertEquals(setOf(sold.serialNumber), NumberRoutes.volteOn)
    }

    /** Job 26: a segment searched by its digits counts the number sold in it; opening it shows what is left. */
    @Test
    fun numberSegmentRecordsCountSales() {
        Session.fresh()
        val account = Session.signIn()
        val sold = NumberStore.idle("11", "110100").first()
        NumberStore.take(sold.serialNumber, account.id)
        // The first seven digits, e.g. "13812345678" → "1381234".
        val scope = sold.serialNumber.take(7)
        val activity = Robolectric.buildActivity(CardRecordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edt_keywords)!!.setText(scope)
        activity.findViewById<View>(R.id.btn_query)!!.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.rv_number)!!
        fun shown(id: Int) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
        // Waits until the list holds exactly one row, for the searched segment.
        await { list.getChildAt(0)?.takeIf { shown(R.id.hao_duan) == listOf(scope) } }!!.performClick()
        assertEquals(listOf("1"), shown(R.id.open_user))
        // Counted after the take, so the sold number is excluded.
        val left = NumberStore.all().count { it.serialNumber.startsWith(scope) && it.idle }
        assertEquals(listOf("$left"), await { shown(R.id.surplus_card).takeIf { it.isNotEmpty() } })
    }
}
