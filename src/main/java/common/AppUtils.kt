package common

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.content.SharedPreferences
import android.widget.EditText
import android.widget.TextView
import app.channelselect.ChannelInfo
import app.common.PrefsHelper
import app.common.dpToPx as appDpToPx
import app.common.getScreenSize as appGetScreenSize
import app.common.getActivityColor as appGetActivityColor
import app.common.setLightStatusBar as appSetLightStatusBar
import app.common.setStrikeThrough as appSetStrikeThrough
import app.common.fenToYuan as appFenToYuan
import app.common.getContextColor as appGetContextColor

// 调用方以 common.* 导入的工具函数，实现都在 app.common（AppUtils.kt）

fun isValidPhone(phoneNo: String, isShowSToast: Int = 0): Boolean = app.common.isValidPhone(phoneNo, isShowSToast)

/**
 * The extension and the top-level function would both compile to static isValidPhone(String, int).
 * The JvmName keeps them apart for the JVM. The same applies to the other renamed pairs below.
 */
@JvmName("isValidPhoneExt")
fun String.isValidPhone(isShowSToast: Int = 0): Boolean = app.common.isValidPhone(this, isShowSToast)

/**
 * isValidPhone is called without a flag here, so its own default applies, not the 0 above.
 */
fun isPhoneNumber(phoneNo: String): Boolean = app.common.isValidPhone(phoneNo)

fun isValidPhoneNumber(phoneNo: String): Boolean = app.common.isValidPhone(phoneNo)

@JvmName("isValidPhoneNumberExt")
fun String.isValidPhoneNumber(): Boolean = app.common.isValidPhone(this)

/**
 * isPhoneValid, isValidMobile and isValidInput all run the same phone check.
 */
fun String.isPhoneValid(): Boolean = app.common.isValidPhone(this)

fun String.isValidMobile(): Boolean = app.common.isValidPhone(this)

fun String.isValidInput(): Boolean = app.common.isValidPhone(this)

/**
 * The toast flag is a Boolean defaulting to true here, while isValidPhone takes an Int defaulting
 * to 0.
 */
fun isValidSmsCode(sms: String, isShowSToast: Boolean = true): Boolean = app.common.isValidSmsCode(sms, isShowSToast)

@JvmName("isValidSmsCodeExt")
fun String.isValidSmsCode(isShowSToast: Boolean = true): Boolean = app.common.isValidSmsCode(this, isShowSToast)

fun isSmsCode(sms: String): Boolean = app.common.isValidSmsCode(sms)

fun isValidCode(sms: String): Boolean = app.common.isValidSmsCode(sms)

@JvmName("isValidCodeExt")
fun String.isValidCode(): Boolean = app.common.isValidSmsCode(this)

fun Context.dpToPx(dpValue: Int): Int = appDpToPx(dpValue)

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dpValue: Int): Int = app.common.dpToPx(context, dpValue)

fun Context.getScreenSize(): Point = appGetScreenSize()

@JvmName("getScreenSizeOf")
fun getScreenSize(context: Context): Point = app.common.getScreenSize(context)

/**
 * The getter would be getScreenSize(Context), which clashes with the Context.getScreenSize()
 * extension.
 */
val Context.screenSize: Point @JvmName("screenSizeOf") get() = app.common.getScreenSize(this)

fun getContextColor(context: Context, colorId: Int): Int = app.common.getContextColor(context, colorId)

@JvmName("getContextColorExt")
fun Context.getContextColor(colorId: Int): Int = appGetContextColor(colorId)

fun getColorCompat(context: Context, colorId: Int): Int = app.common.getContextColor(context, colorId)

fun getActivityColor(activity: Activity, colorId: Int): Int = activity.appGetActivityColor(colorId)

fun setLightStatusBar(activity: Activity) = activity.appSetLightStatusBar()

fun TextView.setStrikeThrough() = appSetStrikeThrough()

fun EditText.setInputFilters() = app.common.setInputFilters(this)

/**
 * This converts fen to yuan, e.g. 150 gives 1.5 if app.common divides by 100.
 */
fun Int.fenToYuan(): Double = appFenToYuan()

@JvmName("fenToYuanOf")
fun fenToYuan(fen: Int): Double = app.common.fenToYuan(fen)

/**
 * May return null, so callers must handle it.
 */
fun formatDecimal(number: Double): String? = app.common.formatDecimal(number)

@JvmName("formatDecimalExt")
fun Double.formatDecimal(): String? = app.common.formatDecimal(this)

fun formatYearMonth(currentTimeMillis: Long): String = app.common.formatYearMonth(currentTimeMillis)

@JvmName("formatYearMonthExt")
fun Long.formatYearMonth(): String = app.common.formatYearMonth(this)

fun String.parseDoubleOrDefault(defaultValue: Double): Double = app.common.parseDoubleOrDefault(this, defaultValue)

fun String?.containsDigit(): Boolean = app.common.containsDigit(this)

fun String?.containsLetter(): Boolean = app.common.containsLetter(this)

fun String.extractDigits(): String? = app.common.extractDigits(this)

fun getFileExtension(path: String?): String = app.common.getFileExtension(path)

fun getDeviceModel(): String = app.common.getDeviceModel()

fun getLocalIpAddress(): String = app.common.getLocalIpAddress()

fun getNetworkTypeCode(type: String): String = app.common.getNetworkTypeCode(type)

fun getVersionCode(context: Context): String = app.common.getVersionCode(context)

fun getVersionName(context: Context): String = app.common.getVersionName(context)

fun isChineseName(str: String): Boolean = app.common.isChineseName(str)

fun isLoggedIn(): Boolean = app.common.isLoggedIn()

/**
 * The getter would compile to isLoggedIn(), which clashes with the function above.
 */
val isLoggedIn: Boolean @JvmName("isLoggedInValue") get() = app.common.isLoggedIn()

fun mergeBitmap(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap = app.common.composeBitmaps(firstBitmap, secondBitmap)

/**
 * This is recomputed on every read, like channelMessageList and sharedPreferences below.
 */
val channelMessage: ChannelInfo? get() = app.common.getChannelMessage()

val channelMessageList: List<ChannelInfo>? get() = app.common.getChannelMessageList()

val sharedPreferences: SharedPreferences get() = PrefsHelper.prefs()

/**
 * 去掉 NFC 读出的证件文字中的空字符与首尾空白
 */
fun formatText(text: String): String = text.replace("\u0000", "").trim()
