/*
 * Gives Gson a NullSafeStringAdapter only when the requested raw type is exactly String; any other
 * type gets null, so Gson tries its other factories.
 */
package json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * String 类型的 TypeAdapter 工厂。
 * 为所有 String 字段提供空安全的序列化和反序列化。
 */
public class StringAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<?> rawType = type.getRawType();
        if (rawType == String.class) {
            TypeAdapter<String> stringTypeAdapter = new NullSafeStringAdapter();
            // This unchecked cast holds because T is String on this branch.
            return (TypeAdapter<T>) stringTypeAdapter;
        }
        return null;
    }
}
