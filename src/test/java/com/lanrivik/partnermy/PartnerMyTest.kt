package com.lanrivik.partnermy

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.PrefsHelper
import app.eventbus.BusSubscriptions
import backend.AccountRoutes
import backend.PartnerRoutes
import backend.Store
import com.lanrivik.app.home.HomeActivity1
import com.lanrivik.app.ui.my.MyFragment
import com.lanrivik.base.util.PassWordEncryptor
import com.lanrivik.txjjr_app.MyApp
import com.lanrivik.lib_login.ui.pay.PayActivity
import com.lanrivik.partnermy.backcard.BackCardActivity
import com.lanrivik.partnermy.bindmoneywechat.BindMoneyWeChatActivity
import com.lanrivik.partnermy.bindnumber.BindNumberActivity
import com.lanrivik.partnermy.bindwechat.BindWeChatActivity
import com.lanrivik.partnermy.braronex.BraroNexActivity
import com.lanrivik.partnermy.business.BusinessActivity
import com.lanrivik.partnermy.cancellation.CancellationActivity
import com.lanrivik.partnermy.card.CardActivity
import com.lanrivik.partnermy.customer.CustomerActivity
import com.lanrivik.partnermy.recommende.RecommendActivity
import com.lanrivik.partnermy.setting.SettingActivity
import com.lanrivik.partnermy.sydatec.SydaTecActivity
import com.lanrivik.partnermy.updaterole.UpdateRoleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Session

