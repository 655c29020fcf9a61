package au.com.syviria.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences behind static accessors; init(Context) runs in Application.onCreate.
 */
public final class AppPrefs {

    private static final String PREFS_NAME = "au.com.syviria.PREFS";
    private static SharedPreferences prefs;

    private AppPrefs() {
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        return prefs.getString(key, null);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
