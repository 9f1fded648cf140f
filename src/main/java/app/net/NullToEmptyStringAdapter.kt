/*
 * Reads JSON null as an empty string and writes strings unchanged.
 */
package app.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 描述：把JSON中的null字符串读成空字符串
 */
class NullToEmptyStringAdapter : TypeAdapter<String>() {

    override fun read(reader: JsonReader): String {
        if (reader.peek() == JsonToken.NULL) {
            // Consuming the null token moves the reader past it.
            reader.nextNull()
            return ""
        }
        return reader.nextString()
    }


    override fun write(writer: JsonWriter, value: String?) {
        if (value == null) {
            // Null is still written as JSON null, so reading and writing are not symmetric.
            writer.nullValue()
            return
        }
        writer.value(value)
    }
}
