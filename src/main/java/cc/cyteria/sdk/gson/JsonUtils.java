/*
 * Parses a JSON string into an instance of the given class through one shared Gson.
 */
package cc.cyteria.sdk.gson;

import com.google.gson.Gson;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T deserialize(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
