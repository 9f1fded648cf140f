@file:JvmName("AppUtilsForms")

package app.common

import android.content.Context
import android.graphics.Point

// AppUtils.kt 中函数的其他调用形式（扩展/普通调用）与其他名字

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dpValue: Int): Int = context.dpToPx(dpValue)

@JvmName("getScreenSizeOf")
fun getScreenSize(context: Context): Point = context.getScreenSize()

@JvmName("getContextColorOf")
fun getContextColor(context: Context, colorId: Int): Int = context.getContextColor(colorId)

@JvmName("fenToYuanOf")
fun fenToYuan(fen: Int): Double = fen.fenToYuan()

@JvmName("containsDigitExt")
fun String?.containsDigit(): Boolean = containsDigit(this)

@JvmName("containsLetterExt")
fun String?.containsLetter(): Boolean = containsLetter(this)

@JvmName("extractDigitsExt")
fun String.extractDigits(): String? = extractDigits(this)

@JvmName("getFileExtensionExt")
fun String?.getFileExtension(): String = getFileExtension(this)

@JvmName("isValidPhoneExt")
fun String.isValidPhone(isShowSToast: Int = 0): Boolean = isValidPhone(this, isShowSToast)

@JvmName("isValidSmsCodeExt")
fun String.isValidSmsCode(isShowSToast: Boolean = true): Boolean = isValidSmsCode(this, isShowSToast)

fun isPhoneNumber(phoneNo: String): Boolean = isValidPhone(phoneNo)

@JvmName("isPhoneNumberExt")
fun String.isPhoneNumber(): Boolean = isValidPhone(this)

fun String.isPhoneValid(): Boolean = isValidPhone(this)

fun String.isValidSerial(): Boolean = isValidPhone(this)

fun String.isValidCode(): Boolean = isValidSmsCode(this)

fun String.isVerifyCode(): Boolean = isValidSmsCode(this)
