/*
 * Holds the MMKV key names used by CardNumberStore.
 */
package app.cardstore

/**
 * These strings are the stored names: changing one makes values written under the old name
 * unreachable, so its getter falls back to the default.
 */
internal object ReadCardKeys {
    const val appIdKey = "read_card_appid"
    const val tokenKey = "read_card_token"
    const val lastTokenTimeKey = "lastTokenTime"
    const val logSaveFileKey = "isLogSaveFile"
    const val serviceIpKey = "serviceIp"
    const val servicePortKey = "servicePort"
    const val openSimCardKey = "openSimCard"
    const val snhKey = "SNH"
    const val deviceIdKey = "deviceId"
    const val hardwareNumberKey = "hardwareNumber"
    const val mqttIpKey = "mqttIp"
    const val mqttPortKey = "mqttPort"
    const val environmentKey = "environment"
}
