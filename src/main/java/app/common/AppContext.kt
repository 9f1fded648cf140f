/*
 * Holds one process-wide Context in a single eagerly created instance. setContext must run before
 * getContext, because reading the lateinit mContext before it is assigned throws.
 */
package app.common

import android.content.Context

/**
 * 保存整个程序的全局变量
 *
 */
class AppContext private constructor() {
    lateinit var mContext: Context

    fun getContext(): Context {
        return mContext
    }

    fun setContext(context: Context) {
        mContext = context
    }

    companion object AppContextCompanion {
        // 使用companion实现单例
        @JvmField
        val instance: AppContext = SingletonHolder.appContext

        fun getInstance(): AppContext = instance

        object SingletonHolder {
            val appContext: AppContext = AppContext()
        }
    }
}
