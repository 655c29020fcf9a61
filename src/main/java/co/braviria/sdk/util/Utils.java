/*
 * Derives device identity strings and provides small helpers for connectivity checks and array
 * formatting. getDeviceId resolves an id once, preferring the ANDROID_ID setting and falling back
 * to the telephony device id, then caches it in a static field for later calls. The encrypted id,
 * username and password each prefix that id with a fixed string and pass it through encrypt, which
 * applies DES with a constant key and returns single-line Base64 text. The username and password
 * can be set from outside instead, and a set value is returned as is in place of the derived one.
 */
package co.braviria.sdk.util;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Utils {
    /**
     * Filled by the first successful getDeviceId call and never reset.
     */
    private static String cachedDeviceId;
    /**
     * Stays null until a setter is called. The encrypted getters do not store what they compute,
     * so they derive the value again on each call.
     */
    private static String cachedDeviceUsername;
    private static String cachedDevicePassword;

    /**
     * Any failure, such as an unsupported algorithm, bad encoding or invalid key, becomes an
     * unchecked RuntimeException that carries only the original message and not its cause.
     */
    private static String encrypt(String str) {
        try {
            // DESKeySpec uses the first 8 bytes of the array and throws InvalidKeyException if
            // fewer than 8 are supplied.
            DESKeySpec keySpec = new DESKeySpec("ENCRYPTION_KEY_PLACEHOLDER".getBytes("UTF8"));
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            SecretKey key = factory.generateSecret(keySpec);

            byte[] bytes = str.getBytes("UTF8");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] encoded = cipher.doFinal(bytes);

            // Flag 8 is Base64.URL_SAFE. Without NO_WRAP the output is broken into lines with
            // '\n', and replacing those with '_' keeps the result on a single line.
            return Base64.encodeToString(encoded, 8).replace('\n', '_');
        } catch (Exception ex) {
            throw new RuntimeException("Error performing encoding: " + ex.getMessage());
        }
    }

    /**
     * Returns a comma separated String representation of all unique objects
     * within the specified array. Returns null if the specified array is null,
     * empty or contains only null values.
     *
     * @param objects the objects array
     * @return the comma separated String representation of the objects
     */
    public static String convertObjectsArrayToStringWithoutDuplicates(
            final Object[] objects) {
        // Stays null unless at least one element is non-null.
        String objectsBytes = null;

        if (objects != null && objects.length > 0) {

            // Remove any duplicates
            Set<Object> objectsSet = new HashSet<Object>();
            // The HashSet removes duplicates by equals/hashCode and drops the original order. For
            // example, {"b","a","b",null} gives "a,b" or "b,a" in set order; null survives in the
            // set but is skipped in the loop below.
            Collections.addAll(objectsSet, objects);
            Object[] distinctObjects = objectsSet.toArray(new Object[objectsSet
                    .size()]);

            StringBuilder result = new StringBuilder();

            for (Object o : distinctObjects) {
                if (o != null) {
                    // Extract the object and append to result
                    Object object = o;
                    result.append(object.toString());
                    result.append(",");
                }
            }

            // Removes the trailing comma. A length of 0 means every element was null, so the
            // result stays null.
            int length = result.length();
            if (length > 0) {
                result.deleteCharAt(length - 1);
                objectsBytes = result.toString();
            }
        }

        return objectsBytes;
    }

    /**
     * Throws RuntimeException rather than returning null when neither source yields an id, and the
     * encrypted getters pass that failure on to their callers.
     */
    public static String getDeviceId() {
        if (cachedDeviceId == null) {
            Context context = ContextUtils.getAppContext();
            String ANDROID_ID = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (!TextUtils.isEmpty(ANDROID_ID)) {
                cachedDeviceId = ANDROID_ID;
            } else if (PermissionsUtils.canReadPhoneState()) {
                TelephonyManager telephonyManager = (TelephonyManager) context.
                        getSystemService(Context.TELEPHONY_SERVICE);
                String TELEPHONY_ID = telephonyManager.getDeviceId();

                if (!TextUtils.isEmpty(TELEPHONY_ID)) {
                    cachedDeviceId = TELEPHONY_ID;
                } else {
                    throw new RuntimeException("Unable to obtain device ID...");
                }
            } else {
                throw new RuntimeException(
                        "Required permission \""
                                + Manifest.permission.READ_PHONE_STATE
                                + "\" has not been declared...");
            }
        }

        return cachedDeviceId;
    }

    public static String getEncryptedDeviceId() {
        // The id is prefixed before encryption. For example, id "abc" becomes
        // "co.braviria.android.sdk.abc" before DES and Base64.
        return encrypt("co.braviria.android.sdk." + getDeviceId());
    }

    public static String getEncryptedDevicePassword() {
        String devicePassword = cachedDevicePassword;

        // A value set through setDevicePassword is returned unchanged, with no encryption.
        if (devicePassword == null) {
            devicePassword = encrypt("DevicePasswordPrefix" + getDeviceId());
        }

        return devicePassword;
    }

    public static String getEncryptedDeviceUsername() {
        String deviceUsername = cachedDeviceUsername;

        if (deviceUsername == null) {
            deviceUsername = encrypt("DeviceUsernamePrefix" + getDeviceId());
        }

        return deviceUsername;
    }

    /**
     * Checks for active Internet connection.
     *
     * @return true if the device is connected to the Internet, false otherwise.
     */
    public static boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ContextUtils.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A null result means there is no active network. This reports the connection state only
        // and does not probe whether the Internet is reachable.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Sets the cached device password to the specified value.
     */
    public static void setDevicePassword(String value) {
        // Setting null makes getEncryptedDevicePassword derive the value from the device id again.
        cachedDevicePassword = value;
    }

    /**
     * Sets the cached device user name to the specified value.
     */
    public static void setDeviceUsername(String value) {
        // Setting null makes getEncryptedDeviceUsername derive the value from the device id again.
        cachedDeviceUsername = value;
    }
}
