/*
 * Shared helpers for the app's screens: input checks that can show a toast, money and date
 * formatting, bitmap and dialog sizing, text-entry filters, version and network lookups, and
 * reading cached channel data from preferences. The functions are independent and keep no state of
 * their own. Only the preference readers depend on what other code has stored under the keys
 * "ChannelMessage", "ChannelMessageList" and "token".
 */
package app.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.lanrivik.base.R

import app.channelselect.ChannelInfo

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Enumeration
import java.util.regex.Pattern

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

// 校验手机号
fun isValidPhone(phoneNo: String, isShowSToast: Int = 0): Boolean {
    // isShowSToast 0 toasts on empty or bad input; 1 toasts only on bad format, with the referral
    // wording; any other value stays silent. A valid number has exactly 11 digits and starts with
    // "1".
    var bool = false
    if (TextUtils.isEmpty(phoneNo)) {
        if (isShowSToast == 0) ToastUtil.show("请输入手机号")
    } else {
        bool = (TextUtils.isDigitsOnly(phoneNo) && phoneNo.length == 11 && "1" == TextUtils.substring(phoneNo, 0, 1))
        if (!bool && isShowSToast == 0)
            ToastUtil.show("手机号格式不正确")
        else if (!bool && isShowSToast == 1)
            ToastUtil.show("推荐手机号格式不正确")
    }
    return bool
}

fun isValidSmsCode(sms: String, isShowSToast: Boolean = true): Boolean {
    var bool = false
    // With toasts off, empty input falls into the else branch and still returns false, because its
    // length is not 6.
    if (TextUtils.isEmpty(sms) && isShowSToast) ToastUtil.show("验证码不能为空")
    else {
        bool = sms.length == 6 && TextUtils.isDigitsOnly(sms)
        if (!bool && isShowSToast)
            ToastUtil.show("短信验证码为六位数字")
    }
    return bool
}

fun Context.dpToPx(dpValue: Int): Int {
    val displayMetrics = resources.displayMetrics
    // The pixel result is truncated, not rounded: 10dp at density 2.75 gives 27.5, which becomes
    // 27.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dpValue.toFloat(), displayMetrics).toInt()
}

fun Fragment.getFragmentColor(colorId: Int): Int {
    // Only API levels above M use Context.getColor; M itself and below go through
    // Resources.getColor.
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        requireContext().getColor(colorId)
    } else {
        resources.getColor(colorId)
    }
}

fun Context.getContextColor(colorId: Int): Int {
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        getColor(colorId)
    } else {
        resources.getColor(colorId)
    }
}

fun Activity.getActivityColor(colorId: Int): Int {
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        getColor(colorId)
    } else {
        resources.getColor(colorId)
    }
}

fun TextView.setStrikeThrough() {
    // Assigning replaces every other flag on the paint with only the strike-through flag.
    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
}

fun getDeviceModel(): String {
    return Build.MODEL
}

fun Int.fenToYuan(): Double {
    // For example, 250 fen becomes 2.5 yuan.
    return this / 100.0
}

fun Int.yuanToFen(): Double {
    return this * 100.0
}

fun parseDoubleOrDefault(number: String, defaultValue: Double): Double {
    var ret = defaultValue
    // Empty or unparsable text, such as "abc", leaves the default in place.
    if (!TextUtils.isEmpty(number)) {
        try {
            ret = number.toDouble()
        } catch (e: Exception) {

        }
    }
    return ret
}

fun formatDecimal(number: Double): String? {
    // Every '#' is optional, so trailing zeros are dropped and at most 11 decimals are kept: 2.50
    // becomes "2.5" and 3.0 becomes "3". There is no grouping separator.
    val decimalFormat = DecimalFormat("###################.###########")
    return decimalFormat.format(number)
}

fun formatDate(currentTimeMillis: Long): String {
    // Formatting uses the device's default time zone and locale. Converting to a string and back
    // to Long yields the same value.
    return SimpleDateFormat("yyyy-MM-dd").format(Date(currentTimeMillis.toString().toLong()))
}

fun formatYearMonth(currentTimeMillis: Long): String {
    return SimpleDateFormat("yyyyMM").format(Date(currentTimeMillis.toString().toLong()))
}

