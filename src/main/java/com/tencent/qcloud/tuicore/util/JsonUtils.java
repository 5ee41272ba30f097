package com.tencent.qcloud.tuicore.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * JSON text of a request body.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Map<String, ?> map) {
        return GSON.toJson(map);
    }
}
