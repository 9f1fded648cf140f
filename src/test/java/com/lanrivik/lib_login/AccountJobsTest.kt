package com.lanrivik.lib_login

import android.os.Looper
import android.widget.TextView
import app.common.PrefsHelper
import backend.AccountRoutes
import backend.Store
import com.lanrivik.base.util.PassWordEncryptor
import com.lanrivik.lib_login.ui.forgetpass.ForgetPassActivity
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
import org.robolectric.shadows.ShadowToast
import testing.Session
import testing.Session.waitFor

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val phone = "13800138001"

    @Before
    fun setUp() {
        // Resets Session so no state from another test remains.
        Session.fresh()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * setText under a name that reads as typing.
     */
    private fun TextView.type(text: String) = setText(text)

    @Test
    fun resetPasswordBySms() {
        val account = Store.addAccount(phone, PassWordEncryptor.encrypt("Old12345"))
        val screen = Robolectric.buildActivity(ForgetPassActivity::class.java).setup().get()
        val b = screen.mViewBinding
        b.editPhone.type(phone)
        b.getSms.performClick()
        // The code is issued asynchronously, so it is read only once AccountRoutes holds it.
        waitFor { AccountRoutes.smsCodes[phone] != null }
        b.editSms.type(AccountRoutes.smsCodes[phone]!!)
        b.editPass.type("New12345")
        b.editNextPass.type("New12345")
        b.commit.performClick()
        waitFor { screen.isFinishing }
        assertEquals(PassWordEncryptor.encrypt("New12345"), account.password)
        // A reset leaves the stored token empty rather than absent, so the user must sign in
        // again.
        assertEquals("", PrefsHelper.prefs().getString("token", null))
    }

    @Test
    fun malformedFieldsAreRefusedBeforeAnyCall() {
        val account = Store.addAccount(phone, PassWordEncryptor.encrypt("Old12345"))
        val b = Robolectric.buildActivity(ForgetPassActivity::class.java).setup().get().mViewBinding
        // Seven digits, so the phone format check refuses before any SMS call.
        b.editPhone.type("1380013")
        b.getSms.performClick()
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast())
        b.editPhone.type(phone)
        // The fields are checked in turn: the SMS code must be six digits, then the password must
        // mix digits and letters and be at least 8 long.
        b.editSms.type("12ab")
        b.editPass.type("New12345")
        b.editNextPass.type("New12345")
        b.commit.performClick()
        assertEquals("短信验证码为六位数字", ShadowToast.getTextOfLatestToast())
        b.editSms.type("123456")
        b.editPass.type("short")
        b.commit.performClick()
        assertEquals("密码必须包含数字和字母，长度不能小于8位！", ShadowToast.getTextOfLatestToast())
        // Gives any background call time to land before proving none was made: no code issued and
        // the password unchanged.
        Thread.sleep(200)
        assertTrue(AccountRoutes.smsCodes.isEmpty())
        assertEquals(PassWordEncryptor.encrypt("Old12345"), account.password)
    }
}