fun Context.getScreenSize(): Point {
    val dm = DisplayMetrics()
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // Real metrics include the system bars, so this gives the full physical display size.
    windowManager.defaultDisplay.getRealMetrics(dm)
    return Point(dm.widthPixels, dm.heightPixels)
}

fun containsDigit(content: String?): Boolean {
    return Pattern.matches(".*[0-9]+.*$", content)
}

fun containsLetter(content: String?): Boolean {
    return Pattern.matches(".*[a-zA-Z]+.*", content)
}

fun composeBitmaps(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
    // The canvas takes the first bitmap's size. The second bitmap is stamped three times, scaled,
    // at positions given as fractions of that size: on a 1000x2000 base, the 160x80 copy lands at
    // (590, 1800).
    val compose = Bitmap.createBitmap(firstBitmap.width, firstBitmap.height, firstBitmap.config ?: Bitmap.Config.ARGB_8888)
    val canvas = Canvas(compose)
    canvas.drawBitmap(firstBitmap, Matrix(), null)
    canvas.drawBitmap(scaleBitmap(secondBitmap, 160, 80), 0.59f * firstBitmap.width, 0.90f * firstBitmap.height, null)
    canvas.drawBitmap(scaleBitmap(secondBitmap, 120, 60), 0.14f * firstBitmap.width, 0.065f * firstBitmap.height, null)
    canvas.drawBitmap(scaleBitmap(secondBitmap, 120, 60), 0.11f * firstBitmap.width, 0.61f * firstBitmap.height, null)
    return compose
}


/**
 * 过滤空格和特殊字符
 */
fun setInputFilters(editText: EditText) {
    // Android runs the filters in array order. Returning "" drops the typed text, and null accepts
    // it unchanged.
    val f = InputFilter { source, start, end, dest, dstart, dend -> filterSpace(source,start,end,dest,dstart,dend) }

    val f1 = InputFilter { source, start, end, dest, dstart, dend -> filterSpecialChars(source,start,end,dest,dstart,dend) }

    editText.filters = arrayOf(f, f1)
}

fun filterSpecialChars(src: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
    val stall =
        "[`~!@#_\$%^&*()+=|{}\':;\',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？]"
    val regex = Pattern.compile(stall)
    val matcher = regex.matcher(src.toString())
    // If any character in the inserted text matches, the whole insertion is rejected, not just the
    // offending character.
    return if (matcher.find()) "" else null

}

/**
 * 图片灰白处理
 */
fun setGrayscale(img: ImageView) {
    val cm = ColorMatrix()
    // Zero saturation removes all colour and leaves the brightness, so the image shows in grey.
    cm.setSaturation(0f)
    img.colorFilter = ColorMatrixColorFilter(cm)
}


fun Dialog.setDialogSize(
    widthPercent: Float = 1f, //宽度(窗口)比例
    heightPercent: Float = 1f  //高度(窗口)比例
) {
    // The width must be between 0.1 and 1. A height of 0 is allowed and means wrap content.
    // Out-of-range values leave the dialog untouched.
    if (0.1 > widthPercent || widthPercent > 1f || 0f > heightPercent || heightPercent > 1f)
        return
    val dialogWindow = getWindow() ?: return
    val screenSize = context.getScreenSize()
    val lp = dialogWindow.attributes
    // For example, a 1080-pixel-wide screen at 0.8 gives a width of 864.
    lp.width = (screenSize.x * widthPercent).toInt() // 宽度
    lp.height = if (heightPercent != 0f) (screenSize.y * heightPercent).toInt()
    else ViewGroup.LayoutParams.WRAP_CONTENT
    dialogWindow.setAttributes(lp)
}


/*
 * 输入内容为单个空格时过滤掉
 */
fun filterSpace(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
): CharSequence? {
    // Only an insertion that equals a single space is blocked. Pasted text that contains spaces
    // among other characters passes through.
    return if (source == " ") "" else null
}


