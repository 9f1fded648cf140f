/*
 * Wraps one shared Gson instance configured with custom number and string adapters. It offers
 * reified helpers that parse a single object or a list, plus a serializer. Each helper logs parse
 * or serialization failures and returns null or "" instead of throwing.
 */
package app.core

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import json.adapter.DoubleAdapter
import json.adapter.IntegerAdapter
import json.adapter.LenientLongAdapter
import json.adapter.StringAdapterFactory

object JsonUtils {
    @JvmField val instance = this

    const val TAG = "JsonUtils"

    val gson: Gson = GsonBuilder()
        .disableHtmlEscaping() // 关闭自动转码：  默认会自动转码
        .registerTypeAdapter(Int::class.javaObjectType, IntegerAdapter())
        .registerTypeAdapter(Double::class.java, DoubleAdapter())
        .registerTypeAdapter(Long::class.java, LenientLongAdapter())
        .registerTypeAdapterFactory(StringAdapterFactory())
        .create()

    /**
     * 将json格式的字符串转换成对应的实例 只适合传普通的model及单个对象的使用
     *      如果是List/泛型之类的 使用 fromJsonList
     */
    inline fun <reified T> fromJson2(json: String): T? {
        return try {
            // This can also return null without throwing, because Gson yields null for empty
            // input.
            gson.fromJson(json, T::class.java)
        } catch (t: Exception) {
            Logger.logError(TAG, "数据解析错误： ${t.message}")
            null
        }
    }

    /**
     * 其他相关的类型 如只有单列表[List]/单镀类/单列表泛型/单列表泛型类 使用此方式解析
     */
    inline fun <reified T> fromJsonList(json: String): List<T>? {
        return try {
            // Builds the runtime type ArrayList<T> so that Gson knows the element class. A plain
            // List<T> token would lose T to erasure and produce maps instead of T.
            val ref = TypeToken.getParameterized(ArrayList::class.java, T::class.java).type
            gson.fromJson<List<T>>(json, ref)
        } catch (t: Exception) {
            Logger.logError(TAG, "数据解析错误： ${t.message}")
            null
        }
    }

    /**
     * 将对应的实例转换成json格式的字符串
     */
    fun <T> toJson2(data: T): String {
        return try {
            gson.toJson(data)
        } catch (t: Exception) {
            Logger.logError(TAG, "数据解析错误： ${t.message}")
            ""
        }
    }

}
