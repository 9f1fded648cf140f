package com.lanrivik.ralvolix.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import backend.WalletRoutes
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.ui.Screens.next
import com.lanrivik.ralvolix.ui.Screens.texts
import com.lanrivik.ralvolix.ui.Screens.toast
import testing.Session.waitFor
import com.lanrivik.ralvolix.ui.brisarex.BrisaRexActivity
import com.lanrivik.ralvolix.ui.fortune.FortuneActivity
import com.lanrivik.ralvolix.ui.vouchercenter.VoucherCenterActivity
import com.lanrivik.ralvolix.ui.briveTo.detail.WithDrawListActivity
import com.lanrivik.ralvolix.ui.briveTo.withdraw.BriveToWithDrawActivity
import com.lanrivik.ralvolix.ui.briveTo.list.BriveToListActivity
import com.lanrivik.ralvolix.ui.integral.IntegralActivity
import com.lanrivik.ralvolix.ui.withdrawal.WithdrawalActivity
import com.lanrivik.ralvolix.ui.withdrawalcomplete.WithdrawalCompleteActivity
import com.lanrivik.ralvolix.ui.withdrawallist.WithdrawalListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.Session

/** Jobs 33 to 38: points and their exchange, commission withdrawal and its records, trumpet withdrawal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletJobsTest {
    private lateinit var account: Store.Account

    @Before
    fun start() {
        Screens.start()
        account = Session.signIn(password = "Aa123456")
    }

    @After
    fun stop() = stopKoin()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Types [password] into the password dialog (the one showing unless given) and confirms it. */
    private fun confirmPassword(password: String, dialog: android.app.Dialog = ShadowDialog.getLatestDialog()) {
        dialog.findViewById<EditText>(R.id.price)!!.setText(password)
        dialog.findViewById<android.view.View>(R.id.commit)!!.performClick()
    }

    /** Asks [form] for [yuan] with the agreement ticked, and confirms with the right password. */
    private fun withdraw(form: WithdrawalActivity, yuan: String) {
        form.binding.withdrawalPrice.setText(yuan)
        form.binding.selectImg.performClick()
        form.binding.withdrawalButton.performClick()
        confirmPassword("Aa123456")
    }

    private fun rows(list: RecyclerView): List<String> {
        waitFor("rows") { list.adapter!!.itemCount > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return texts(list)
    }

    @Test
    fun job33ShowsTheWealthTotalAndOpensTheWithdrawalWithTheBalance() {
        WalletRoutes.earnCommission(account, 50_050, "3")
        val centre = open<FortuneActivity>(Intent(Screens.app, FortuneActivity::class.java))
        waitFor("the totals") { centre.binding.availableText.text.toString() == "500.5" }
        waitFor("the security status") { centre.viewModel.securityData.value != null } // until it comes, withdraw only toasts 数据有误
        centre.binding.withdrawButton.performClick()
        val withdraw = next(centre)
        assertEquals(WithdrawalActivity::class.java.name, withdraw.component!!.className)
        assertEquals(500, withdraw.getIntExtra(BaseActivity.KEY_OBJECT1, 0))
    }

    @Test
    fun job37RechargesFromTheCommissionOrOnlineAndThePayScreenChecksTheTrade() {
        WalletRoutes.earnCommission(account, 10_000, "3")
        val centre = open<VoucherCenterActivity>(Intent(Screens.app, VoucherCenterActivity::class.java)
            .putExtra(BaseActivity.keyObject1, "13900003333"))
        centre.binding.codeEdit.setText("5")
        centre.binding.submitButton.performClick()
        assertEquals("充值金额范围10-99999", toast())
        centre.binding.codeEdit.setText("50")
        centre.binding.submitButton.performClick()
        val pay = Robolectric.buildActivity(com.lanrivik.lib_login.ui.pay.PayActivity::class.java, next(centre)).setup()
        assertEquals(5_000, WalletRoutes.wallet(account).commission)
        // The commission paid the trade: the pay screen's check finds it paid and closes.
        app.eventbus.BusSubscriptions.postEvent("${com.lanrivik.lib_login.R.id.id_wx_pay_response}_0")
        waitFor("the paid trade") { pay.get().isFinishing }
        pay.destroy() // ends its bus subscription, which later tests' pay events would reach
        next(pay.get()) // the registration screen the paid trade opened, out of the way of the next pay screen
        // Above the commission: booked for online payment, unpaid until the wallet app says so.
        centre.binding.codeEdit.setText("60")
        centre.binding.submitButton.performClick()
        val online = Robolectric.buildActivity(com.lanrivik.lib_login.ui.pay.PayActivity::class.java, next(centre)).setup()
        app.eventbus.BusSubscriptions.postEvent("${com.lanrivik.lib_login.R.id.id_wx_pay_response}_0")
        waitFor("the refusal") { toast() == "订单未支付" }
        assertEquals(5_000, WalletRoutes.wallet(account).commission)
        online.destroy()
    }

    @Test
    fun job34ExchangesPointsForCommissionAfterThePassword() {
        WalletRoutes.earnPoints(account, 40_000, "0")
        val centre = open<IntegralActivity>(Intent(Screens.app, IntegralActivity::class.java))
        waitFor("points") { centre.binding.integralText.text.toString() == "40000" }
        centre.binding.integralExchangeText.performClick()
        val exchange = open<BrisaRexActivity>(next(centre))
        exchange.binding.exchangeNumberInput.setText("20000")
        exchange.binding.exchangeNewText.performClick()
        val choose = { exchange.supportFragmentManager.findFragmentByTag("exchange") as DialogFragment? }
        waitFor("the ways to exchange") { choose()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 2 }
        choose()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(1).performClick()
        exchange.binding.commitButton.performClick()
        assertEquals("兑换佣金积分最少3万", toast())
        exchange.binding.exchangeNumberInput.setText("30050")
        exchange.binding.commitButton.performClick()
        assertEquals("积分必须是100的倍数", toast())
        exchange.binding.exchangeNumberInput.setText("30000")
        exchange.binding.commitButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        confirmPassword("wrong", dialog)
        waitFor("the refusal") { toast() == "密码错误" }
        confirmPassword("Aa123456", dialog)
        val done = next(exchange)
        assertEquals(WithdrawalCompleteActivity::class.java.name, done.component!!.className)
        val wallet = WalletRoutes.wallet(account)
        assertEquals(listOf(10_000, 30_000), listOf(wallet.points, wallet.commission))
    }

    @Test
    fun job35And36WithdrawsCommissionAndFindsItInTheRecords() {
        WalletRoutes.earnCommission(account, 50_000, "3")
        val form = open<WithdrawalActivity>(Intent(Screens.app, WithdrawalActivity::class.java).putExtra(BaseActivity.KEY_OBJECT1, 500))
        form.binding.withdrawalPrice.setText("")
        form.binding.withdrawalButton.performClick()
        assertEquals("提现金额不能为空", toast())
        form.binding.withdrawalPrice.setText("0")
        form.binding.withdrawalButton.performClick()
        assertEquals("提现金额不能为0", toast())
        form.binding.withdrawalPrice.setText("600")
        assertEquals("500", form.binding.withdrawalPrice.text.toString())
        form.binding.withdrawalPrice.setText("20000") // over the single limit and the balance: capped, cursor at the end
        assertEquals("500", form.binding.withdrawalPrice.text.toString())
        form.binding.withdrawalPrice.setText("200")
        form.binding.withdrawalTime.performClick()
        val times = { form.supportFragmentManager.findFragmentByTag("time") as DialogFragment? }
        waitFor("the arrival times") { times()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 3 }
        times()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(1).performClick()
        assertEquals("快速到帐：T+3日到账，提现费率3%", form.binding.withdrawalTime.text.toString())
        assertEquals("扣取转账费约6.00元", form.binding.withdrawalPriceTs.text.toString())
        form.binding.withdrawalButton.performClick()
        assertEquals("请同意并勾选下面协议", toast())
        assertTrue(WalletRoutes.wallet(account).commissionLedger.size == 1)
        withdraw(form, "200")
        val done = open<WithdrawalCompleteActivity>(next(form))
        assertEquals("¥200.0", done.binding.titleText.text.toString())
        assertEquals(30_000, WalletRoutes.wallet(account).commission)
        val records = open<WithdrawalListActivity>(Intent(Screens.app, WithdrawalListActivity::class.java).putExtra(BaseActivity.KEY_OBJECT1, 1))
        val shown = rows(records.binding.recyclerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("佣金提现", "-¥200.0", "开卡奖励", "+¥500.0")))
    }

    @Test
    fun aWithdrawalAboveTheBalanceIsRefused() {
        WalletRoutes.earnCommission(account, 10_000, "3")
        // The screen was opened with a balance the account no longer has.
        val form = open<WithdrawalActivity>(Intent(Screens.app, WithdrawalActivity::class.java).putExtra(BaseActivity.KEY_OBJECT1, 300))
        withdraw(form, "300")
        waitFor("the refusal") { toast() == "余额不足" }
        assertEquals(10_000, WalletRoutes.wallet(account).commission)
    }

    @Test
    fun job38WithdrawsTrumpetCommissionAndListsIt() {
        WalletRoutes.earnTrumpet(account, 1_250, "17000001111")
        val trumpet = open<BriveToListActivity>(Intent(Screens.app, BriveToListActivity::class.java))
        waitFor("the commission") { trumpet.binding.commissionSum.text.toString() == "12.50" }
        trumpet.binding.commissionBtn.performClick()
        val form = open<BriveToWithDrawActivity>(next(trumpet))
        form.binding.withDrawEt.setText("20")
        form.binding.withDrawBtn.performClick()
        assertEquals("请输入合法的金额", toast())
        form.binding.withDrawTotal.performClick()
        form.binding.withDrawBtn.performClick()
        confirmPassword("Aa123456")
        waitFor("the withdrawal") { form.isFinishing }
        assertEquals(AppCompatActivity.RESULT_OK, org.robolectric.Shadows.shadowOf(form).resultCode)
        val list = open<WithDrawListActivity>(Intent(Screens.app, WithDrawListActivity::class.java))
        assertTrue(rows(list.binding.withDrawRv).contains("-12元"))
    }

    @Test
    fun job38TheWithdrawalRecordsLinkOpensTheRecords() {
        val form = open<BriveToWithDrawActivity>(Intent(Screens.app, BriveToWithDrawActivity::class.java))
        form.findViewById<android.view.View>(R.id.title_tv)!!.performClick()
        assertEquals(WithDrawListActivity::class.java.name, next(form).component?.className)
    }

    @Test
    fun job38WithdrawsTheTrumpetCommissionToTheCent() {
        WalletRoutes.earnTrumpet(account, 113, "17000001111")
        val trumpet = open<BriveToListActivity>(Intent(Screens.app, BriveToListActivity::class.java))
        waitFor("the commission") { trumpet.binding.commissionSum.text.toString() == "1.13" }
        trumpet.binding.commissionBtn.performClick()
        val form = open<BriveToWithDrawActivity>(next(trumpet))
        form.binding.withDrawTotal.performClick()
        form.binding.withDrawBtn.performClick()
        confirmPassword("Aa123456")
        waitFor("the withdrawal") { form.isFinishing }
        assertEquals(113, WalletRoutes.wallet(account).trumpetWithdrawals.single().money)
    }
}
