// Stands in for Gson's fromJson under the names the code gives it (JsonConverter, JsonHelper), which the same code
// elsewhere writes as Gson().fromJson(json, type): fromJson(json, type) = new Gson().fromJson(json, type).
package utils;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public final class JsonConverter {
    private JsonConverter() {}

    public static Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
