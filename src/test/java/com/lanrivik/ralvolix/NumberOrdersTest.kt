package com.lanrivik.ralvolix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import backend.ChannelRoutes
import backend.NumberRoutes
import com.lanrivik.app.ui.order.OrderFragment
import com.lanrivik.ralvolix.dialog.beautifulhorn.BeautifulHornDialog
import com.lanrivik.ralvolix.dialog.city.CityDialog
import com.lanrivik.ralvolix.ui.reject.RejectActivity
import com.lanrivik.ralvolix.ui.selectCard.ShareAndExclusiveActivity
import com.lanrivik.ralvolix.ui.selectCard.CardFragment
import com.lanrivik.ralvolix.ui.selectnumber.SelectNumberActivity
import com.lanrivik.ralvolix.entity.NumberCol
import backend.StartRoutes
import com.lanrivik.ralvolix.ui.radio.RadioActivity
import com.lanrivik.ralvolix.dialog.ShareActDialog
import com.lanrivik.ralvolix.dialog.shareprice.SharePriceDialog
import com.lanrivik.partnermy.entity.CustomerEntity
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import app.common.PrefsHelper
import com.lanrivik.ralvolix.ui.evnodex.EvnoDexActivity
import com.lanrivik.ralvolix.ui.melvavik.MelvaVikActivity
import backend.AccountRoutes
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.NumberStore
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.ui.pay.PayActivity
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanrivik.ralvolix.ui.Screens
import com.lanrivik.ralvolix.ui.monopoly.MonopolyActivity
import com.lanrivik.ralvolix.ui.monopolyList.MonopolyListActivity
import com.lanrivik.ralvolix.ui.zallalio.ZallaLioActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Session