/** The "My" tab's jobs, from the tab's rows through the screens they open, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PartnerMyTest {
    /**
     * The account is created with the encrypted form of "Aa123456", while the screens are given
     * the plain text.
     */
    private val password = PassWordEncryptor.encrypt("Aa123456")
    private lateinit var me: Store.Account

    @Before
    fun setUp() {
        Session.fresh()
        me = Session.signIn(password = password)
    }

    @After
    fun tearDown() {
        // The bus is reached through MyApp.getInstance(), so this test's subscriptions are cleared
        // here rather than left for the next test.
        MyApp.getInstance().eventBus.clear()
        stopKoin()
    }

    /** The first non-null value of [what], waited for. */
    private fun <T> await(what: () -> T?): T {
        // value is set by the same call of what() that ends the wait, so the !! below only fails
        // if the wait ends without a value.
        var value: T? = null
        Session.waitFor { what()?.also { value = it } != null }
        return value!!
    }

    /**
     * nextStartedActivity consumes the intent, so each started screen is opened once.
     */
    private fun started(from: Activity): Intent = await { shadowOf(from).nextStartedActivity }

    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> build(intent: Intent): ActivityController<A> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup()

    private fun <A : Activity> open(intent: Intent): A = build<A>(intent).get()

    private fun <A : Activity> next(from: Activity): A = open(started(from))

    /** The screen a row of the "My" tab opens: MyFragment.open calls the screen's start(home). */
    private fun <A : Activity> fromMyTab(start: (Context) -> Unit): A {
        // A fresh home is the context, so the started intent is recorded on it and read back by
        // next.
        val home = Robolectric.buildActivity(HomeActivity1::class.java).setup().get()
        start(home)
        return next(home)
    }

    /** Home with the "My" tab shown; returns home and the tab's view. */
    private fun myTab(): Pair<HomeActivity1, View> {
        val home = Robolectric.buildActivity(HomeActivity1::class.java).setup().get()
        home.requireViewById<View>(com.lanrivik.app.R.id.main_tab3_layout).performClick()
        // The tab's fragment must be the only MyFragment attached, or single() fails.
        return home to home.supportFragmentManager.fragments.single { it is MyFragment }.requireView()
    }

    /**
     * This collects TextView texts depth-first in child order; EditTexts and Buttons count, being
     * TextViews.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun text(a: Activity, id: Int) = a.requireViewById<TextView>(id).text.toString()

    private fun rows(list: RecyclerView): List<List<String>> {
        // Specs of 0 measure unconstrained. A 5000-high layout makes every row of these short
        // lists a child, and childCount counts only laid-out rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /** Confirms the latest message dialog. */
    private fun confirm() = ShadowDialog.getLatestDialog().requireViewById<View>(com.lanrivik.base.R.id.ok).performClick()

    private fun photo(name: String): String = Session.picture(RuntimeEnvironment.getApplication().cacheDir, name)

    @Test
    fun bankCardIsBoundWithTheIdPhotosFaceAndSignature() {
        val hub = fromMyTab<BindNumberActivity> { BindNumberActivity.start(it) }
        // The hub's labels are read only after the security status has arrived.
        await { hub.viewModel.securityLiveData.value }
        assertEquals("未绑定", text(hub, R.id.tv_yh_MyAccount))
        hub.requireViewById<View>(R.id.rl_yh_MyAccount).performClick()
        // This waits for the confirmation dialog the row opens; other dialogs without an ok button
        // are passed over.
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(com.lanrivik.base.R.id.ok) != null } }
        confirm()
        val card = next<BackCardActivity>(hub)
        // Permissions are granted after the card screen opens and before any of its photo rows is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Each step taps a row, confirms its dialog, answers the request it started and waits for
        // the row's label to read [word].
        fun step(id: Int, resultCode: Int, result: Intent, done: Int, word: String) {
            card.requireViewById<View>(id).performClick()
            confirm()
            shadowOf(card).receiveResult(started(card), resultCode, result)
            await { text(card, done).takeIf { it == word } }
        }
        step(R.id.real_name_just_title, 17, Intent().putExtra("path", photo("front.jpg")), R.id.just_upload_photo, "已上传")
        step(R.id.real_name_back_title, 17, Intent().putExtra("path", photo("back.jpg")), R.id.back_upload_photo, "已上传")
        card.requireViewById<View>(R.id.real_name_face_title).performClick()
        confirm()
        Session.livenessPassed(card)
        await { text(card, R.id.face_upload_photo).takeIf { it == "已上传" } }
        // The signature answers with code 989 and the image path in "Signature", and its label
        // reads 已签名 rather than 已上传.
        step(R.id.hand_signature, 989, Intent().putExtra("Signature", photo("sign.jpg")), R.id.hand_signature_title, "已签名")
        // The name shown is the account's own, or the name from the first uploaded ID when the
        // account has none.
        assertEquals(me.name.ifEmpty { AccountRoutes.uploads.values.first().person.name }, text(card, R.id.name))
        card.requireViewById<TextView>(R.id.back_card_id).text = "6222020200112233440"
        card.requireViewById<TextView>(R.id.phone).text = "13900001111"
        card.requireViewById<View>(R.id.select_img).performClick()
        card.requireViewById<View>(R.id.commit).performClick()
        await { card.takeIf { it.isFinishing } }
        val bound = PartnerRoutes.cards[me.id]!!
        // The bound ID number is the one taken from the uploaded ID photo, not typed in.
        assertEquals(listOf("6222020200112233440", "13900001111", AccountRoutes.uploads.values.first().person.idCard),
            listOf(bound.bankNo, bound.mobile, bound.idCard))
    }

    @Test
    fun theBoundCardIsShownAndUnbound() {
        PartnerRoutes.cards[me.id] = PartnerRoutes.Card("张三", "110101199001011234", "6222020200112233440", "13900001111", "", "")
        val hub = fromMyTab<BindNumberActivity> { BindNumberActivity.start(it) }
        await { hub.viewModel.securityLiveData.value }
        assertEquals("已绑定", text(hub, R.id.tv_yh_MyAccount))
        hub.requireViewById<View>(R.id.rl_yh_MyAccount).performClick()
        val info = next<SydaTecActivity>(hub)
        await { text(info, R.id.card_number).takeIf { it.isNotEmpty() } }
        // Only the first and last four digits of 6222020200112233440 are shown; the middle becomes
        // three groups of ****.
        assertEquals("6222 **** **** 3440", text(info, R.id.card_number))
        assertEquals("中国工商银行", text(info, R.id.card_name))
        info.requireViewById<View>(R.id.unbind_card).performClick()
        confirm()
        await { info.takeIf { it.isFinishing } }
        assertNull(PartnerRoutes.cards[me.id])
    }

    @Test
    fun certificationStatusDecidesTheBankCardSteps() {
        // The e-sign service asks this account for a half-body photo too (status "7").
        PartnerRoutes.furtherProof += me.id
        val hub = fromMyTab<BindNumberActivity> { BindNumberActivity.start(it) }
        assertEquals("7", await { hub.viewModel.securityLiveData.value }.security)
        hub.requireViewById<View>(R.id.rl_yh_MyAccount).performClick()
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(com.lanrivik.base.R.id.ok) != null } }
        confirm()
        val card = next<BackCardActivity>(hub)
        // Status "7" shows the half-body row. Committing with every photo missing names 半身照 first,
        // and nothing is bound.
        assertEquals(View.VISIBLE, card.requireViewById<View>(R.id.hand_held_title).visibility)
        card.requireViewById<View>(R.id.commit).performClick()
        assertEquals("请上传半身照", ShadowToast.getTextOfLatestToast())
        assertTrue(PartnerRoutes.cards.isEmpty())
    }

    @Test
    fun sharingNumberIsBoundByItsSmsCode() {
        val hub = fromMyTab<BindNumberActivity> { BindNumberActivity.start(it) }
        assertEquals("未绑定", text(hub, R.id.tv_shareNumber_MyAccount))
        hub.requireViewById<View>(R.id.rl_shareNumber_MyAccount).performClick()
        val bind = next<BraroNexActivity>(hub)
        bind.requireViewById<TextView>(R.id.edit_phone).text = "13600002222"
        bind.requireViewById<View>(R.id.get_sms).performClick()
        val code = await { AccountRoutes.smsCodes["13600002222"] }
        // The wrong code is "000000" unless that is the real one, in which case "111111" is used.
        bind.requireViewById<TextView>(R.id.edit_sms).text = if (code == "000000") "111111" else "000000"
        bind.requireViewById<View>(R.id.bind_share_number).performClick()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "短信验证码错误" } }
        bind.requireViewById<TextView>(R.id.edit_sms).text = code
        bind.requireViewById<View>(R.id.bind_share_number).performClick()
        await { bind.takeIf { it.isFinishing } }
        assertEquals("13600002222", me.sharingNumber)
        // Binding also stores the sharing number as UserName in the prefs.
        assertEquals("13600002222", PrefsHelper.prefs().getString("UserName", ""))
    }

    @Test
    fun withdrawalWeChatIsPickedWithThePassword() {
        listOf("o1" to "小王", "o2" to "小李").forEachIndexed { i, (openId, nick) ->
            AccountRoutes.weChat[openId] = me
            // Both WeChat accounts start with withdraw false and have ids W0 and W1.
            PartnerRoutes.weChats.getOrPut(me.id) { ArrayList() } += PartnerRoutes.WeChat("W$i", openId, "u$i", nick, "")
        }
        val hub = fromMyTab<BindNumberActivity> { BindNumberActivity.start(it) }
        // The hub shows the two bound WeChat accounts (account/myAccount).
        await { hub.requireViewById<View>(R.id.iv_wechatIcon_MyAccount4).takeIf { it.visibility == View.VISIBLE } }
        // With WeChat accounts bound, the hub shows their icons and hides the text label.
        assertEquals(View.GONE, hub.requireViewById<View>(R.id.tv_wechat_MyAccount).visibility)
        hub.requireViewById<View>(R.id.rl_wechat_MyAccount).performClick()
        val list = next<BindWeChatActivity>(hub)
        val recycler = list.requireViewById<RecyclerView>(R.id.recycler_view)
        await { recycler.adapter?.itemCount?.takeIf { it == 2 } }
        // With two bound the screen offers three more, five in all.
        assertEquals("你还可以绑定3个账户", text(list, R.id.bind_we_chat_count))
        assertTrue(rows(recycler)[1].containsAll(listOf("小李", "设置为提现微信")))
        recycler.getChildAt(1).performClick()
        val pick = next<BindMoneyWeChatActivity>(list)
        pick.requireViewById<TextView>(R.id.edit_phone).text = me.phone
        pick.requireViewById<TextView>(R.id.edit_pass).text = "12345"
        pick.requireViewById<View>(R.id.bind_we_chat).performClick()
        assertEquals("密码不能少于5位", ShadowToast.getTextOfLatestToast())
        pick.requireViewById<TextView>(R.id.edit_pass).text = "Aa123456"
        pick.requireViewById<View>(R.id.bind_we_chat).performClick()
        await { pick.takeIf { it.isFinishing } }
        // Only the second account, the one picked, becomes the withdrawal account.
        assertEquals(listOf(false, true), PartnerRoutes.weChats[me.id]!!.map { it.withdraw })
    }

    @Test
    fun businessShowsMyCardsAndMyReferrals() {
        val partner = Store.addAccount("13700003333", password).apply { name = "李四"; roleType = "1" }
        AccountRoutes.roleIds[partner.id] = 1
        PartnerRoutes.recommenders[partner.id] = me
        // Status "0" shows as 正常 and "1" as 停机; 12.5 is shown as ¥12.5.
        PartnerRoutes.openCard(me, "17100001111", "0", 12.5, 1.25)
        PartnerRoutes.openCard(me, "17100002222", "1")
        val business = fromMyTab<BusinessActivity> { BusinessActivity.start(it) }
        await { text(business, R.id.card_number).takeIf { it == "2" } }
        assertEquals("1", text(business, R.id.recommender_number))

        business.requireViewById<View>(R.id.card_number_title).performClick()
        val cards = next<CardActivity>(business)
        val cardList = cards.requireViewById<RecyclerView>(R.id.sharing_recycler_view)
        await { cardList.adapter?.itemCount?.takeIf { it == 2 } }
        assertTrue(rows(cardList)[0].containsAll(listOf("分享号码：17100001111", "累计消费：¥12.5", "正常")))
        assertTrue(rows(cardList)[1].contains("停机"))

        business.requireViewById<View>(R.id.recommender_number_title).performClick()
        val referrals = next<RecommendActivity>(business)
        val list = referrals.requireViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter?.itemCount?.takeIf { it == 1 } }
        // Role id 1 is shown as 合伙人.
        assertTrue(rows(list)[0].containsAll(listOf("姓名：李四", "号码：13700003333", "角色：合伙人", "正常")))
    }

    @Test
    fun customerServiceShowsTheNumbersOfTheAppMode() {
        val service = fromMyTab<CustomerActivity> { CustomerActivity.start(it) }
        val list = service.requireViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter?.itemCount?.takeIf { it == 4 } }
        assertEquals(listOf("客服电话", "4008001001"), rows(list)[0])
        assertEquals(listOf("销售微信(长按号码复制)", "txhhr_kf"), rows(list)[3])
    }

    @Test
    fun roleUpgradeFromTheMyTabsRoleLineCountsOnlyWhenPaid() {
        AccountRoutes.roleIds[me.id] = 1
        val (home, my) = myTab()
        my.requireViewById<View>(com.lanrivik.app.R.id.role).performClick()
        val upgrade = next<UpdateRoleActivity>(home)
        upgrade.requireViewById<View>(R.id.update).performClick()
        val payScreen = build<PayActivity>(started(upgrade))
        val pay = payScreen.get()
        // Tapping update created exactly one trade.
        val trade = AccountRoutes.trades.values.single()
        assertEquals("¥199.0", text(pay, com.lanrivik.lib_login.R.id.pay_price))
        // WeChat's callback says paid, but the server has no payment: the role stays.
        val wxPaid = "${com.lanrivik.lib_login.R.id.id_wx_pay_response}_0"
        BusSubscriptions.postEvent(wxPaid)
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "订单未支付" } }
        assertEquals(1, AccountRoutes.roleIds[me.id])
        // The same event is posted again after the server records the payment, and only then does
        // the role change from 1 to 2.
        AccountRoutes.markPaid(trade.id)
        BusSubscriptions.postEvent(wxPaid)
        await { pay.takeIf { it.isFinishing } }
        payScreen.destroy() // ends its bus subscription, which later tests' pay events would reach
        assertEquals(2, AccountRoutes.roleIds[me.id])
    }

    @Test
    fun cancellingTheAccountByItsBoundSharingNumberEndsItsLogin() {
        // As job 41 leaves it: a sharing number bound and kept as UserName.
        me.sharingNumber = "13600002222"
        // commit() writes synchronously, so the screen reads the number as soon as it opens.
        PrefsHelper.prefs().edit().putString("UserName", me.sharingNumber).commit()
        val cancel = fromMyTab<CancellationActivity> { CancellationActivity.start(it) }
        // Opening the screen alone sends the code to the bound sharing number.
        val code = await { AccountRoutes.smsCodes[me.sharingNumber] }
        cancel.requireViewById<TextView>(R.id.sms).text = code
        cancel.requireViewById<View>(R.id.commit).performClick()
        await { cancel.takeIf { it.isFinishing } }
        assertFalse(Store.accounts.contains(me))
        assertTrue(Store.tokens.isEmpty())
    }

    @Test
    fun logoutFromTheMyTabsSettingsClearsTheSession() {
        val (home, my) = myTab()
        my.requireViewById<View>(com.lanrivik.app.R.id.setting).performClick()
        val settings = next<SettingActivity>(home)
        val list = settings.requireViewById<RecyclerView>(R.id.recycler_view)
        // Textless rows are skipped. Logout is child 4, so one such row comes before it.
        assertEquals(listOf("修改密码", "注销账户", "分享合伙人协议", "退出登录"), rows(list).filter { it.isNotEmpty() }.map { it[0] })
        list.getChildAt(4).performClick()
        confirm()
        assertTrue(settings.isFinishing)
        // The defaults "x" and 0 differ from the expected values, so both keys must have been
        // written, not just removed.
        assertEquals("", PrefsHelper.prefs().getString("token", "x"))
        assertEquals(-1, PrefsHelper.prefs().getInt("switchModel", 0))
    }
}
