/*
 * Thin wrappers over Gson. Format builds a new Gson on each call, and nulls are kept in its
 * output.
 */
package com.lorsara.arms.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * JSON text for logs: parse reads it, format writes it back indented.
 */
public class JsonUtils {

    /**
     * Throws JsonSyntaxException when the text is not JSON.
     */
    public static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }

    public static String format(Object json) {
        // A String passed here comes back as one quoted JSON string, not indented, so pass the
        // result of parse to indent JSON text.
        return new GsonBuilder().setPrettyPrinting().serializeNulls().create().toJson(json);
    }
}
