/*
 * Derives a device key string from hardware identifiers, trying several in turn and falling back
 * to a random value. The key is a two-digit prefix plus a serial, Android ID or IMEI, optionally
 * followed by the MD5 hex of a UUID built from Build fields. The helpers mostly swallow exceptions
 * and return an empty string, so callers choose a branch by testing for emptiness.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

object DeviceIdentifier {
    /**
     * Exposes the object to Java callers as a static field.
     */
    @JvmField val instance = this

    fun getAndroidId(context: Context): String {
        try {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Prefix "10" means the key is based on the serial and "20" means it is based on the Android
     * ID. A random id is used when neither is available. The MD5 suffix is appended only when the
     * UUID from getBuildUuid is non-empty.
     */
    fun getDeviceKey(context: Context): String {
        val serial = getSerialNumber()
        val buildId = getBuildUuid().replace("-", "")
        val androidId = getAndroidId(context)
        // Below API 26, getSerialNumber can return "unknown", so that value is rejected here as
        // well as the empty string.
        return if (serial != null && serial.isNotEmpty() && serial != "unknown") {
            if (buildId != null && buildId.isNotEmpty()) {
                val deviceKey = "10$serial" + md5Hex(buildId)
                deviceKey
            } else {
                val deviceKey = "10$serial"
                deviceKey
            }
        } else {
            Logger.logError("readcard", "无法读取SN")
            if (androidId == null || androidId.isEmpty()) {
                val deviceKey = generateRandomId()
                deviceKey
            } else {
                if (buildId != null && buildId!!.isNotEmpty()) {
                    val deviceKey = "20$androidId" + md5Hex(buildId!!)
                    deviceKey
                } else {
                    val deviceKey = "20$androidId"
                    deviceKey
                }
            }
        }
    }

    /**
     * Returns "" when no IMEI is available or when anything throws, including errors from getImei.
     * When an IMEI is present but the build UUID is empty, it returns a random id instead of an
     * IMEI-based key.
     */
    fun getDeviceKeyFallback(context: Context): String {
        try {
            val imei = getImei(context)
            val buildId = getBuildUuid().replace("-", "")
            if (imei != null && !imei.isEmpty()) {
                if (buildId != null && !buildId.isEmpty()) {
                    val deviceKey = "10$imei" + md5Hex(buildId)
                    return deviceKey
                }
                return generateRandomId()
            }
            return ""
        } catch (e: Exception) {
            return ""
        }
    }

    @SuppressLint("MissingPermission")
    fun getSerialNumber(): String {
        var serial = ""
        try {
            var value = Build.SERIAL
            if (value != "" && value != "unknown") {
                return value
            }
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            value = get.invoke(c, "ro.serialno") as String
            if (value != "" && value != "unknown") {
                return value
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                value = Build.getSerial()
            }
            // On API levels below 26, this stores the property value even when it is "" or
            // "unknown".
            serial = value
        } catch (e: Exception) {
        }
        return serial
    }

    /**
     * Sums each of eight Build string lengths modulo 10, so the high half lies in the range 0 to
     * 72, and uses the serial's hash code for the low half. For example, if every length mod 10 is
     * 5, the high half is 40 (0x28) and the string starts "00000000-0000-0028-". A negative hash
     * is sign-extended, so the low half then starts with ffffffff.
     */
    fun getBuildUuid(): String {
        try {
            val bitsl = 10L
            val l =
                (Build.BOARD.length % bitsl + Build.BRAND.length % bitsl + Build.DEVICE.length % bitsl +
                        Build.HARDWARE.length % bitsl + Build.ID.length % bitsl + Build.MODEL.length % bitsl +
                        Build.PRODUCT.length % bitsl + Build.SERIAL.length % bitsl)
            val serial = Build.SERIAL
            val hc = serial.hashCode().toLong()
            val uuid = UUID(l, hc)
            return uuid.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    @SuppressLint("MissingPermission")
    fun getImei(context: Context): String {
        val manager: TelephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Exceptions thrown here are not caught in this method.
        val imei = manager.getDeviceId()
        return imei
    }

    fun generateRandomId(): String {
        // Concatenates "86", a 3-digit number (100 to 999), two 5-digit numbers (10000 to 99999)
        // and the current epoch milliseconds, giving a digit string that differs between calls.
        val float = 100 + (Math.random() * 900).toInt()
        val float2 = 10000 + (Math.random() * 90000).toInt()
        val float3 = 10000 + (Math.random() * 90000).toInt()
        val deviceKey = "86" + float + float2 + float3 + System.currentTimeMillis()
        return deviceKey
    }

    fun getBuildSerial(): String {
        try {
            val serial = Build.SERIAL
            return serial
        } catch (e : Exception) {
            e.printStackTrace()
            return ""
        }
    }


    /**
     * 把字符串转为 MD5 摘要
     */
    fun md5Hex(md5Str: String): String {
        // Returns "" for empty input. Otherwise it returns the digest of the UTF-8 bytes as
        // lowercase hex, with each byte zero-padded to two characters, so the result is 32
        // characters long.
        if (TextUtils.isEmpty(md5Str)) {
            return ""
        }
        var md5Hex = ""
        try {
            val digest = MessageDigest.getInstance("MD5")
            for (b in digest.digest(md5Str.toByteArray())) {
                var hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length == 1) hex = "0$hex"
                md5Hex += hex
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return md5Hex
    }
}
