/*
 * Wraps fastjson so that parse errors are logged in debug builds and turned into null instead of
 * propagating; fromJson and fromJsonList are aliases of parseObject and parseList.
 */
package app.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * JSON parsing through fastjson. Every method returns null when the text is empty or does not
 * parse.
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return parseObject(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        return parseList(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            Logger.debug("JsonUtils", "parseObject: " + e);
            return null;
        }
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            Logger.debug("JsonUtils", "parseList: " + e);
            return null;
        }
    }

    /** The value of one top-level field of a JSON object, as text. */
    public static String getField(String key, String json) {
        // The key comes first in the argument list. A missing key gives null, a nested object or
        // array comes back as its JSON text, and a number as its decimal text.
        try {
            JSONObject object = JSON.parseObject(json);
            return object == null ? null : object.getString(key);
        } catch (Exception e) {
            Logger.debug("JsonUtils", "getField: " + e);
            return null;
        }
    }
}
