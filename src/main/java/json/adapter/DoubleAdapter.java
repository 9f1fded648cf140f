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
 * 宽松的 Double 类型转换器。
 * 处理空字符串和 null 字符串情况，返回默认值 0。
 */
public class DoubleAdapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

    @Override
    public Double deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            // Only the empty string and the text "null" become 0. An element that getAsString
            // cannot read falls through to getAsDouble.
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                return 0D;
            }
        } catch (Exception ignore) {
        }
        try {
            return json.getAsDouble();
        } catch (NumberFormatException e) {
            // Other text, such as "abc", fails as a JSON syntax error rather than a bare
            // NumberFormatException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Double value, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(value);
    }
}
