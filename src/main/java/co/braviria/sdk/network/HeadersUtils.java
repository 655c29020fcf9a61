/*
 * Builds the map of HTTP headers sent with each request. Device facts such as the app version
 * code, operator, UTC offset, screen size, device ID, model and OS version are computed once under
 * a double-checked lock. Location, beacons, network type, language and time zone are read on every
 * call. The x-plexure-api-key value encrypts the auth key joined to a timestamp and is reused from
 * shared preferences while it is under 60 seconds old. recalculateTimeOffset stores a new time
 * offset and clears that cache, so the next call builds a fresh key.
 */
package co.braviria.sdk.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.location.LocationUtils;
import co.braviria.sdk.location.beacon.BeaconScannerManager;
import co.braviria.sdk.location.beacon.model.VMobBeacon;
import co.braviria.sdk.util.ContextUtils;
import co.braviria.sdk.util.DateTimeUtils;
import co.braviria.sdk.util.PermissionsUtils;
import co.braviria.sdk.util.SharedPreferencesUtils;
import co.braviria.sdk.util.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class HeadersUtils {
    public static final String KEY_AUTHORIZATION = "Authorization";
    public static final String CONTENT_TYPE_VALUE = "application/json";
    private static final Object initLock = new Object();
    /**
     * Volatile, so a thread that passes the unlocked check in getHeaders and sees true also sees
     * the cached fields written before it.
     */
    private static volatile boolean initialized = false;
    private static String appVersion = null;
    private static String mobileOperator = null;
    private static String utcOffset = null;
    private static String screenResolution = null;
    private static String deviceId = null;
    private static String deviceType = null;
    private static String deviceModel = null;
    private static String osVersion = null;
    private static String acceptLanguage = null;
    /**
     * Last default locale seen; getHeaders compares it by reference, so acceptLanguage is rebuilt
     * only when Locale.getDefault returns a different object.
     */
    private static Locale locale = null;

    private HeadersUtils() {
    }

    /**
     * Joins each scanned beacon as uuid,major,minor,distance and separates beacons with ';', for
     * example "U1,1,2,D1;U2,3,4,D2". With no beacons the header value is an empty string.
     */
    private static String buildBeaconsHeader() {
        StringBuilder builder = new StringBuilder();

        for (VMobBeacon beacon : BeaconScannerManager.getBeacons()) {
            builder.append(beacon.getUuid());
            builder.append(",");
            builder.append(beacon.getMajor());
            builder.append(",");
            builder.append(beacon.getMinor());
            builder.append(",");
            builder.append(beacon.getDistance());
            builder.append(";");
        }

        int length = builder.length();
        if (length > 0) {
            length -= 1; // remove trailing ';'
            builder.deleteCharAt(length);
        }
        return builder.toString();
    }

    public static Map<String, String> getHeaders() {
        final Context appContext = ContextUtils.getAppContext();
        // The outer check skips the lock once setup has run; the inner check stops two threads
        // that both got past the outer one from filling the fields twice.
        if (!initialized) {
            synchronized (initLock) {
                if (!initialized) {
                    try {
                        PackageManager pm = appContext.getPackageManager();
                        PackageInfo pInfo = pm.getPackageInfo(appContext.getPackageName(), 0);
                        appVersion = Integer.toString(pInfo.versionCode);
                    } catch (PackageManager.NameNotFoundException e) {
                        // A missing package leaves appVersion null, so the
                        // x-vmob-application_version header is left out rather than sent empty.
                        appVersion = null;
                    }
                    // Fetched once here for x-vmob-uid; the API key branch below fetches it again
                    // each time it builds a new key.
                    deviceId = Utils.getEncryptedDeviceId();
                    TelephonyManager telephonyManager = (TelephonyManager)appContext
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    mobileOperator = telephonyManager.getNetworkOperatorName();
                    // An empty operator name is replaced by "none", so the header is never blank.
                    if (TextUtils.isEmpty(mobileOperator)) {
                        mobileOperator = "none";
                    }

                    utcOffset = DateTimeUtils.getTimeZoneOffset();
                    DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
                    // Width then height in pixels, for example "1080x1920".
                    screenResolution =
                            Integer.toString(metrics.widthPixels) + "x"
                                    + Integer.toString(metrics.heightPixels);
                    deviceType = "a";
                    deviceModel = Build.BRAND + " " + Build.MODEL;
                    osVersion = Build.VERSION.RELEASE;
                    initialized = true;
                }
            }
        }

        // A new map is built on every call, so a caller can change the one it gets without
        // affecting other requests.
        Map<String, String> headers = new HashMap<>();
        Location location = LocationUtils.getLastLocation();
        // Without a last location, the three location headers are still sent, with empty values.
        if (location != null) {
            headers.put("x-vmob-location_longitude",
                    Double.toString(location.getLongitude()));
            headers.put("x-vmob-location_latitude",
                    Double.toString(location.getLatitude()));
            headers.put("x-vmob-location_accuracy",
                    Float.toString(location.getAccuracy()));
        } else {
            headers.put("x-vmob-location_longitude", "");
            headers.put("x-vmob-location_latitude", "");
            headers.put("x-vmob-location_accuracy", "");
        }

        headers.put("x-vmob-beacons", buildBeaconsHeader());

        // Stays "U" without network-state permission, with no active network, and for active types
        // other than Wi-Fi and mobile.
        String networkType = "U";
        if (PermissionsUtils.canAccessNetworkState()) {
            ConnectivityManager connManager = (ConnectivityManager)appContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                switch (activeNetworkInfo.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        networkType = "wifi";
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        // Mobile subtypes are grouped as follows: LTE gives "4"; UMTS, EVDO, the
                        // HSPA family and eHRPD give "3"; GPRS, EDGE, CDMA, 1xRTT and iDEN give
                        // "2"; any other subtype gives "U".
                        switch (activeNetworkInfo.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                                networkType = "U"; // unknown
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                networkType = "4"; // fast mobile data 4G
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                networkType = "3"; // fast mobile data 3G
                                break;
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                networkType = "2"; // slow mobile data 2G
                                break;
                            default:
                                networkType = "U"; // unknown
                        }
                        break;
                }
            }
        }

        headers.put("x-vmob-device_network_type", networkType);

        if (appVersion != null) {
            headers.put("x-vmob-application_version", appVersion);
        }

        headers.put("x-vmob-sdk_version", "4.37.3");
        String language;
        // Uses the same lock as setup so the locale check and the acceptLanguage update happen
        // together; locale en_US gives "en-US".
        synchronized (initLock) {
            if (locale != Locale.getDefault()) {
                locale = Locale.getDefault();
                acceptLanguage = locale.getLanguage() + "-" + locale.getCountry();
            }
            language = acceptLanguage;
        }
        headers.put("Accept-Language", language);
        headers.put("x-vmob-uid", deviceId);
        headers.put("x-vmob-device", deviceModel);
        headers.put("x-vmob-device_type", deviceType);
        headers.put("x-vmob-device_screen_resolution", screenResolution);
        headers.put("x-vmob-device_os_version", osVersion);
        headers.put("x-vmob-device_utc_offset", utcOffset);

        headers.put("x-vmob-mobile_operator", mobileOperator);

        // The time-zone ID is read on each call, but the UTC offset was cached at setup, so the
        // two can disagree after a time-zone change.
        headers.put("x-vmob-device_timezone_id", TimeZone.getDefault().getID());
        headers.put("Accept", CONTENT_TYPE_VALUE);
        headers.put("x-vmob-cost-center", ConfigurationUtils.getVmobCostCenterHeader());

        String encryptedToken = null;
        String encryptionTimeStampString = SharedPreferencesUtils.getString(SharedPreferencesUtils.Key.API_KEY_ENCRYPTED_KEY);
        String encrytionTimeString = SharedPreferencesUtils.getString(SharedPreferencesUtils.Key.API_KEY_EXPIRATION_KEY);
        // Starts at 61, so a missing or unparsable stored time counts as older than the 60-second
        // reuse limit.
        long differenceInSeconds = 61L;
        if ((encrytionTimeString != null) && (DateTimeUtils.parseEncryptionTimeStap(encrytionTimeString) != null)) {
            Date encrytionTime = DateTimeUtils.parseEncryptionTimeStap(encrytionTimeString);
            Date now = new Date();
            long differenceMiliSeconds = now.getTime() - encrytionTime.getTime();
            // Absolute value, so a stored time later than now also expires once it is 60 or more
            // seconds away.
            differenceInSeconds = Math.abs(TimeUnit.MILLISECONDS.toSeconds(differenceMiliSeconds));
        }
        // a cached token is reused for up to 60 seconds
        if ((encryptionTimeStampString != null) && (differenceInSeconds < 60L)) {
            encryptedToken = encryptionTimeStampString;
        } else {
            String encodedDeviceIdString = Utils.getEncryptedDeviceId();
            String currentDate = DateTimeUtils.currentServerTrueDateTimestamp();
            // The plaintext is the auth key and a timestamp joined by '|', and the encrypted
            // device ID serves as the password.
            String sourceString = ConfigurationUtils.getAuthKey() + "|" + DateTimeUtils.currentServerTrueDateTimestamp();
            encryptedToken = EncryptionUtils.encryptToken(sourceString, encodedDeviceIdString);

            if (encryptedToken != null) {
                SharedPreferencesUtils.write(SharedPreferencesUtils.Key.API_KEY_ENCRYPTED_KEY, encryptedToken);
                // Stores the key with a device-clock time, which is the clock the age check above
                // compares against.
                SharedPreferencesUtils.write(SharedPreferencesUtils.Key.API_KEY_EXPIRATION_KEY, DateTimeUtils.currentDeviceDateTimestamp());
            } else {
                // If encryption failed, nothing is cached and an empty value is sent, so the next
                // call tries again.
                encryptedToken = "";
            }
        }

        headers.put("x-plexure-api-key", encryptedToken);

        return headers;
    }

    public static void recalculateTimeOffset(String serverDate) {
        Date otherDate = DateTimeUtils.parseEncryptionTimeStap(serverDate);
        Date now = new Date();
        // Server time minus device time in milliseconds; for example, a server 5,000 ms ahead
        // stores 5000.
        long offset = otherDate.getTime() - now.getTime();
        SharedPreferencesUtils.write(SharedPreferencesUtils.Key.API_KEY_TIME_OFFSET, offset);
        // time offset has been recalculated so clear encryption timestamp and encryption time
        SharedPreferencesUtils.write(SharedPreferencesUtils.Key.API_KEY_ENCRYPTED_KEY, null);
        SharedPreferencesUtils.write(SharedPreferencesUtils.Key.API_KEY_EXPIRATION_KEY, null);
    }
}
