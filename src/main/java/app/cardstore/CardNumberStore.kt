/*
 * Typed accessors for the card reader's persisted settings, each reading or writing one key from
 * ReadCardKeys through MmkvKeyValueStore. Getters return their built-in default both when the key
 * was never written and when no MMKV instance is available, and setters then do nothing. reset
 * clears the session and identity values but leaves the hardware number and the service and MQTT
 * endpoints untouched.
 */
package app.cardstore

internal object CardNumberStore {
    fun getAppId(): String = MmkvKeyValueStore.getString(ReadCardKeys.appIdKey, "")

    fun getDeviceId(): String = MmkvKeyValueStore.getString(ReadCardKeys.deviceIdKey, "")

    fun getHardwareNumber(): String = MmkvKeyValueStore.getString(ReadCardKeys.hardwareNumberKey, "")

    /**
     * 0 means no token time has been stored, and it is also the value reset writes back.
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

    /**
     * Each setter forwards straight to MmkvKeyValueStore, so when an MMKV instance exists the next
     * getter call sees the value without any commit step.
     */
    fun setAppId(value: String) {
        MmkvKeyValueStore.putString(ReadCardKeys.appIdKey, value)
    }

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
     * reset writes values rather than removing keys, so afterwards a getter returns the written
     * value, not its default: getSnh() returns an empty string after reset, while on a fresh store
     * it returns its non-empty default.
     */
    fun reset() {
        setAppId("")
        setReadCardToken("")
        setDeviceId("")
        setLastTokenTime(0)
        setLogSaveFile(false)
        setOpenSimCard(false)
        setSnh("")
    }
}
