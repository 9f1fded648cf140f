package app.setmeal

import android.app.Application
import app.common.AppContext
import app.net.ApiClient
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenSetMealRepositoryTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppContext.instance.setContext(RuntimeEnvironment.getApplication())
        server.start()
        System.setProperty("txjjr.baseUrl", server.url("/txhhr/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("txjjr.baseUrl")
        server.shutdown()
    }

    @Test
    fun thePackageListIsAskedForTheBrandAndFlag() {
        server.enqueue(MockResponse().setBody("""{"respCode":"0000","respDesc":"ok","result":{}}"""))
        runBlocking { OpenSetMealRepository(ApiClient()).getPackagesList("13100001111", "CUC", "11", "1", "X002", "1") }
        assertEquals("serialNumber=13100001111&providerCode=CUC&netTypeCode=11&levelId=1&brandCode=X002&flag=1",
            server.takeRequest().body.readUtf8())
    }
}
