/*
 * Keeps the device token and current token as static fields backed by shared preferences.
 * loadTokensFromDisk fills both from storage, and each update method persists the new value before
 * replacing the in-memory copy. Until one of these runs, both getters return null.
 */
package co.braviria.sdk.network;

import co.braviria.sdk.util.SharedPreferencesUtils;

public class AccessTokenUtils {
    private static String deviceToken;
    private static String currentToken;

    public static String getDeviceToken() {
        return deviceToken;
    }

    public static String getCurrentToken() {
        return currentToken;
    }

    public static void loadTokensFromDisk() {
        deviceToken = SharedPreferencesUtils.getString(SharedPreferencesUtils.Key.DEVICE_TOKEN);
        currentToken = SharedPreferencesUtils.getString(SharedPreferencesUtils.Key.CURRENT_TOKEN);
    }

    public static void updateDeviceToken(String token) {
        SharedPreferencesUtils.write(SharedPreferencesUtils.Key.DEVICE_TOKEN, token);
        deviceToken = token;
    }

    public static void updateCurrentToken(String token) {
        SharedPreferencesUtils.write(SharedPreferencesUtils.Key.CURRENT_TOKEN, token);
        currentToken = token;
    }
}
