package app.net

/**
 * 描述：网络请求常量类
 */
interface ApiConstants {

    companion object {
        /** The system property txjjr.baseUrl, when set, points the app at another backend. */
        val baseUrl: String get() = System.getProperty("txjjr.baseUrl") ?: "http://api.example/txhhr/"
        const val rootUrl = "http://api.example/"
    }
}
