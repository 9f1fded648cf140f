// Stand-in for the app's server (the backend behind app/net/ApiConstants.baseUrl), which can't be
// had. One small HTTP server on 127.0.0.1 (a free port) that answers the endpoints the jobs call
// in the app's envelope {respCode, respDesc, result}. It keeps its state in memory (Store), so one
// job's result shows in the next, and computes every answer from the request and that state.
// Routes are grouped one file per area (*Routes.kt), each registered in AREAS below.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.buffer
import okio.source
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** A failed request: answered as {respCode: code, respDesc: desc}. */
class BackendError(val code: String, val desc: String) : RuntimeException(desc)

/** A request as the app sends it: query parameters (token, random, sgin), form or multipart fields. */
class Request(
    val path: String,
    val query: Map<String, String>,
    val fields: Map<String, String>,
    val files: Map<String, ByteArray>,
) {
    /** A field from the body, else from the query. */
    fun field(name: String): String? = fields[name] ?: query[name]

    /** A field that must be present and not blank; answered with "0001" otherwise. */
    fun require(name: String): String =
        field(name)?.takeIf { it.isNotBlank() } ?: throw BackendError("0001", "$name 不能为空")

    val token: String? get() = query["token"]?.takeIf { it.isNotBlank() } ?: fields["token"]?.takeIf { it.isNotBlank() }

    /** The signed-in account; "0003" when the token is missing or no longer valid. */
    fun account(): Store.Account = Store.accountForToken(token) ?: throw BackendError("0003", "登录已过期，请重新登录")
}

object Backend {
    const val BASE_PATH = "/txhhr/"
    /** The setting that points the app at this server (read by app/net/ApiConstants). */
    const val BASE_URL_PROPERTY = "txjjr.baseUrl"

    private val AREAS: List<(Backend) -> Unit> = listOf(
        WhiteCardRoutes::register, WalletRoutes::register,
        StartRoutes::register,
        AgentRoutes::register,
        BusinessRoutes::register,
        NumberRoutes::register,
        AccountRoutes::register,
        PartnerRoutes::register,
        ChannelRoutes::register,
    )

    private val routes = HashMap<String, (Request) -> Any?>()
    private var server: HttpServer? = null
    val gson: Gson = GsonBuilder().serializeNulls().create()

    /** Registers a handler for a path relative to the base URL, such as "account/login"; returns the one it replaces. */
    fun route(path: String, handler: (Request) -> Any?): ((Request) -> Any?)? = routes.put(path, handler)

    /** Starts the server once per process and points the app at it; returns the base URL. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            AREAS.forEach { it(this) }
            val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            s.createContext("/") { exchange -> exchange.use { handle(it) } }
            s.executor = Executors.newFixedThreadPool(4)
            s.start()
            server = s
        }
        val url = "http://127.0.0.1:${server!!.address.port}$BASE_PATH"
        System.setProperty(BASE_URL_PROPERTY, url)
        return url
    }

    /** Forgets every account, order and record: the state of a fresh server. */
    fun reset() = Store.reset()

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val path = uri.path.removePrefix(BASE_PATH).trim('/')
        val query = parseForm(uri.rawQuery)
        val fields = HashMap<String, String>()
        val files = HashMap<String, ByteArray>()
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val body = exchange.requestBody.readBytes()
        if (contentType.startsWith("multipart/")) {
            val boundary = contentType.toMediaTypeOrNull()?.parameter("boundary")
            if (boundary != null) {
                MultipartReader(body.inputStream().source().buffer(), boundary).use { reader ->
                    while (true) {
                        val part = reader.nextPart() ?: break
                        val disposition = part.headers["Content-Disposition"] ?: continue
                        val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                        val bytes = part.body.readByteArray()
                        if (disposition.contains("filename=")) files[name] = bytes else fields[name] = String(bytes, Charsets.UTF_8)
                    }
                }
            }
        } else {
            fields.putAll(parseForm(String(body, Charsets.UTF_8)))
        }
        val envelope: Any? = try {
            val handler = routes[path] ?: throw BackendError("0404", "未知接口: $path")
            // A route that answers bytes serves a file (the release's apk) as it is.
            synchronized(Store) { handler(Request(path, query, fields, files)) }
                .let { if (it is ByteArray) it else mapOf("respCode" to "0000", "respDesc" to "成功", "result" to it) }
        } catch (e: BackendError) {
            mapOf("respCode" to e.code, "respDesc" to e.desc, "result" to null)
        }
        val bytes = envelope as? ByteArray ?: gson.toJson(envelope).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", if (envelope is ByteArray) "application/octet-stream" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parseForm(raw: String?): Map<String, String> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            val k = if (i < 0) it else it.substring(0, i)
            val v = if (i < 0) "" else it.substring(i + 1)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }
}
