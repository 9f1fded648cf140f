package utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import app.common.PrefsHelper
import app.common.fenToYuan as appFenToYuan

// 调用方以 utils.* 导入的工具函数，实现都在 app.common（AppUtils.kt）

fun dpToPx(context: Context, dpValue: Int): Int = app.common.dpToPx(context, dpValue)

fun getScreenSize(context: Context): Point = app.common.getScreenSize(context)

/**
 * This shares its name with app.common.fenToYuan, so the import alias is what keeps the call from
 * recursing into itself.
 */
fun Int.fenToYuan(): Double = appFenToYuan()

fun formatDate(currentTimeMillis: Long): String = app.common.formatDate(currentTimeMillis)

fun String?.getFileExtension(): String = app.common.getFileExtension(this)

fun isValidInput(phoneNo: String): Boolean = app.common.isValidPhone(phoneNo)

/**
 * The preferences are fetched from PrefsHelper on every read, not held here.
 */
val sharedPreferences: SharedPreferences get() = PrefsHelper.prefs()