fun toHalfWidth(src: String): String {
    val c = src.toCharArray() //将字符串转化为字符数组
    for (i in c.indices) {
        if (c[i] == '\u3000') {
            //全角空格
            c[i] = 32.toChar() //转换为半角空格
            continue
        } else if (c[i].toInt() in 65281..65374) {
            c[i] = (c[i] - 65248) //半角ASCII码的范围（33～126）
        }
    }
    return String(c)
}


fun scaleBitmap(bitmap: Bitmap, w: Int, h: Int): Bitmap {
    val height = bitmap.height
    val width = bitmap.width
    // Each axis is scaled separately, so the aspect ratio is not kept: 400x200 scaled to 160x80
    // uses 0.4 on both axes, but 400x400 scaled to 160x80 squashes the height.
    val scaleWidth = w.toFloat() / width
    val scaleHeight = h.toFloat() / height
    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight) // 使用后乘
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
}

/**
 * 拨打电话（跳转到拨号界面，用户手动点击拨打）
 *
 * @param phoneNum 电话号码
 */
fun Context.dialPhone(phoneNum: String) {
    // ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
    // call.
    val intent = Intent(Intent.ACTION_DIAL)
    val data = Uri.parse("tel:$phoneNum")
    intent.data = data
    startActivity(intent)
}

fun getLocalIpAddress(): String {
    var result = ""
    try {
        val enNetI: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
        // The search stops at the first non-loopback IPv4 address, in interface enumeration order.
        // An empty string is returned if none is found or the lookup throws.
        loop@ while (enNetI.hasMoreElements()) {
            val netI: NetworkInterface = enNetI.nextElement()
            val enumIpAddr: Enumeration<InetAddress> = netI.inetAddresses
            while (enumIpAddr.hasMoreElements()) {
                val inetAddress: InetAddress = enumIpAddr.nextElement()
                if (!inetAddress.isLoopbackAddress) {
                    if (inetAddress is Inet4Address) {
                        result = inetAddress.getHostAddress().toString()
                        break@loop
                    }
                }
            }
        }
    } catch (ex: java.lang.Exception) {
    }
    return result
}


/**
 * 分转元，整百时去除小数
 */
fun formatFen(fen: String, pattern: String): String {
    if (fen.isEmpty())
        return "0"
    // Whole yuan amounts drop decimals: "300" gives "3", while "250" with the pattern "0.00" gives
    // "2.50". Non-numeric text throws from toInt.
    return if (fen.toInt() % 100 == 0)
        (fen.toInt() / 100).toString()
    else DecimalFormat(pattern).format(fen.toDouble() / 100)
}


/**
 * 获取暂存的渠道信息
 */
fun getChannelMessage(): ChannelInfo? {
    val Json = PrefsHelper.getPrefs().getString("ChannelMessage", "")
    val gson = Gson()
    Log.d("tag", "----------------$Json")
    // The cached value is whatever JSON another part of the app saved under this key.
    return gson.fromJson(Json, ChannelInfo::class.java)
}

fun getChannelMessageList(): List<ChannelInfo>? {
    val Json = PrefsHelper.getPrefs().getString("ChannelMessageList", "")
    val gson = Gson()
    Log.d("tag", "----------------$Json")
    // A TypeToken keeps the List element type for Gson, which a plain class literal cannot
    // express.
    return gson.fromJson(Json, object : TypeToken<List<ChannelInfo?>?>() {}.type)
}

/**
 *  base64编码
 */
