package com.braviza.mmke.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * JSON helpers over one shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Reads a JSON array into a list of the given class.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }

    /**
     * Reads a JSON array of strings.
     */
    public static ArrayList<String> jsonToArrayListString(String json) {
        return GSON.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }
}
