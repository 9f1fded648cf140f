package app.net

import android.app.Application
import app.common.AppContext
import app.common.PrefsHelper
import app.error.ApiException
import app.eventbus.RxBus
import com.lanrivik.net.R
import com.lanrivik.net.model.BaseModel
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRepositoryTest {
    private val repository = BaseRepository()
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        AppContext.instance.setContext(RuntimeEnvironment.getApplication())
        // Seeds a session so each test can see whether its code keeps or clears it.
        PrefsHelper.prefs().edit().putString("token", "t-1").putInt("switchModel", 1).commit()
        // Bus events are collected as strings to check which screens a code asks for, and in what
        // order.
        RxBus.observeType(String::class.java).subscribe { events += it }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handle(code: String, result: String? = "payload") = runBlocking {
        // The cast is needed because result may be null.
        repository.handleResponse(BaseModel(code, "desc $code", result) as BaseModel<String>)
    }

    @Test
    fun successCarriesTheResult() {
        val result = handle("0000") as NetResult.Success
        assertEquals("payload", result.data)
        assertEquals("t-1", PrefsHelper.prefs().getString("token", ""))
        // a call that answers with no result still succeeds, with the message
        assertEquals("desc 0000", (handle("0000", null) as NetResult.Success).message)
    }

    @Test
    fun expiredTokenClearsTheSessionAndAsksForLogin() {
        // Code 0003 empties the token, sets switchModel to -1, and posts exit-login before home.
        val result = handle("0003") as NetResult.Error
        assertEquals("0003", result.exception.respCode)
        assertEquals("", PrefsHelper.prefs().getString("token", null))
        assertEquals(-1, PrefsHelper.prefs().getInt("switchModel", 0))
        assertEquals(listOf(R.id.id_exit_login.toString(), R.id.id_home.toString()), events)
    }

    @Test
    fun oldPasswordAsksForAResetAndKeepsTheSession() {
        val result = handle("0006") as NetResult.Error
        assertEquals("desc 0006", result.exception.respDesc)
        // Code 0006 posts only the password-update event and leaves the token in place.
        assertEquals(listOf(R.id.id_update_pass.toString()), events)
        assertEquals("t-1", PrefsHelper.prefs().getString("token", ""))
    }

    @Test
    fun thrownExceptionsComeBackThroughErrorMapper() = runBlocking {
        val timeout = repository.callRequest<String> { throw SocketTimeoutException() } as NetResult.Error
        // A socket timeout is mapped to respCode 408.
        assertEquals("408", timeout.exception.respCode)
        val api = repository.callRequest<String> { throw ApiException("0009", "x") } as NetResult.Error
        // An ApiException keeps its own code.
        assertTrue(api.exception.respCode == "0009")
    }
}
