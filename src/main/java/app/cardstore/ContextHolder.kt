/*
 * Initializes MMKV under the app's files directory and hands out one lazily created single-process
 * MMKV instance that the store shares.
 */
package app.cardstore

import android.content.Context
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import java.lang.ref.WeakReference

object ContextHolder {
    var contextRef: WeakReference<Context?> = WeakReference(null)
    /**
     * setApplicationContext must run before first access, since MMKV has to be initialized before mmkvWithID.
     */
    private val mmkvLazy: Lazy<MMKV?> = lazy { MMKV.mmkvWithID("read_card_mmkv", MMKV.SINGLE_PROCESS_MODE) }

    fun setApplicationContext(context: Context, debug: Boolean = false) {
        MMKV.initialize(context, "${context.filesDir.absolutePath}/mmkv")
        MMKV.setLogLevel(if (debug) MMKVLogLevel.LevelDebug else MMKVLogLevel.LevelNone)
        // The application context is held weakly, and contextRef reads null until this runs.
        contextRef = WeakReference(context.applicationContext)
    }

    fun getMmkv(): MMKV? = mmkvLazy.value
}
