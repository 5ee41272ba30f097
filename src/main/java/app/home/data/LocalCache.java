/*
 * Stores strings in a private SharedPreferences file. Each string is prefixed with its write time
 * in seconds and a dash, and reads back as empty once it is older than EXPIRES_TIME.
 */
package app.home.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/** 使用共享首选项自定义实现EXPIRES可以到期的缓存 */
public class LocalCache {

    /**
     * 自定义过期时间一周
     */
    private static final int EXPIRES_TIME = 7 * 24 * 60 * 60;

    public SharedPreferences preferences;
    public Gson gson;

    public LocalCache(Context context) {
        preferences = context.getSharedPreferences("local_cache", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public String getValue(String key) {
        String value = preferences.getString(key, "");
        return stripExpiry(value);
    }

    public void putValue(String key, String value) {
        // Seconds since the epoch, matching EXPIRES_TIME, which is in seconds: 7 × 24 × 60 × 60 =
        // 604800.
        long curr = System.currentTimeMillis() / 1000;
        preferences.edit().putString(key, curr + "-" + value).apply();
    }

    public static String stripExpiry(String value) {
        String temp;
        if (!TextUtils.isEmpty(value)){
            String[] values = value.split("-");
            long old = 0L;
            try {
                // If the first part is not a number, old stays 0, so the value always counts as
                // expired.
                old = Long.parseLong(values[0]);
            } catch (NumberFormatException ignored) {
            }
            long curr = System.currentTimeMillis() / 1000;
            // Example: a value written at second 1000 and read at second 1100 has age 100, within
            // 604800, so the "1000-" prefix is removed and the payload returned. Expired entries
            // remain stored and just read as empty.
            if ((curr - old) > EXPIRES_TIME){
                temp = "";
            } else {
                temp = value.replaceFirst(values[0] + "-", "");
            }
        } else {
            temp = value;
        }
        return temp;
    }
}
