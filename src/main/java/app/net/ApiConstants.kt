package app.net

/**
 * 描述：网络请求常量类
 */
interface ApiConstants {

    companion object {
        const val baseUrl = "http://api.example/txhhr/"
        const val rootUrl = "http://api.example/"
    }
}
