package util

// 调用方以 util.* 导入的工具函数，实现都在 app.common（AppUtils.kt）

fun checkPhone(phoneNo: String): Boolean = app.common.isValidPhone(phoneNo)

fun extractInt(string: String): String = app.common.extractDigits(string) ?: ""

fun Double.formatDecimal(): String? = app.common.formatDecimal(this)

fun String?.getFileExtension(): String = app.common.getFileExtension(this)
