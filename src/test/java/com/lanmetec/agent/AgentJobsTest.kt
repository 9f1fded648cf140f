package com.lanmetec.agent

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import backend.AccountRoutes
import backend.AgentRoutes
import backend.Backend
import backend.BackendError
import backend.NumberStore
import backend.Store
import com.lanmetec.agent.entity.AgentSelectMealEntity
import com.lanmetec.agent.ui.agentselectmeal.AgentSelectMealActivity
import com.lanmetec.agent.ui.agentselectnumber.AgentSelectNumberActivity
import com.lanmetec.agent.ui.pelrizo.PelriZoActivity
import com.lanmetec.agent.ui.changepackchecking.NorriTraCheckingActivity
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanmetec.agent.ui.dorrefen.DorreFenActivity
import com.lanmetec.agent.ui.history.HistoryActivity
import com.lanmetec.agent.ui.modifysetmeal.ModifySetMealActivity
import com.lanmetec.agent.ui.refuelingbag.RefuelingBagActivity
import com.lanmetec.agent.ui.salesman.SalesmanActivity
import com.lanrivik.ralvolix.dialog.city.CityDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import testing.Session

/** The agent's jobs (home grid 0026, 0028, 0031, 0032) through their screens against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AgentJobsTest {
    private val phone = "13912345678"

    @Before
    fun setUp() {
        Session.fresh()
        Session.signIn(roleType = "4")
        AccountRoutes.smsCodes[phone] = "123456"
    }

    @After
    fun tearDown() = stopKoin()

    private fun await(what: () -> Boolean) = Session.waitFor(done = what)

    private fun <T : Activity> open(intent: Intent, cls: Class<T>): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    private fun pick(year: Int, month: Int, day: Int) {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.clickRow(i: Int) {
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    @Test
    fun bindNumberRefusesAMalformedNumberThenBinds() {
        val screen = open(Intent(), DorreFenActivity::class.java)
        val b = screen.mViewBinding
        b.firstEditText.setText("1391234")
        b.secondEditText.setText("123456")
        b.actionButton.performClick()
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast())

        b.firstEditText.setText(phone)
        b.actionButton.performClick()
        await { screen.isFinishing }
        assertEquals(listOf("号码绑定"), AgentRoutes.history.map { it.tradeType })
    }

    /** The checking screen of grid 0031 leads to the add-on list; the ordered add-on leaves the list. */
    @Test
    fun orderADataAddOn() {
        val check = open(Intent().putExtra("Object1", 1), NorriTraCheckingActivity::class.java)
        check.mViewBinding.phoneEdit.setText(phone)
        check.mViewBinding.smsEdit.setText("123456")
        check.mViewBinding.bingButton.performClick()
        await { check.isFinishing }
        val next = shadowOf(check).nextStartedActivity

        val bags = open(next, RefuelingBagActivity::class.java)
        bags.mViewBinding.recyclerView.clickRow(1)      // the first voice pack, under its title
        bags.mViewBinding.commit.performClick()
        await { bags.isFinishing }
        assertEquals(listOf("D101"), AgentRoutes.subscribers[phone]!!.discounts)
    }

    /** Grid 0032: the current package is looked up, another picked and the change submitted. */
    @Test
    fun changeThePackage() {
        val check = open(Intent().putExtra("Object1", 2), NorriTraCheckingActivity::class.java)
        check.mViewBinding.phoneEdit.setText(phone)
        check.mViewBinding.smsEdit.setText("123456")
        check.mViewBinding.bingButton.performClick()
        await { check.isFinishing }

        val change = open(shadowOf(check).nextStartedActivity, ModifySetMealActivity::class.java)
        assertEquals("19元畅享套餐", change.mViewBinding.labelTwelveText.text.toString())
        change.mViewBinding.submitButton.performClick()
        assertEquals("请选择要变更套餐", ShadowToast.getTextOfLatestToast())
        change.mViewBinding.recyclerView.clickRow(1)
        change.mViewBinding.submitButton.performClick()
        await { change.isFinishing }
        assertEquals("P59", AgentRoutes.subscribers[phone]!!.packageId)
    }

    /** Grid 0028: today's records of a number; an end date before the start is refused. */
    @Test
    fun historyShowsTheNumbersRecordsAndChecksTheDateRange() {
        AgentRoutes.today = { "2026-01-05" }
        val before = open(Intent(), DorreFenActivity::class.java)
        before.mViewBinding.firstEditText.setText(phone)
        before.mViewBinding.secondEditText.setText("123456")
        before.mViewBinding.actionButton.performClick()
        await { before.isFinishing }

        val screen = open(Intent(), HistoryActivity::class.java)
        val b = screen.mViewBinding
        b.endTimeText.performClick()
        pick(2000, 0, 1)
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast())

        b.startTimeText.performClick()
        pick(2026, 0, 1)
        b.phoneEdit.setText(phone)
        b.queryButton.performClick()
        await { (b.recyclerView.adapter?.itemCount ?: 0) > 0 }
        b.recyclerView.measure(0, 0); b.recyclerView.layout(0, 0, 1080, 1920)
        val row = b.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertEquals("号码绑定", (row.getChildAt(0) as TextView).text.toString())
    }

    /** Grid 0028: a failed load-more is asked for again, so its rows still come (the page number is rolled back). */
    @Test
    fun historyLoadsAFailedPageAgain() {
        val agent = Store.accounts.single()
        repeat(12) { AgentRoutes.history += AgentRoutes.Record(agent.id, phone, "号码绑定", "8", AgentRoutes.today(), "T%06d".format(it + 1)) }
        val screen = open(Intent(), HistoryActivity::class.java)
        val b = screen.mViewBinding
        b.phoneEdit.setText(phone)
        b.queryButton.performClick()
        await { (b.recyclerView.adapter?.itemCount ?: 0) == 10 }
        val pages = Backend.route("agent/qryHistory") { throw BackendError("0001", "系统繁忙") }!!
        try {
            b.refreshLayout.autoLoadMore()
            await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); ShadowToast.getTextOfLatestToast() == "系统繁忙" }
        } finally {
            Backend.route("agent/qryHistory", pages)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        b.refreshLayout.autoLoadMore()
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); b.recyclerView.adapter!!.itemCount == 12 }
    }

    /** Grid 0027: the package list of a number taken meanwhile fails; the retry view stays and reloads it once the number is free. */
    @Test
    fun packageListFailureLeavesTheRetryView() {
        val number = NumberStore.idle("11", "110").first().apply { takenBy = -1 }
        val meal = open(Intent().putExtra("Object1", PhoneNumber(serialNumber = number.serialNumber)), AgentSelectMealActivity::class.java)
        await { ShadowToast.getTextOfLatestToast() == "号码${number.serialNumber}已被占用" }
        assertEquals(android.view.View.VISIBLE, meal.mViewBinding.emptyView.visibility)
        number.takenBy = null
        meal.mViewBinding.emptyView.performClick()
        await { (meal.mViewBinding.recyclerView.adapter?.itemCount ?: 0) == 3 }
    }

    /** Grid 0030: a new salesman needs the province and city picked in the city dialog; then the clerk is recorded. */
    @Test
    fun addASalesman() {
        val screen = open(Intent(), SalesmanActivity::class.java)
        val b = screen.mViewBinding
        b.name.setText("张三"); b.phone.setText("13700001111"); b.card.setText("11010119900101123X"); b.address.setText("中关村大街1号")
        b.commit.performClick()
        assertEquals("请选择省市", ShadowToast.getTextOfLatestToast())
        b.provinceName.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (screen.supportFragmentManager.findFragmentByTag("city") as CityDialog).onSelected("北京-北京市", "11", "110")
        b.commit.performClick()
        await { screen.isFinishing }
        assertEquals("北京市", AgentRoutes.salesmen.single().fields["regionName"])
    }

    /** Taps a picture step of the order screen and answers the camera it opened with a photo. */
    private fun PelriZoActivity.shoot(step: android.view.View, name: String, done: TextView) {
        step.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, 17, Intent().putExtra("path", Session.picture(cacheDir, name)))
        await { done.text == "已上传" }
    }

    /** Grid 0027: a number picked in Beijing; P39's rights list is closed and P59 picked, whose own rights pack is taken;
     *  the order with ID photos, the face pictures the passed liveness check returns, and the SMS code is recorded by the stand-in. */
    @Test
    fun orderAnAgentNumberWithTheRightsPackOfTheLastPickedPackage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val numbers = open(Intent(), AgentSelectNumberActivity::class.java)
        await { (numbers.mViewBinding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        numbers.mViewBinding.recyclerView.clickRow(0)
        val meal = open(shadowOf(numbers).nextStartedActivity, AgentSelectMealActivity::class.java)
        await { (meal.mViewBinding.recyclerView.adapter?.itemCount ?: 0) == 3 }
        val rights = { meal.supportFragmentManager.findFragmentByTag("meal")?.view }
        meal.mViewBinding.recyclerView.clickRow(1)      // P39, sold with rights packs
        await { rights() != null }
        rights()!!.requireViewById<android.view.View>(R.id.close).performClick()
        await { rights() == null }
        meal.mViewBinding.recyclerView.clickRow(2)      // P59: the list now shows its rights packs
        await { rights() != null }
        rights()!!.requireViewById<RecyclerView>(R.id.recycler_view).clickRow(1)
        await { shadowOf(meal).peekNextStartedActivity() != null }

        val order = open(shadowOf(meal).nextStartedActivity, PelriZoActivity::class.java)
        val b = order.mViewBinding
        await { b.idPhone.visibility == android.view.View.VISIBLE }
        order.shoot(b.realNameJustTitle, "front.jpg", b.justUploadPhoto)
        order.shoot(b.realNameBackTitle, "back.jpg", b.backUploadPhoto)
        order.shoot(b.handHeldTitle, "half.jpg", b.handHeldPhoto)
        b.realNameFaceTitle.performClick()
        Session.livenessPassed(order)
        await { b.faceUploadPhoto.text == "已上传" }

        b.selectScanEdit.text = "89860120801234567890"
        b.idPhone.setText(phone)
        b.getSms.performClick()
        await { AccountRoutes.smsCodes[phone] != "123456" }
        b.idSms.setText(AccountRoutes.smsCodes[phone])
        b.select.performClick()
        b.commitButton.performClick()
        await { order.isFinishing }
        val placed = AgentRoutes.orders.single()
        assertEquals(listOf("P59", "R592", "89860120801234567890", b.idCard.text.toString()),
            listOf(placed.packageId, placed.productId, placed.iccid, placed.psptId))
    }

    /** The order screen refuses a malformed contact phone or code and a missing ICCID or ID photo before any call. */
    @Test
    fun orderScreenChecksItsFieldsBeforeSubmitting() {
        val number = PhoneNumber(serialNumber = "13100000000", tradeId = "T1")
        val order = open(Intent().putExtra("Object1", number).putExtra("Object2", AgentSelectMealEntity(packageId = "P19")), PelriZoActivity::class.java)
        val b = order.mViewBinding
        await { b.idPhone.visibility == android.view.View.VISIBLE }
        for ((fill, refusal) in listOf<Pair<() -> Unit, String>>(
            { b.idPhone.setText("1391234") } to "手机号格式不正确",
            { b.idPhone.setText(phone); b.idSms.setText("12") } to "短信验证码为六位数字",
            { b.idSms.setText("123456") } to "请输入iccid",
            { b.selectScanEdit.text = "89860120801234567890" } to "请上传身份证正面",
        )) {
            fill()
            b.commitButton.performClick()
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        }
        assertEquals(0, AgentRoutes.orders.size)
    }
}
