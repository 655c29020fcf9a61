/*
 * Stores and reads key-value settings in three private SharedPreferences files, each opened
 * through the application context from ContextUtils. General SDK settings go in one file and can
 * be addressed by a Key constant or by a raw string; each Key overload passes the constant's
 * toString() on, so both forms reach the same entry. The other two files hold one string per
 * region id, which can be written, listed, removed or cleared. Every write uses apply(), which
 * updates the in-memory copy at once and writes to disk in the background.
 */
package co.braviria.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Utility class which wraps up the access to the application shared preferences.
 */
public final class SharedPreferencesUtils {

    // SharedPreferences file names

    private static final String VMOB_PREFERENCES = "VMOB_PREFERENCES";

    @Deprecated
    private static final String NATIVE_GEOFENCE = "NATIVE_GEOFENCE";
    private static final String REPORTED_BEACONS = "REPORTED_BEACONS";


    /**
     * SharedPreferences throws ClassCastException if the key holds a non-long value; the default
     * is returned only when the key is absent.
     */
    private static long getLongFromPreferences(String preferencesName, final String key, long defaultValue) {
        return getPreferences(preferencesName).getLong(key, defaultValue);
    }

    /**
     * Every helper reopens the file by name. MODE_PRIVATE keeps the file readable only by this
     * app.
     */
    private static SharedPreferences getPreferences(final String preferencesName) {
        return ContextUtils.getAppContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    private static String getStringFromPreferences(String preferencesName, final String key) {
        return getPreferences(preferencesName).getString(key, null);
    }

    private static void putStringToPreferences(String preferencesName, final String key, String value) {
        getPreferences(preferencesName).edit().putString(key, value).apply();
    }

    /**
     * The array has one slot per entry and follows the map's iteration order, which
     * SharedPreferences does not define, so callers get no ordering. An empty file yields an empty
     * array, not null.
     */
    private static String[] getAllValues(String preferenceName) {
        Map<String, ?> preferencesMap = getPreferences(preferenceName).getAll();
        String[] result = new String[preferencesMap.entrySet().size()];

        int index = 0;
        for (Map.Entry<String, ?> region : preferencesMap.entrySet()) {
            // The cast requires every value in the file to be a String, which holds as long as
            // entries come only from the string write methods here.
            result[index] = (String) region.getValue();
            index++;
        }

        return result;
    }

    @Deprecated
    public static void writeGeofence(String key, String value) {
        putStringToPreferences(NATIVE_GEOFENCE, key, value);
    }

    public static void writeReportedBeaconRegion(String key, String value) {
        putStringToPreferences(REPORTED_BEACONS, key, value);
    }

    @Deprecated
    public static String getGeofence(String regionId) {
        return getStringFromPreferences(NATIVE_GEOFENCE, regionId);
    }

    @Deprecated
    public static String[] getGeofences() {
        return getAllValues(NATIVE_GEOFENCE);
    }

    public static String[] getReportedBeaconRegions() {
        return getAllValues(REPORTED_BEACONS);
    }

    /**
     * Removes every entry in the geofence file and leaves the other two files untouched.
     */
    @Deprecated
    public static void clearGeofences() {
        getPreferences(NATIVE_GEOFENCE).edit().clear().apply();
    }

    public static void removeReportedBeaconRegion(String key) {
        getPreferences(REPORTED_BEACONS).edit().remove(key).apply();
    }

    /**
     * The Key enum does not override toString(), so it returns the constant name. For example,
     * Key.SITE_ID is stored under "SITE_ID", and write("SITE_ID", v) hits the same entry.
     */
    public static void write(Key key, String value) {
        write(key.toString(), value);
    }

    public static void write(String key, String value) {
        putStringToPreferences(VMOB_PREFERENCES, key, value);
    }

    public static void write(Key key, boolean value) {
        write(key.toString(), value);
    }

    public static void write(String key, boolean value) {
        getPreferences(VMOB_PREFERENCES).edit().putBoolean(key, value).apply();
    }

    /**
     * Longs can only be written through a Key, but getLong(String) still reads them back by the
     * constant's name.
     */
    public static void write(Key key, long value) {
        getPreferences(VMOB_PREFERENCES).edit().putLong(key.toString(), value).apply();
    }

    public static String getString(Key key) {
        return getString(key.toString());
    }

    public static String getString(String key) {
        return getStringFromPreferences(VMOB_PREFERENCES, key);
    }

    /**
     * Returns three states: null when no entry exists, otherwise the stored value. The false
     * default is never used because contains() is checked first.
     */
    public static Boolean getBoolean(Key key) {
        SharedPreferences preferences = getPreferences(VMOB_PREFERENCES);
        String preferenceKey = key.toString();

        if (preferences.contains(preferenceKey)) {
            return preferences.getBoolean(preferenceKey, false);
        } else {
            return null;
        }
    }

    public static boolean getBoolean(Key key, boolean defaultValue) {
        return getBoolean(key.toString(), defaultValue);
    }

    /**
     * Returns defaultValue only when the key is absent, so a stored false and a missing entry
     * cannot be told apart here.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences(VMOB_PREFERENCES).getBoolean(key, defaultValue);
    }

    public static long getLong(Key key, long defaultValue) {
        return getLong(key.toString(), defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return getLongFromPreferences(VMOB_PREFERENCES, key, defaultValue);
    }

    public static void remove(Key key) {
        getPreferences(VMOB_PREFERENCES).edit().remove(key.toString()).apply();
    }

    /**
     * The constant names are the stored keys, so renaming or removing a constant orphans values
     * already saved under the old name.
     */
    public enum Key {
        APP_INSTALL_ACTIVITY,
        APP_STARTUP_ACTIVITY_LAST_TIME,
        DEVICE_TOKEN,
        CURRENT_TOKEN,
        SERVER_CONFIGURATION,
        SERVER_CONFIG_LAST_UPDATE_TIME,
        SSL_PINNING_ENABLED,
        ACTIVITIES_TRACKING_ENABLED,
        GEOFENCES_MONITORING_ENABLED,
        BEACONS_MONITORING_ENABLED,
        HEADER_COST_CENTER,
        SITE_ID,
        AUTH_KEY,
        FCM_REGISTRATION_TOKEN,
        FCM_CROSS_REFERENCE_LAST_UPDATE_TIME,
        GCM_REGISTRATION_TOKEN,
        GCM_CROSS_REFERENCE_LAST_UPDATE_TIME,
        GEO_TILES_LAST_UPDATE_TIME,
        API_KEY_ENCRYPTED_KEY,
        API_KEY_EXPIRATION_KEY,
        API_KEY_TIME_OFFSET
    }
}
