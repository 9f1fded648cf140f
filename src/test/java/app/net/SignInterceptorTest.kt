package app.net

import android.app.Application
import app.common.AppContext
import app.common.PrefsHelper
import app.net.interceptor.SignInterceptor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInterceptorTest {
    private val server = MockWebServer()
    private val client = OkHttpClient.Builder().addInterceptor(SignInterceptor()).build()

    @Before
    fun setUp() {
        AppContext.instance.setContext(RuntimeEnvironment.getApplication())
        PrefsHelper.prefs().edit().putString("token", "tk").commit()
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun post(path: String) = server.run {
        enqueue(MockResponse())
        // Keys are out of order and b's value holds a space, to check sorting and that values are
        // signed undecoded.
        val body = FormBody.Builder().add("b", "2 2").add("a", "1").add("deviceInfo", "phone").build()
        client.newCall(Request.Builder().url(url(path)).post(body).build()).execute().close()
        takeRequest().requestUrl!!
    }

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun signsTheSortedParametersWithTokenAndTimestamp() {
        val url = post("/txhhr/account/login")
        // random carries the timestamp the interceptor added to the query.
        val ts = url.queryParameter("random")!!
        assertEquals("tk", url.queryParameter("token"))
        // deviceInfo stays out of the signed string; token and random join the sorted pairs.
        val source = "a=1&b=2 2&random=$ts&token=tk"
        // The expected sgin is the lowercase hex MD5 of timestamp, salt, source, timestamp, and
        // salt, in that order.
        assertEquals(md5(ts + "YOUR_SIGN_SALT" + source + ts + "YOUR_SIGN_SALT"), url.queryParameter("sgin"))
    }

    @Test
    fun leavesImageUploadsUnsigned() {
        // Image upload paths still get the token but no sgin.
        val url = post("/txhhr/image/uploadFront")
        assertEquals("tk", url.queryParameter("token"))
        assertNull(url.queryParameter("sgin"))
    }
}
