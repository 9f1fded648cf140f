package app.cardstore

/**
 * Each getter falls back to its default when the key is missing or no MMKV instance exists.
 */
internal object CardNumberStore {
    val instance: CardNumberStore get() = this

    var appId: String
        get() = MmkvKeyValueStore.getString(ReadCardKeys.appIdKey, "")
        set(value) = MmkvKeyValueStore.putString(ReadCardKeys.appIdKey, value)

    /** The reader server's login token; empty until a login, cleared when it expires. */
    var token: String
        get() = getReadCardToken()
        set(value) = setReadCardToken(value)

    var timestamp: Long
        get() = getLastTokenTime()
        set(value) = setLastTokenTime(value)

    var serverHost: String
        get() = getServiceIp()
        set(value) = setServiceIp(value)

    var serverPort: Int
        get() = getServicePort()
        set(value) = setServicePort(value)

    var deviceKey: String
        get() = getDeviceId()
        set(value) = setDeviceId(value)

    var isDebug: Boolean
        get() = isLogSaveFile()
        set(value) = setLogSaveFile(value)

    /** The reader's environment string, "appId&hardwareNumber&deviceKey". */
    var environment: String
        get() = MmkvKeyValueStore.getString(ReadCardKeys.environmentKey, "")
        set(value) = MmkvKeyValueStore.putString(ReadCardKeys.environmentKey, value)

    fun getDeviceId(): String = MmkvKeyValueStore.getString(ReadCardKeys.deviceIdKey, "")

    fun getHardwareNumber(): String = MmkvKeyValueStore.getString(ReadCardKeys.hardwareNumberKey, "")

    /**
     * 0 means no token time has been stored.
     */
    fun getLastTokenTime(): Long = MmkvKeyValueStore.getLong(ReadCardKeys.lastTokenTimeKey, 0L)

    fun getMqttIp(): String = MmkvKeyValueStore.getString(ReadCardKeys.mqttIpKey, "mqtt.samplecorp.example")

    fun getMqttPort(): Int = MmkvKeyValueStore.getInt(ReadCardKeys.mqttPortKey, 1883)

    fun isOpenSimCard(): Boolean = MmkvKeyValueStore.getBoolean(ReadCardKeys.openSimCardKey, false)

    fun getSnh(): String = MmkvKeyValueStore.getString(ReadCardKeys.snhKey, "samplecorp")

    fun getServiceIp(): String = MmkvKeyValueStore.getString(ReadCardKeys.serviceIpKey, "reader.example")

    fun getServicePort(): Int = MmkvKeyValueStore.getInt(ReadCardKeys.servicePortKey, 9999)

    fun getReadCardToken(): String = MmkvKeyValueStore.getString(ReadCardKeys.tokenKey, "")

    fun isLogSaveFile(): Boolean = MmkvKeyValueStore.getBoolean(ReadCardKeys.logSaveFileKey, false)

    fun setDeviceId(value: String) {
        MmkvKeyValueStore.putString(ReadCardKeys.deviceIdKey, value)
    }

    fun setHardwareNumber(value: String) {
        MmkvKeyValueStore.putString(ReadCardKeys.hardwareNumberKey, value)
    }

    fun setLastTokenTime(value: Long) {
        MmkvKeyValueStore.putLong(ReadCardKeys.lastTokenTimeKey, value)
    }

    fun setLogSaveFile(value: Boolean) {
        MmkvKeyValueStore.putBoolean(ReadCardKeys.logSaveFileKey, value)
    }

    fun setMqttIp(value: String) {
        MmkvKeyValueStore.putString(ReadCardKeys.mqttIpKey, value)
    }

    fun setMqttPort(value: Int) {
        MmkvKeyValueStore.putInt(ReadCardKeys.mqttPortKey, value)
    }

    fun setOpenSimCard(value: Boolean) {
        MmkvKeyValueStore.putBoolean(ReadCardKeys.openSimCardKey, value)
    }

    fun setSnh(value: String) {
        MmkvKeyValueStore.putString(ReadCardKeys.snhKey, value)
    }

    fun setServiceIp(value: String) {
        MmkvKeyValueStore.putString(ReadCardKeys.serviceIpKey, value)
    }

    fun setServicePort(value: Int) {
        MmkvKeyValueStore.putInt(ReadCardKeys.servicePortKey, value)
    }

    fun setReadCardToken(value: String) {
        MmkvKeyValueStore.putString(ReadCardKeys.tokenKey, value)
    }

    /**
     * Clears the app id, token, device id, token time, both flags and SNH. Service and MQTT
     * addresses and the hardware number are kept.
     */
    fun reset() {
        appId = ""
        setReadCardToken("")
        setDeviceId("")
        setLastTokenTime(0)
        setLogSaveFile(false)
        setOpenSimCard(false)
        // SNH is stored as an empty string, not removed, so getSnh returns that empty string
        // rather than its default.
        setSnh("")
    }
}
