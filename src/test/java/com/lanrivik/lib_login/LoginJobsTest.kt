package com.lanrivik.lib_login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.PrefsHelper
import app.eventbus.BusSubscriptions
import backend.AccountRoutes
import backend.Store
import com.lanrivik.base.util.PassWordEncryptor
import com.lanrivik.lib_login.dialog.BindPhoneDialog
import com.lanrivik.lib_login.dialog.role.RoleDialog
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.ui.login.LoginActivity
import com.lanrivik.lib_login.ui.pay.PayActivity
import com.lanrivik.lib_login.ui.realname.RealNameModel
import com.lanrivik.lib_login.ui.register.RegisterActivity
import com.lanrivik.lib_login.ui.registercomplete.RegisterCompleteActivity
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Session
import testing.Session.waitFor

/** Jobs 5 to 7 and 14: log in, WeChat login and phone binding, register with a role, pay the fee; an expired session. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val phone = "13800138001"

    @Before
    fun setUp() {
        Session.fresh()
    }

    @After
    fun tearDown() = stopKoin()

    private fun <T : Activity> open(from: Activity, type: Class<T>): T = build(from, type).get()

    private fun <T : Activity> build(from: Activity, type: Class<T>): ActivityController<T> {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun RecyclerView.clickRow(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun loginWithPasswordCaptchaAndSmsStoresTheSession() {
        val account = Store.addAccount(phone, PassWordEncryptor.encrypt("Abc12345")).apply { roleType = "1" }
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = screen.binding
        b.editPhone.setText(phone)
        b.selectImg.performClick()
        b.getSms.performClick()
        waitFor { AccountRoutes.smsCodes[phone] != null }
        b.editSms.setText(AccountRoutes.smsCodes[phone])
        b.editPass.setText("Abc12345")
        b.editPhoneYz.setText("wrong")
        b.login.performClick()
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // The user reads the code off the captcha image.
        b.editPhoneYz.setText(LoginActivity::class.java.getDeclaredField("captchaCode").apply { isAccessible = true }.get(screen) as String)
        b.login.performClick()
        waitFor { screen.isFinishing }
        val prefs = PrefsHelper.prefs()
        assertTrue(Store.accountForToken(prefs.getString("token", null)) === account)
        assertEquals(1, prefs.getInt("switchModel", -1))
        assertEquals(phone, prefs.getString("UserName", null))
    }

    @Test
    fun weChatLoginWithoutPhoneOpensBindPhoneAndBinds() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screen.authListener.onComplete(SHARE_MEDIA.WEIXIN, 0, mapOf("openid" to "wx-open-1", "name" to "小王"))
        waitFor { screen.supportFragmentManager.findFragmentByTag("dialog")?.isVisible == true }
        assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast())
        val dialog = screen.supportFragmentManager.findFragmentByTag("dialog") as BindPhoneDialog
        dialog.binding.phoneEdit.setText(phone)
        dialog.binding.passwordEdit.setText("Abc12345")
        dialog.binding.commitButton.performClick()
        waitFor { !PrefsHelper.prefs().getString("token", "").isNullOrEmpty() }
        assertEquals(phone, AccountRoutes.weChat["wx-open-1"]!!.phone)
        assertTrue(Store.accountForToken(PrefsHelper.prefs().getString("token", null)) === AccountRoutes.weChat["wx-open-1"])
    }

    @Test
    fun registerWithAPaidRolePaysTheFeeAndCompletes() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.loginRegister.performClick()
        val register = open(login, RegisterActivity::class.java)
        val b = register.mViewBinding
        waitFor { register.roleDialogReady() }
        b.actionText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val roles = register.supportFragmentManager.fragments.filterIsInstance<RoleDialog>().single()
        roles.binding.recyclerView.clickRow(1)
        assertEquals("高级合伙人", b.actionText.text.toString())
        b.infoIcon.performClick()
        b.secondInput.setText(phone)
        b.secondLabel.performClick()
        waitFor { AccountRoutes.smsCodes[phone] != null }
        b.fourthInput.setText(AccountRoutes.smsCodes[phone])
        b.firstInput.setText("Abc12345")
        b.submitButton.performClick()
        waitFor { shadowOf(register).peekNextStartedActivity() != null }
        val payScreen = build(register, PayActivity::class.java)
        val pay = payScreen.get()
        val trade = AccountRoutes.trades.values.single()
        assertEquals("¥199.0", pay.binding.priceText.text.toString())
        pay.binding.payRecyclerView.clickRow(1)
        pay.binding.commitButton.performClick()
        // WeChat's answer comes through WXPayEntryActivity; the trade is unpaid until the wallet says so.
        BusSubscriptions.postEvent("${R.id.id_wx_pay_response}_0")
        waitFor { ShadowToast.showedToast("订单未支付") }
        assertFalse(pay.isFinishing)
        AccountRoutes.markPaid(trade.id)
        BusSubscriptions.postEvent("${R.id.id_wx_pay_response}_0")
        waitFor { pay.isFinishing }
        payScreen.destroy() // ends its bus subscription, which later tests' pay events would reach
        assertEquals("WX", trade.payChannel)
        val done = open(pay, RegisterCompleteActivity::class.java)
        assertEquals(phone, Store.accounts.single().phone)
        assertTrue(done.binding.registerTitle2.text.contains("已支付"))
    }

    @Test
    fun aRoleWithADecimalPriceOpensPayment() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.money = "9.9"
        register.viewModel.getPayResult().value = PayEntity(tradeFee = "9.9", phone = phone)
        assertEquals(PayActivity::class.java.name, shadowOf(register).nextStartedActivity?.component?.className)
    }

    @Test
    fun expiredTokenClearsTheSessionAndAsksForLogin() {
        Session.signIn()
        Store.tokens.clear()
        val events = ArrayList<String>()
        val subscriptions = io.reactivex.disposables.CompositeDisposable()
        BusSubscriptions.subscribe(String::class.java, subscriptions) { events += it }
        org.koin.core.context.GlobalContext.get().get<RealNameModel>().submitPersonal("upload/1.jpg", "upload/2.jpg", "upload/3.jpg", "upload/4.jpg", "110101199001011234", "王一", "北京", "")
        waitFor { R.id.id_exit_login.toString() in events }
        subscriptions.dispose()
        assertEquals("", PrefsHelper.prefs().getString("token", null))
        assertEquals(-1, PrefsHelper.prefs().getInt("switchModel", 0))
    }

    private fun RegisterActivity.roleDialogReady() =
        RegisterActivity::class.java.getDeclaredField("roleDialog").apply { isAccessible = true }.get(this) != null
}
