/*
 * Gives Gson the null-to-empty adapter for String only; returning null for any other type tells
 * Gson this factory does not handle it, so Gson tries the next factory.
 */
package app.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * 描述：String类型使用NullToEmptyStringAdapter，其它类型交给默认处理
 */
class NullStringToEmptyAdapterFactory<T> : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType: Class<*> = type.rawType as Class<T>
        return if (rawType != String::class.java) {
            null
        } else NullToEmptyStringAdapter() as TypeAdapter<T>
    }
}
