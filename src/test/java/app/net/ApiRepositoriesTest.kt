package app.net

import android.app.Application
import app.card.CardRepository
import app.common.AppContext
import app.common.PrefsHelper
import app.order.repository.OrderRepository
import app.partner.RecommendRepository
import app.provincecity.ProvinceCityRepository
import app.setmeal.OpenSetMealRepository
import app.bindnumber.BindNumberRepository
import app.orderquery.SelectOrderQueryRepository
import app.sydatec.SydaTecRepository
import com.lanrivik.net.model.NetResult
import dorrefen.DorreFenRepository
import home.RalvoLixRepository
import kotlinx.coroutines.runBlocking
import launch.LaunchRepository
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pay.PayRepository
import ui.balance.SelectBalanceRepository
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** One repository call per Retrofit interface, decoded from the envelope that a local server sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiRepositoriesTest {
    private val server = MockWebServer()
    private lateinit var client: ApiClient

    @Before
    fun setUp() {
        AppContext.instance.setContext(RuntimeEnvironment.getApplication())
        server.start()
        System.setProperty("txjjr.baseUrl", server.url("/txhhr/").toString())
        client = ApiClient()
    }

    @After
    fun tearDown() {
        System.clearProperty("txjjr.baseUrl")
        server.shutdown()
    }

    /** Serves {respCode 0000, result}, runs the call and returns its data and the request made. */
    private fun <T> call(result: String, block: suspend () -> NetResult<T>): Pair<T, RecordedRequest> {
        server.enqueue(MockResponse().setBody("""{"respCode":"0000","respDesc":"ok","result":$result}"""))
        val data = (runBlocking { block() } as NetResult.Success).data
        return data to server.takeRequest()
    }

    private fun assertPath(path: String, request: RecordedRequest) = assertEquals("/txhhr/$path", request.requestUrl!!.encodedPath)

    @Test
    fun partnerApi() {
        val (info, request) = call("""{"id":7,"softUrl":"http://x/app.apk"}""") { LaunchRepository(client).getQrySoft() }
        assertEquals(7, info.id)
        assertPath("account/qrySoft", request)
    }

    @Test
    fun appApi() {
        val (pay, request) = call("""{"tradeFee":"30.00"}""") { PayRepository(client).getBankList("138", "30") }
        assertEquals("30.00", pay.tradeFee)
        assertEquals("tradeId=138&feeSum=30", request.body.readUtf8())
    }

    @Test
    fun api() {
        val (site, request) = call("""{"provinceCode":"11","regionCode":"110"}""") { RalvoLixRepository(client).getSiteCode("北京", "北京") }
        assertEquals("110", site.regionCode)
        assertPath("microServiceController/qryAreaCode", request)
    }

    @Test
    fun sharingApi() {
        val (balance, _) = call("""{"serialNumber":"13800000000","freezeFee":"5"}""") { SelectBalanceRepository(client).getFindMoney("13800000000") }
        assertEquals("5", balance.freezeFee)
    }

    @Test
    fun businessApi() {
        val (orders, request) = call("""[{"orderId":"o1"}]""") { SelectOrderQueryRepository(client).getSelectPhoneOrder("1", "", "", "", "1") }
        assertEquals("o1", orders[0].orderId)
        assertPath("channelBusiness/openCardQuery", request)
    }

    @Test
    fun sydaTecApi() {
        val (accounts, _) = call("""[{"type":"1","withdrawAccount":"1"}]""") { BindNumberRepository(client).getMyAccount() }
        assertEquals("1", accounts[0].withdrawAccount)
        val (cards, request) = call("""[]""") { CardRepository(client).getMyOpenCard("", "1", "") }
        assertEquals(0, cards.size)
        assertPath("account/myOpenCard", request)
    }

    @Test
    fun bindBackCardApi() {
        val (card, request) = call("""{"bankName":"银行"}""") { SydaTecRepository(client).getQuerySign() }
        assertEquals("银行", card.bankName)
        assertPath("signing/querySign", request)
    }

    @Test
    fun dorreFenApi() {
        val (areas, request) = call("""[{"areaCode":"110","areaName":"北京"}]""") { ProvinceCityRepository(client).getCityList("2", "11", "0") }
        assertEquals("110", areas[0].code)
        assertPath("microServiceController/qryAreaInfo", request)
    }

    @Test
    fun roleApi() {
        val (roles, _) = call("""[{"money":"99"}]""") { RecommendRepository(client).queryRole("1") }
        assertEquals("99", roles[0].money)
    }

    @Test
    fun bingNumberApi() {
        val (_, request) = call("\"\"") { DorreFenRepository(client).getBindNumber("139", "1234") }
        assertEquals("serialNumber=139&code=1234", request.body.readUtf8())
    }

    @Test
    fun agentApi() {
        val (orders, request) = call("""[{"orderId":"a1"}]""") { OrderRepository(client).getOrderList("1", "", "-1", "", "1", "10") }
        assertEquals("a1", orders[0].orderId)
        assertPath("order/orderList", request)
    }

    @Test
    fun thePackageListIsAskedForTheBrandAndFlag() {
        val (_, request) = call("{}") { OpenSetMealRepository(client).getPackagesList("13100001111", "CUC", "11", "1", "X002", "1") }
        assertEquals("serialNumber=13100001111&providerCode=CUC&netTypeCode=11&levelId=1&brandCode=X002&flag=1", request.body.readUtf8())
    }

    @Test
    fun sessionTokenStaysOutOfTheLog() {
        PrefsHelper.prefs().edit().putString("token", "tk42").commit()
        val lines = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { lines += record.message }
            override fun flush() {}
            override fun close() {}
        }
        val log = Logger.getLogger(OkHttpClient::class.java.name).apply { addHandler(handler) }
        val (_, request) = try { call("\"\"") { DorreFenRepository(client).getBindNumber("139", "1234") } } finally { log.removeHandler(handler) }
        assertEquals("tk42", request.requestUrl!!.queryParameter("token"))
        assertTrue(lines.any { "token=***" in it } && lines.none { "tk42" in it })
    }
}
