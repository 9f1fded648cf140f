/*
 * Wraps every Gson type adapter so that a value which fails to parse is skipped in the stream and
 * read as null, rather than aborting the whole document. The factory hands the next adapter in
 * Gson's chain to SafeReadAdapter, whose writes pass through with null emitted as JSON null, and
 * whose reads fall back to skipValue on any failure.
 */
package app.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 描述：解析失败时跳过当前值并返回null
 */
class SafeReadAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter returns the adapter after this factory, so the wrapper never wraps
        // itself again.
        val delegateAdapter = gson.getDelegateAdapter(this, type)
        return SafeReadAdapter(delegateAdapter)
    }

    class SafeReadAdapter<T>(private val adapter: TypeAdapter<T>) : TypeAdapter<T>() {

        override fun write(out: JsonWriter, value: T?) {
            if (value != null) {
                adapter.write(out, value)
            } else {
                out.nullValue()
            }
        }

        /**
         * Consumes the next value from wherever the failed read left the reader, recursing into
         * arrays and objects. A pending end token is closed, and an exhausted container returns
         * without reading.
         */
        fun skipValue(redValue:JsonReader) {
            if (!redValue.hasNext()) {
                return
            }
            when (redValue.peek()) {
                JsonToken.STRING -> redValue.nextString()
                JsonToken.BEGIN_ARRAY -> {
                    redValue.beginArray()
                    while (redValue.hasNext()) {
                        skipValue(redValue)
                    }
                    redValue.endArray()
                }
                JsonToken.BEGIN_OBJECT -> {
                    redValue.beginObject()
                    while (redValue.hasNext()) {
                        skipValue(redValue)
                    }
                    redValue.endObject()
                }
                JsonToken.END_ARRAY -> redValue.endArray()
                JsonToken.END_OBJECT -> redValue.endObject()
                // Reading a number as a string consumes it without converting it to any numeric
                // type.
                JsonToken.NUMBER -> redValue.nextString()
                JsonToken.BOOLEAN -> redValue.nextBoolean()
                JsonToken.NAME -> {
                    redValue.nextName()
                    skipValue(redValue)
                }
                JsonToken.NULL -> redValue.nextNull()
                else -> {}
            }
        }


        override fun read(readValue: JsonReader): T? {
            var value:T? = null
            try {
                value = adapter.read(readValue)
            } catch (e: Throwable) {
                skipValue(readValue)
            }
            return value
        }
    }
}
