/*
 * Reads, writes and clears string entries in SharedPreferences, choosing the file on each call: a
 * null name means the app's default preferences, and any other name means a private file of that
 * name.
 */
package zj.remote.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences 读写；文件名为 null 时使用默认文件
 */
public class PreferenceUtils {

    private static SharedPreferences get(Context context, String name) {
        return name == null ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue, Context context, String name) {
        return get(context, name).getString(key, defValue);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * following getString already sees the new value.
     */
    public static void putString(String key, String value, Context context, String name) {
        get(context, name).edit().putString(key, value).apply();
    }

    /* 清空整个文件 */
    public static void clear(Context context, String name) {
        get(context, name).edit().clear().apply();
    }
}
