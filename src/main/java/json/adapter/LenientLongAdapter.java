/*
 * Gson serializer and deserializer for Long that read an empty string or the text "null" as 0 and
 * otherwise require a number.
 */
package json.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 宽松的 Long 类型转换器。
 * 处理空字符串和 null 字符串情况，返回默认值 0。
 */
public class LenientLongAdapter implements JsonSerializer<Long>, JsonDeserializer<Long> {

    @Override
    public Long deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // If getAsString throws for this element, the check is skipped and getAsLong decides.
        try {
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                return 0L;
            }
        } catch (Exception ignore) {
        }
        try {
            return json.getAsLong();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Long value, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(value);
    }
}
