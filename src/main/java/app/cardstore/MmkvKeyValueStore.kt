/*
 * Adapts the MMKV instance from ContextHolder to KeyValueStore, turning a missing instance into
 * defaults on read and no-ops on write.
 */
package app.cardstore

import com.tencent.mmkv.MMKV

internal object MmkvKeyValueStore : KeyValueStore {
    /**
     * Evaluated once on first use; whatever ContextHolder returns then, including null, is kept
     * for the life of the process.
     */
    private val mmkvLazy: Lazy<MMKV?> = lazy { ContextHolder.getMmkv() }

    fun getMmkv(): MMKV? = mmkvLazy.value
    override fun getBoolean(key: String, default: Boolean): Boolean = getMmkv()?.getBoolean(key, default) ?: default
    override fun getInt(key: String, default: Int): Int = getMmkv()?.getInt(key, default) ?: default
    override fun getLong(key: String, default: Long): Long = getMmkv()?.getLong(key, default) ?: default
    override fun getString(key: String, default: String): String = getMmkv()?.getString(key, default) ?: default
    /**
     * With no instance, the write is dropped without any error.
     */
    override fun putBoolean(key: String, value: Boolean) {
        getMmkv()?.putBoolean(key, value)
    }
    override fun putInt(key: String, value: Int) {
        getMmkv()?.putInt(key, value)
    }
    override fun putLong(key: String, value: Long) {
        getMmkv()?.putLong(key, value)
    }
    override fun putString(key: String, value: String) {
        getMmkv()?.putString(key, value)
    }
}
