package app.common

import app.cardstore.MmkvKeyValueStore
import app.cardstore.ReadCardKeys
import app.cardstore.CardNumberStore as Store

/**
 * 读卡器的登录信息（appId、token、服务地址、卡号等），以属性形式读写 app.cardstore.CardNumberStore 的存储
 */
object CardNumberStore {

    val instance: CardNumberStore get() = this

    var appId: String
        get() = Store.getAppId()
        set(value) = Store.setAppId(value)

    var token: String
        get() = Store.getReadCardToken()
        set(value) = Store.setReadCardToken(value)

    var timestamp: Long
        get() = Store.getLastTokenTime()
        set(value) = Store.setLastTokenTime(value)

    var serverHost: String
        get() = Store.getServiceIp()
        set(value) = Store.setServiceIp(value)

    var serverPort: Int
        get() = Store.getServicePort()
        set(value) = Store.setServicePort(value)

    var deviceKey: String
        get() = Store.getDeviceId()
        set(value) = Store.setDeviceId(value)

    /** 登录读卡服务后得到的卡号（设备编号），为空时需要重新登录 */
    var cardNumber: String
        get() = Store.getHardwareNumber()
        set(value) = Store.setHardwareNumber(value)

    var environment: String
        get() = MmkvKeyValueStore.getString(ReadCardKeys.environmentKey, "")
        set(value) = MmkvKeyValueStore.putString(ReadCardKeys.environmentKey, value)

    /** 是否输出/保存读卡日志 */
    var logEnabled: Boolean
        get() = Store.isLogSaveFile()
        set(value) = Store.setLogSaveFile(value)

    var isDebug: Boolean
        get() = logEnabled
        set(value) { logEnabled = value }

    var debugEnabled: Boolean
        get() = logEnabled
        set(value) { logEnabled = value }

    fun save(cardNum: String) {
        cardNumber = cardNum
    }

    fun saveCardNumber(cardNum: String) = save(cardNum)

    fun saveEnvironment(env: String) {
        environment = env
    }
}