fun base64Encode(str: String): String? {

    try {
        //编码
        val charset = Charset.forName("UTF-8")
        val bytes: ByteArray = str.toByteArray(charset)
        // Base64.DEFAULT inserts line breaks in long output and ends with a newline.
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    // An empty string is returned only when the charset lookup fails.
    return ""
}

/**
 *  获得Md5加密
 */
fun md5(password: String): String? {
    var ret = ""
    // Empty input returns "" without hashing.
    if (TextUtils.isEmpty(password)) return ret
    try {
        val digest: ByteArray = MessageDigest.getInstance("MD5").digest(password.toByteArray())
        for (b in digest) {
            var hex = Integer.toHexString(b.toInt())
            // A single hex digit gets a leading zero, so a byte such as 0x0A becomes "0a" rather
            // than "a".
            if (hex.length == 1) hex = "0$hex"
            ret += hex
        }
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return ret
}

/**
 *获取版本号
 */
fun getVersionCode(context: Context): String {
    var code = -1
    try {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        code = packageInfo.versionCode
    } catch (e: PackageManager.NameNotFoundException) {
    }
    // If the package is not found, this returns "-1".
    return code.toString()
}

/**
 * 获取版本名称
 */
fun getVersionName(context: Context): String {
    var versionName = ""
    try {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        versionName = packageInfo.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return versionName
}


/**
 * 获取文件后缀名拓展名
 */
fun getFileExtension(path: String?): String {
    val file = File(path)
   // The text after the first dot is returned, so "a.tar.gz" gives "tar.gz". A name without a dot
   // gives the whole name back, because -1 + 1 is 0.
   return file.getName().substring(file.getName().indexOf(".") + 1)
}

/**
 * 是否为中文姓名
 */
fun isChineseName(name: String): Boolean {
    // The name must have at least two characters in the range U+4E00 to U+9FA5, with one optional
    // middle dot between them.
    return Pattern.compile("^[\u4e00-\u9fa5]+(·?)[\u4e00-\u9fa5]+\$").matcher(name).matches()
}

/**
 * 是否已经登录
 */
fun isLoggedIn(): Boolean {
    val token = PrefsHelper.getPrefs().getString("token", "")
    // Any non-empty token stored under "token" counts as logged in; the token is not validated
    // here.
    return !(token == null || token.length == 0)
}


/**
 *  拨号类型转换为代码
 */
fun getNetworkTypeCode(type: String): String {
    var networkTypeCode: String = ""
    // Unknown labels fall through and return an empty string.
    when (type) {
        //套餐名称
        "集" -> networkTypeCode = "J001"
        "尚" -> networkTypeCode = "S001"
        "享" -> networkTypeCode = "X001"
        "连" -> networkTypeCode = "L001"
        "绿" -> networkTypeCode = "L002"
        "行" -> networkTypeCode = "H001"
        //网络类型
        "电信" -> networkTypeCode = "CTC"
        "移动" -> networkTypeCode = "CMC"
        "联通" -> networkTypeCode = "CUC"
        "2G" -> networkTypeCode = "20"
        "3G" -> networkTypeCode = "30"
        "4G" -> networkTypeCode = "40"
    }
    return networkTypeCode
}

/**
 * GCJ-02 坐标转 BD-09 坐标
 */
fun LatLng.convertLatLng(): LatLng {
    val gcj02_x = longitude
    val gcj02_y = latitude
    // The conversion works in polar form: the radius and angle are nudged by small sine and cosine
    // terms, then fixed offsets are added back in Cartesian form.
    val z = sqrt(gcj02_x * gcj02_x + gcj02_y * gcj02_y) + 0.00002 * sin(gcj02_y * 52.35987755982988)
    val theta = atan2(gcj02_y, gcj02_x) + 0.000003 * cos(gcj02_x * 52.35987755982988)
    val bd09mc_x = z * cos(theta) + 0.0065
    val bd09mc_y = z * sin(theta) + 0.006
    // The y value, which came from latitude, is passed first, mirroring how the fields were read.
    return LatLng(bd09mc_y, bd09mc_x)
}

fun Activity.setLightStatusBar() {
    // The builder's settings take effect only when init() runs at the end of the chain. Dark
    // status-bar text sits on a white bar here; the dark variant below uses light text.
    ImmersionBar.with(this)
        .statusBarDarkFont(true)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.white)
        .statusBarAlpha(0f)
        .init()
}

fun Activity.setDarkStatusBar() {
    ImmersionBar.with(this)
        .statusBarDarkFont(false)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.gray7)
        .statusBarAlpha(0f)
        .init()
}

/**
 * 提取字符串中的数字
 */
fun extractDigits(string: String): String? {
    // Every non-digit is removed, so " a1b 2 " gives "12". The trims are there for whitespace at
    // the ends.
    val digitsOnly: String = Pattern.compile("[^0-9]").matcher(string.trim { it <= ' ' }).replaceAll("")
    return digitsOnly.trim { it <= ' ' }
}
