/*
 * Reads typed values out of org.json objects without throwing. Each getter returns the caller's
 * default when the object or key is null, the key is absent or holds JSON null, or the value
 * cannot be converted. The String-taking overloads first parse the raw text through toJSONObject,
 * which turns unparseable text into null so the same default path applies. getStringArray builds
 * on getJSONArray and converts each element to a string.
 */
package cn.pririrex.www.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json 的取值工具：对象为空、没有这个键、值为 null 或类型不对时返回给定的默认值
 */
public class JSONUtils {

    public static String getString(JSONObject jsonObject, String key, String defaultValue) {
        // isNull is true both for an absent key and for an explicit JSON null, so either case
        // returns the default before any conversion is tried.
        if (jsonObject == null || key == null || jsonObject.isNull(key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static String getString(String jsonData, String key, String defaultValue) {
        return getString(toJSONObject(jsonData), key, defaultValue);
    }

    public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
        if (jsonObject == null || key == null || jsonObject.isNull(key)) {
            return defaultValue;
        }
        try {
            // A value that org.json cannot convert to int throws JSONException, which is mapped to
            // the default below.
            return jsonObject.getInt(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static JSONArray getJSONArray(JSONObject jsonObject, String key, JSONArray defaultValue) {
        if (jsonObject == null || key == null || jsonObject.isNull(key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getJSONArray(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String key, JSONObject defaultValue) {
        if (jsonObject == null || key == null || jsonObject.isNull(key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getJSONObject(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /**
     * 把 JSON 数组的每一项按字符串取出
     */
    public static String[] getStringArray(JSONObject jsonObject, String key, String[] defaultValue) {
        JSONArray array = getJSONArray(jsonObject, key, null);
        if (array == null) {
            return defaultValue;
        }
        String[] value = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            // optString does not throw, so conversion has no failure path once the array is found,
            // and the result always has the same length as the JSON array.
            value[i] = array.optString(i);
        }
        return value;
    }

    public static String[] getStringArray(String jsonData, String key, String[] defaultValue) {
        return getStringArray(toJSONObject(jsonData), key, defaultValue);
    }

    private static JSONObject toJSONObject(String jsonData) {
        if (jsonData == null) {
            return null;
        }
        try {
            return new JSONObject(jsonData);
        } catch (JSONException e) {
            return null;
        }
    }
}
