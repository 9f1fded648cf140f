/*
 * Gson streaming adapter for String that reads JSON null as "" and writes null as JSON null,
 * passing I/O errors through unwrapped.
 */
package json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * 空安全的 String 适配器。
 * JSON null 值会被解析为空字符串 ""，null 写入时输出 JSON null。
 */
public class NullSafeStringAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader reader) {
        try {
            if (reader.peek() == JsonToken.NULL) {
                // Consumes the null token so the reader moves on to the next value.
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, String value) {
        try {
            if (value == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.value(value);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Casting to the inferred T lets checked exceptions such as IOException escape undeclared and
     * unwrapped; the return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable>RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
