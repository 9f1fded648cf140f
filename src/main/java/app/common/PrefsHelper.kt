package app.common

import android.content.Context
import android.content.SharedPreferences

/**
 * 应用的 SharedPreferences（登录信息、token、用户类型等），上下文取自 AppContext
 */
object PrefsHelper {

    const val PREFS_NAME = "txjjr_app"

    fun prefs(): SharedPreferences =
        AppContext.instance.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // 调用方使用的其他名字
    fun getPrefs(): SharedPreferences = prefs()
    fun getInstance(): SharedPreferences = prefs()
    fun get(): SharedPreferences = prefs()
    fun preferences(): SharedPreferences = prefs()
    fun getPreferences(): SharedPreferences = prefs()
    fun sharedPreferences(): SharedPreferences = prefs()
    fun sharedPrefs(): SharedPreferences = prefs()
    fun getSharedPreferences(): SharedPreferences = prefs()
}

val sharedPreferences: SharedPreferences get() = PrefsHelper.prefs()

fun getSP(): SharedPreferences = PrefsHelper.prefs()
