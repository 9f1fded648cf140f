/*
 * Contract for typed key-value access; CardNumberStore uses it through MmkvKeyValueStore.
 */
package app.cardstore

/**
 * 统一 KV 读写接口。
 */
internal interface KeyValueStore {
    /**
     * Getters return default when the key is absent.
     */
    fun getBoolean(key: String, default: Boolean): Boolean
    fun getInt(key: String, default: Int): Int
    fun getLong(key: String, default: Long): Long
    fun getString(key: String, default: String): String
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String)
}
