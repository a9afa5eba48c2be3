package app.db;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The database's type converter: values that have no column type of their own (lists, maps,
 * nested objects) are stored as JSON text and read back with their full generic type.
 */
public final class JsonHelper {
    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    public static String toJson(Object value) {
        return value == null ? null : GSON.toJson(value);
    }

    public static Object fromJson(String json, Type type) {
        return json == null ? null : GSON.fromJson(json, type);
    }
}
