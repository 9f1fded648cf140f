package store

import app.cardstore.CardNumberStore as Store

/**
 * 读卡器登录信息的 setter 形式（CardReader2 使用），存储与 app.common.CardNumberStore 相同
 */
object CardNumberStore {

    val debugEnabled: Boolean get() = Store.isLogSaveFile()

    fun setHost(host: String) = Store.setServiceIp(host)

    fun setPort(port: Int) = Store.setServicePort(port)

    fun setDeviceKey(key: String) = Store.setDeviceId(key)

    fun setSessionToken(token: String) = Store.setReadCardToken(token)

    fun setAppId(appId: String) = Store.setAppId(appId)
}
