package com.lorverex.o2o.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes strings in the app's one SharedPreferences file.
 */
public class SharedPreferenceUtil {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("o2o", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key is unset.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void setString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
