// Stand-in for the Sunrise reader's licence (auth) server, which can't be had. An HTTPS server on
// 127.0.0.1 (a free port, its own certificate for 127.0.0.1) that reads the app's encrypted auth
// request the way AuthServerClient.getIdentity writes it, and refuses it: the licence stays in
// force, so no request is ever granted. It is pointed at through the client's own "test" address
// in AuthServerClient.serverUrls. The transport key is the one the reader library hands the app
// (NfcReader.getAuthServerKey), so only requests made with it can be read.
package devices

import app.auth.AuthServerClient
import app.crypto.CryptoUtil2
import com.garsavan.NfcReader
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.Base64
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object ReaderAuthServer {
    const val PATH = "/api/sdk/v2/auth"
    /** Refusal codes: 1 the request could not be read, 2 the reader/app pair holds no licence. */
    const val UNREADABLE = 1
    const val NOT_LICENSED = 2

    private var server: HttpsServer? = null
    /** Requests received so far (decrypted JSON, or null when unreadable). */
    val requests = java.util.Collections.synchronizedList(ArrayList<JSONObject?>())

    /** Starts once per process and registers as the client's "test" auth address; returns that address. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            val s = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            s.httpsConfigurator = HttpsConfigurator(serverContext())
            s.createContext(PATH) { exchange ->
                exchange.use {
                    val body = String(it.requestBody.readBytes(), Charsets.UTF_8)
                    val bytes = answer(body).toByteArray(Charsets.UTF_8)
                    it.sendResponseHeaders(200, bytes.size.toLong())
                    it.responseBody.write(bytes)
                }
            }
            s.start()
            server = s
        }
        val address = "127.0.0.1:${server!!.address.port}$PATH"
        AuthServerClient.serverUrls["test"] = address
        return address
    }

    private fun answer(body: String): String {
        val key = sessionKeyHex()
        val request = try {
            JSONObject(CryptoUtil2.decrypt(URLDecoder.decode(body, "UTF-8"), key))
        } catch (e: Exception) {
            null
        }
        requests.add(request)
        val reply = JSONObject()
        if (request == null) {
            reply.put("result", UNREADABLE).put("MESSAGE", "请求无法解析")
        } else {
            reply.put("result", NOT_LICENSED).put("MESSAGE", "读卡器未授权: " + request.optString("reader_serial"))
        }
        return CryptoUtil2.encrypt(reply.toString(), key)
    }

    private fun sessionKeyHex(): String {
        val key = NfcReader().authServerKey ?: return ""
        return key.joinToString("") { String.format("%02X", it) }
    }

    /** TLS context that trusts this server's certificate, for the client side of tests and runs. */
    fun clientContext(): SSLContext {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(keyStore())
        return SSLContext.getInstance("TLS").apply { init(null, tmf.trustManagers, null) }
    }

    private fun serverContext(): SSLContext {
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(keyStore(), PASSWORD)
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    private fun keyStore(): KeyStore = KeyStore.getInstance("PKCS12").apply {
        load(ByteArrayInputStream(Base64.getDecoder().decode(CERT)), PASSWORD)
    }

    private val PASSWORD = "standin".toCharArray()

    /** PKCS#12 store with this stand-in's own self-signed EC certificate for 127.0.0.1. */
    private const val CERT =
            "MIIEAgIBAzCCA6wGCSqGSIb3DQEHAaCCA50EggOZMIIDlTCCASwGCSqGSIb3DQEHAaCCAR0EggEZMIIBFTCCAREGCyqGSIb3" +
            "DQEMCgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBQGzXMcgYzfz3GTVdcvDL+MTDyBWwICJxACASAw" +
            "DAYIKoZIhvcNAgkFADAdBglghkgBZQMEASoEEF7M8LA6/rimQCmRQMO9vsQEUBOc2NlHFSVMov20s09zHaIXn0Y3UybRM6O4" +
            "5Tvul3JtWRtPDMdilB/VS2yX2jJ+Fj4zjrr8bQTI6AnL/6XQluC5S5beAiEce9sqXfOjy+kBMUIwHQYJKoZIhvcNAQkUMRAe" +
            "DgBzAHQAYQBuAGQAaQBuMCEGCSqGSIb3DQEJFTEUBBJUaW1lIDE3OTcyMzkwNzg5MzcwggJhBgkqhkiG9w0BBwagggJSMIIC" +
            "TgIBADCCAkcGCSqGSIb3DQEHATBmBgkqhkiG9w0BBQ0wWTA4BgkqhkiG9w0BBQwwKwQUhtEI36qlaXG1oXIn96V7zEFuddAC" +
            "AicQAgEgMAwGCCqGSIb3DQIJBQAwHQYJYIZIAWUDBAEqBBD4a5REVUZ8u4z95aLX0MJhgIIB0F2xCydLGMjZoR5pEDMhUB7n" +
            "hOj5/mfY4ItwbgeVSZu8D0ZyRnolUU2kf3Mn768r2cBtodCeKCH4MuQKh7AM0/c3icDo0jgZkk3ufRJ1n7K707JcaUIXe6Y/" +
            "Efkif2H4SlUedick40vKnYNOtbeN45bEVb5G7WatOXUM1w4rGBdl+X9O2ei7dYT2sK0exXY3ToFRDNjBhEQ1Rzfy/MC06Tzf" +
            "ky/ydlvZ2vbGYc9tjJJxH8E0HCFJtFSVP0mLIiidmZQzFcH/Nvpo1Dq2vX8f0b7GKrZ9eFA5wfuVMvcudRYRcNIMStDC5Yv7" +
            "6xuYF4HHBtRR3zUZpF+CBF07qdY5z43b4NIRMGQBHWcBqgCj39pulP4esnaJuQrKq1/daKDfpWh5F+uf7fkGPBp5UKXf6aZj" +
            "GHYKsfWqcQ7Vt1Rkl8uZI49M5b63qsIb1JhOY3XlbvHnc1YsMo1aMS0Nr9atLyjMe9Du2FigjMdCwSyBvvsSBv7zHxQcEoCp" +
            "7pLbRtThPZqth2PxOzpyNw5r9+flaNDVbjSmLVfPXb7jU3aQuvYjAHZUwif4xfmdWEDyHAMV+Nh8mqtbsdP6sh4HrmKHza2b" +
            "95SH0UvVZ2pKe6R/qd9DME0wMTANBglghkgBZQMEAgEFAAQgeK8EuBiNt62vrglJWfTcuxdCpx/1gRWgUg/qWwQnAnoEFH+x" +
            "46cxpLb5crYBbTyEDVUeOeovAgInEA=="
}
