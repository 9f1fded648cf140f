package app.common

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUtilsTest {

    @Test
    fun phoneAndSmsCodeChecksTellWhatIsWrong() {
        // Each failed check shows a toast, so ToastUtil must be initialised before any check runs.
        ToastUtil.init(RuntimeEnvironment.getApplication())

        assertTrue("13800138000".isValidPhone())
        assertFalse(common.isPhoneNumber("2380013800"))
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast())
        // With 1 as the second argument, the toast names the recommended number instead.
        assertFalse(isValidPhone("138001380001", 1))
        assertEquals("推荐手机号格式不正确", ShadowToast.getTextOfLatestToast())

        assertTrue("123456".isValidCode())
        // Any non-digit fails the six-digit code check.
        assertFalse(common.isSmsCode("12345a"))
        assertEquals("短信验证码为六位数字", ShadowToast.getTextOfLatestToast())
    }
}