/** Jobs 19 to 27 (holds, rejected orders, resources, account orders) through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NumberOrdersTest {
    @After
    fun tearDown() = stopKoin()

    private fun phone(n: NumberStore.Number): PhoneNumber = Backend.gson.fromJson(Backend.gson.toJson(n.toMap()), PhoneNumber::class.java)

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { Screens.texts(list.getChildAt(it)).joinToString(" ") }

    /** Jobs 19, 20: a number held from home's 独占 entry is paid for, taken for others, and listed for its holder. */
    @Test
    fun aHeldNumberIsTakenForOthersAndListed() {
        Session.fresh()
        Session.signIn()
        val number = NumberStore.idle("11", "110100").first { it.levelId == "1" }
        val open = Intent(Screens.app, MonopolyActivity::class.java).putExtra(BaseActivity.keyObject1, phone(number))
        val hold = Robolectric.buildActivity(MonopolyActivity::class.java, open).setup().get()
        val days = hold.findViewById<TextView>(R.id.number)!!
        Session.waitFor { days.text.toString() == "7天" }
        hold.findViewById<TextView>(R.id.pay)!!.performClick()
        assertEquals(PayActivity::class.java.name, Screens.next(hold).component?.className)
        assertFalse(NumberStore.find(number.serialNumber)!!.idle)

        val list = Robolectric.buildActivity(MonopolyListActivity::class.java, Intent(Screens.app, MonopolyListActivity::class.java)).setup().get()
            .findViewById<RecyclerView>(R.id.recycler_view)!!
        Session.waitFor { rows(list).any { number.serialNumber in it && "剩余7天" in it } }

        Session.signIn("13900139000")
        val other = Robolectric.buildActivity(ZallaLioActivity::class.java, Intent(Screens.app, ZallaLioActivity::class.java)
            .putExtra(BaseActivity.keyObject1, phone(number))).setup().get()
        val packages = other.findViewById<RecyclerView>(R.id.recycler_view)!!
        Session.waitFor { packages.childCount > 0 }
        packages.getChildAt(0).performClick()
        Session.waitFor { Screens.toast() == "号码${number.serialNumber}已被占用" }
        assertNull(shadowOf(other).nextStartedActivity)
    }

    /** Jobs 23, 24: in "My orders" an unpaid order is paid again; a rejected one opens with its reason and the name it keeps (no box
     *  for a new one), takes new ID photos, the faces the liveness check returns and a new contact and address, and is resubmitted. */
    @Test
    fun aRejectedOrderIsFixedAndResubmitted() {
        Session.fresh()
        val account = Session.signIn()
        val (unpaid, rejected) = NumberStore.idle("11", "110100").take(2).mapIndexed { i, n ->
            NumberStore.take(n.serialNumber, account.id)
            NumberRoutes.Order("D0000000$i", account.id, n.serialNumber, 5000, "张三", "1001", "0", "2026-12-01 10:00:0$i")
                .apply { person = mapOf("custName" to "张三", "psptId" to "110101199001011234", "psptAddr" to "北京市东城区") }
        }
        NumberRoutes.orders += listOf(unpaid, rejected)
        NumberRoutes.reject(rejected.orderId, "身份证照片不清晰")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, OrderFragment()).commitNow()
        val orders = host.findViewById<RecyclerView>(com.lanrivik.app.R.id.rv_Order)!!
        Session.waitFor { rows(orders).size == 2 }
        orders.getChildAt(1).performClick()
        assertEquals(PayActivity::class.java.name, Screens.next(host).component?.className)
        assertTrue(NumberRoutes.orders[0].tradeId.isNotEmpty())
        assertTrue("驳回理由：身份证照片不清晰" in rows(orders)[0])
        orders.getChildAt(0).performClick()
        val open = shadowOf(host).nextStartedActivityForResult.intent

        val fix = Robolectric.buildActivity(RejectActivity::class.java, open).setup().get()
        val name = fix.findViewById<TextView>(R.id.name)!!
        Session.waitFor { name.text.toString() == "张三" }
        Session.waitFor { fix.viewModel.s().value != null && fix.viewModel.p().value != null } // the slots' camera or album follows them
        shadowOf(Screens.app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val picture = File(Screens.app.cacheDir, "id.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        for ((slot, done) in listOf(R.id.real_name_just_title to R.id.just_upload_photo, R.id.real_name_back_title to R.id.back_upload_photo)) {
            fix.findViewById<TextView>(slot)!!.performClick()
            val camera = shadowOf(fix).nextStartedActivityForResult
            val shot = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
            picture.copyTo(File(fix.externalCacheDir ?: fix.cacheDir, shot), true)
            shadowOf(fix).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
            Session.waitFor { fix.findViewById<TextView>(done)!!.text.toString() == "已上传" }
        }
        fix.findViewById<TextView>(R.id.real_name_face_title)!!.performClick()
        Session.livenessPassed(fix)
        Session.waitFor { fix.findViewById<TextView>(R.id.face_upload_photo)!!.text.toString() == "已上传" }
        fix.findViewById<EditText>(R.id.new_phone)!!.setText("13812345678")
        fix.findViewById<EditText>(R.id.address_detail)!!.setText("朝阳路1号")
        fix.findViewById<TextView>(R.id.address)!!.performClick()
        val city = Session.run { var d: CityDialog? = null; waitFor { (fix.supportFragmentManager.findFragmentByTag("role") as? CityDialog)?.also { d = it } != null }; d!! }
        fun row(id: Int) = city.requireView().findViewById<RecyclerView>(id)?.getChildAt(0)
        Session.waitFor { row(R.id.recycler_view) != null }
        row(R.id.recycler_view)!!.performClick()
        Session.waitFor { row(R.id.recycler_view_top) != null }
        row(R.id.recycler_view_top)!!.performClick()
        assertFalse("新姓名" in Screens.texts(fix.window.decorView))
        fix.findViewById<TextView>(R.id.commit)!!.performClick()
        Session.waitFor { fix.isFinishing }
        assertEquals(listOf("0", "张三", "13812345678"), listOf(rejected.status, rejected.person["custName"], rejected.person["phone"]))
        assertTrue(rejected.person["postAddress"]!!.endsWith("朝阳路1号") && AccountRoutes.uploads[rejected.person["psptPhotoFaceTwo"]] != null)
    }

    /** Job 25: the SIM cards the account still holds are listed by city; applying shows that the business moved to white cards. */
    @Test
    fun cardResourcesListHeldCards() {
        Session.fresh()
        val account = Session.signIn()
        val number = NumberStore.idle("11", "110100").first()
        ChannelRoutes.stock(account, "89860112345678901234", number.serialNumber)
        ChannelRoutes.stock(account, "89860112345678900000", "13000000000").status = "1004"
        val screen = Robolectric.buildActivity(MelvaVikActivity::class.java, Intent(Screens.app, MelvaVikActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        Session.waitFor { rows(list).size == 2 }
        assertTrue(rows(list)[0].contains("ICCID数量:1") && rows(list)[1].startsWith("89860112345678901234"))
        screen.findViewById<TextView>(R.id.apply_button)!!.performClick()
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "白卡业务" in it })
    }

    /** Job 27: the account's orders by delivery state: a paid one awaits receipt, a rejected one is held up. */
    @Test
    fun accountOrdersShowTheirDeliveryState() {
        Session.fresh()
        val account = Session.signIn()
        val (paid, rejected) = NumberStore.idle("11", "110100").take(2).mapIndexed { i, n ->
            NumberRoutes.Order("D0000000$i", account.id, n.serialNumber, 5000, "张三", "1001", "0", "2026-12-01 10:00:0$i")
        }
        NumberRoutes.orders += listOf(paid, rejected)
        paid.tradeId = AccountRoutes.newTrade(account, "号码", 5000)["tradeId"].toString()
        AccountRoutes.markPaid(paid.tradeId)
        NumberRoutes.reject(rejected.orderId, "身份证照片不清晰")
        val screen = Robolectric.buildActivity(EvnoDexActivity::class.java, Intent(Screens.app, EvnoDexActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        Session.waitFor { rows(list).size == 2 }
        assertTrue(rows(list)[0].contains(rejected.serialNumber) && rows(list)[0].contains("订单异常"))
        assertTrue(rows(list)[1].contains(paid.serialNumber) && rows(list)[1].contains("待收货"))
    }

    /** Job 21: a held number is shared from the exclusive list with the price the partner types, in whole yuan ("9.9" is taken as 99). */
    @Test
    fun aHeldNumberIsSharedWithItsPrice() {
        Session.fresh()
        val account = Session.signIn()
        val number = NumberStore.idle("11", "110100").first()
        NumberStore.reserve(number.serialNumber, account.id, System.currentTimeMillis() + 86_400_000L)
        NumberRoutes.reservations += NumberRoutes.Reservation("M1", account.id, number.serialNumber, 1, 500, "", "2026-12-01 10:00:00")
        val list = Robolectric.buildActivity(MonopolyListActivity::class.java, Intent(Screens.app, MonopolyListActivity::class.java)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)!!
        Session.waitFor { rows.childCount == 1 }
        rows.getChildAt(0).findViewById<TextView>(R.id.share)!!.performClick()
        val share = Robolectric.buildActivity(SharePriceDialog::class.java, Screens.next(list)).setup().get()
        assertEquals(number.serialNumber, share.findViewById<TextView>(R.id.phone)!!.text.toString())
        share.findViewById<EditText>(R.id.price)!!.append("9.9")
        share.findViewById<TextView>(R.id.all_share)!!.performClick()
        assertTrue(share.shareUrl.endsWith("h5/number?phone=${account.phone}&sharingPhone=${number.serialNumber}&money=9900"))
    }

    /** Job 22: the promo page is shared by a partner with a link naming them; another role is told it may not share. */
    @Test
    fun thePromoPageIsSharedByPartnersOnly() {
        Session.fresh()
        val account = Session.signIn()
        for ((role, shared) in listOf(9 to false, 1 to true)) {
            AccountRoutes.roleIds[account.id] = role
            PrefsHelper.prefs().edit().putString("UserMessage", Backend.gson.toJson(AccountRoutes.userOf(account))).commit()
            val radio = Robolectric.buildActivity(RadioActivity::class.java, Intent(Screens.app, RadioActivity::class.java)).setup().get()
            Session.waitFor { radio.findViewById<TextView>(R.id.commit)!!.performClick(); if (shared) shadowOf(radio).peekNextStartedActivity() != null else Screens.toast() == "仅合伙人可分享" }
            if (shared) {
                val card = shadowOf(radio).nextStartedActivity.getParcelableExtra<CustomerEntity>(BaseViewDataActivity.extraKey1)!!
                assertTrue(card.url.endsWith("h5/radio?userId=${account.id}"))
            }
        }
    }

    /** Job 16: home's number entry with collections opens the shared library (the city's numbers) and the exclusive one
     *  (the account's collections), both with tail AAA at first; a collection opens the number list for it. */
    @Test
    fun theLibrariesListSharedAndCollectedNumbers() {
        Session.fresh()
        val account = Session.signIn()
        val city = NumberStore.idle("11", "110100")
        val pretty = city.first { NumberStore.matches(it.serialNumber, "AAA") }
        val plain = city.first { !NumberStore.matches(it.serialNumber, "AAA") }
        StartRoutes.collections[account.id] = linkedMapOf("生日号" to mutableListOf(pretty.serialNumber, plain.serialNumber))
        val open = Intent(Screens.app, ShareAndExclusiveActivity::class.java).putExtra(BaseActivity.keyObject1, "北京").putExtra(BaseActivity.keyObject2, "北京")
            .putExtra(BaseActivity.keyObject3, "11").putExtra(BaseActivity.keyObject4, "110100")
            .putParcelableArrayListExtra(BaseActivity.keyObject5, arrayListOf(NumberCol(account.id.toString(), 2, "生日号")))
        val libraries = Robolectric.buildActivity(ShareAndExclusiveActivity::class.java, open).setup().get()
        fun tab(i: Int) = (libraries.supportFragmentManager.findFragmentByTag("f$i") as? CardFragment)?.view
        fun listed(i: Int) = tab(i)?.findViewById<RecyclerView>(R.id.recycler_view)?.let { list -> rows(list).map { it.take(11) }.toSet() }
        val aaa = city.filter { NumberStore.matches(it.serialNumber, "AAA") }.map { it.serialNumber }
        Session.waitFor { listed(0)?.let { it.isNotEmpty() && aaa.containsAll(it) } == true }
        libraries.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)!!.currentItem = 1
        Session.waitFor { listed(1) == setOf(pretty.serialNumber) }
        val groups = tab(1)!!.findViewById<RecyclerView>(R.id.number_recycler)!!
        Session.waitFor { rows(groups) == listOf("生日号") }
        groups.getChildAt(0).performClick()
        val collection = Screens.next(libraries)
        assertEquals(listOf(SelectNumberActivity::class.java.name, "1", "生日号"),
            listOf(collection.component?.className, collection.getStringExtra(BaseActivity.keyObject5), collection.getStringExtra(BaseActivity.keyObject6)))
    }

    /** Job 16: a couple rule picked in the shared library lists only the city's numbers holding its digits. */
    @Test
    fun aCoupleRuleInTheSharedLibraryListsItsNumbers() {
        Session.fresh()
        Session.signIn()
        val city = NumberStore.idle("11", "110100")
        val open = Intent(Screens.app, ShareAndExclusiveActivity::class.java).putExtra(BaseActivity.keyObject1, "北京").putExtra(BaseActivity.keyObject2, "北京")
            .putExtra(BaseActivity.keyObject3, "11").putExtra(BaseActivity.keyObject4, "110100").putParcelableArrayListExtra(BaseActivity.keyObject5, arrayListOf<NumberCol>())
        val libraries = Robolectric.buildActivity(ShareAndExclusiveActivity::class.java, open).setup().get()
        fun tab() = (libraries.supportFragmentManager.findFragmentByTag("f0") as? CardFragment)?.view
        fun listed() = tab()?.findViewById<RecyclerView>(R.id.recycler_view)?.let { list -> rows(list).map { it.take(11) } }
        Session.waitFor { listed()?.isNotEmpty() == true }
        tab()!!.findViewById<TextView>(R.id.horn_text)!!.performClick()
        var horn: BeautifulHornDialog? = null
        Session.waitFor { (libraries.supportFragmentManager.findFragmentByTag("horn") as? BeautifulHornDialog)?.also { horn = it }?.view != null }
        fun pick(id: Int, i: Int) {
            var row: android.view.View? = null
            Session.waitFor { horn!!.view?.findViewById<RecyclerView>(id)?.getChildAt(i)?.also { row = it } != null }
            row!!.performClick()
        }
        pick(R.id.recycler_view, 2)
        val couple = horn!!.numbers.indexOfFirst { d -> city.any { d in it.serialNumber } }
        pick(R.id.name_recycler_view, couple)
        Session.waitFor("the couple numbers") { listed()!!.let { it.isNotEmpty() && it.all { n -> horn!!.numbers[couple] in n } } }
    }
}
