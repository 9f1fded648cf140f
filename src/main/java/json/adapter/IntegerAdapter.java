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
 * 宽松的 Integer 类型转换器。
 * 处理空字符串和 null 字符串情况，返回默认值 0。
 */
public class IntegerAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            // Only the empty string and the text "null" become 0. An element that getAsString
            // cannot read falls through to getAsInt.
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                return 0;
            }
        } catch (Exception ignore) {
        }
        try {
            return json.getAsInt();
        } catch (NumberFormatException e) {
            // A quoted "12" gives 12, but a quoted "1.5" or "abc" fails as a JSON syntax error.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Integer value, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(value);
    }
}
