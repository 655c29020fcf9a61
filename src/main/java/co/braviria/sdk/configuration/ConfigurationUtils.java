/*
 * Holds the SDK's configuration as static state and drives the background work tied to it.
 * loadLocalConfig must run first: it fills the fields from persisted preferences, falling back to
 * resource values, and obtains the AlarmManager that the alarm methods use. loadServerConfig
 * serves the backend configuration from a cache until its update interval passes, then refetches
 * and persists it. The enable methods persist each feature flag and start or stop its work: a
 * repeating alarm for activities, Google Play location updates for geofences, and the beacon
 * scanner service. Alarms and location updates deliver broadcasts to VMobJobReceiver, which
 * dispatches them by action.
 */
package co.braviria.sdk.configuration;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import co.braviria.sdk.ActivityLifecycleManager;
import co.braviria.sdk.R;
import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.VMobRuntimeException;
import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.common.VMobJobReceiver;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.configuration.network.ConfigurationGetRequest;
import co.braviria.sdk.location.LocationUtils;
import co.braviria.sdk.location.beacon.BeaconScannerManager;
import co.braviria.sdk.location.geofence.GeofenceService;
import co.braviria.sdk.network.Network;
import co.braviria.sdk.util.ContextUtils;
import co.braviria.sdk.util.GsonUtils;
import co.braviria.sdk.util.PermissionsUtils;
import co.braviria.sdk.util.SharedPreferencesUtils;
import co.braviria.sdk.util.SharedPreferencesUtils.Key;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.Date;

public class ConfigurationUtils {
    /**
     * Five minutes in milliseconds, used as the fastest interval of the geofence location
     * requests.
     */
    public static final int GEOFENCES_UPDATE_MIN_INTERVAL = 300000;
    private static final String TAG = ConfigurationUtils.class.getName();
    /**
     * Null until loadLocalConfig runs, so the alarm scheduling and cancelling below rely on that
     * call having run first.
     */
    private static AlarmManager alarmManager;
    /**
     * The auth key, site ID and cost center header can be set through the setters before
     * loadLocalConfig, which then persists them; afterwards these fields hold the resolved values.
     */
    private static String authKey;
    private static ServerConfiguration serverConfigCached;
    /**
     * Wall-clock milliseconds of the last successful fetch. It is 0 when none has been saved,
     * which sends the first loadServerConfig to the backend.
     */
    private static long serverConfigLastUpdateTime;
    /**
     * In seconds; loadServerConfig multiplies it by 1000.
     */
    private static int serverConfigUpdateInterval;
    private static String siteId;
    private static boolean activitiesTrackingEnabled;
    private static int activitiesUploadIntervalForeground;
    /**
     * In minutes; setActivitiesTrackingAlarm multiplies it by 60000.
     */
    private static int activitiesUploadIntervalBackground;
    private static int activitiesMinSendCount;
    private static int activitiesMaxSendTime;
    private static String vmobCostCenterHeader;
    private static boolean sslPinningEnabled;
    private static boolean gcmEnabled;
    private static String gcmSenderId;
    private static boolean geofencesMonitoringEnabled;
    private static boolean beaconsMonitoringEnabled;
    private static int beaconRegionExitDelay;
    private static String imageUrlPrefix;

    public static void loadLocalConfig(Context context) {
        alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        Resources res = context.getResources();

        // Values set at runtime are persisted and take precedence over the resource values
        if (!(authKey == null || siteId == null || vmobCostCenterHeader == null)) {
            // Runtime values are written only when all three are non-null. If any one is missing,
            // none is saved, and all three come from the saved or resource values below.
            SharedPreferencesUtils.write(Key.AUTH_KEY, authKey);
            SharedPreferencesUtils.write(Key.SITE_ID, siteId);
            SharedPreferencesUtils.write(Key.HEADER_COST_CENTER, vmobCostCenterHeader);
        }
        String savedAuthKey = SharedPreferencesUtils.getString(Key.AUTH_KEY);
        // A saved string that is empty, as well as one that is missing, falls back to the resource
        // string.
        authKey = TextUtils.isEmpty(savedAuthKey) ? res.getString(R.string.vmob_auth_key) : savedAuthKey;
        String savedSiteId = SharedPreferencesUtils.getString(Key.SITE_ID);
        siteId = TextUtils.isEmpty(savedSiteId) ? res.getString(R.string.vmob_site_id) : savedSiteId;
        String savedVmobCostCenterHeader = SharedPreferencesUtils.getString(Key.HEADER_COST_CENTER);
        vmobCostCenterHeader = TextUtils.isEmpty(savedVmobCostCenterHeader) ? res.getString(R.string.vmob_header_cost_center) : savedVmobCostCenterHeader;
        // All three must be non-empty after the fallbacks, or loading stops with a runtime
        // exception before any later field is set.
        if (TextUtils.isEmpty(authKey) || TextUtils.isEmpty(siteId) || TextUtils.isEmpty(vmobCostCenterHeader)) {
            throw new VMobRuntimeException("Authorization key, site ID or cost center were not set in the \"vmob_config.xml\" file or at runtime.");
        }
        sslPinningEnabled = res.getBoolean(R.bool.vmob_config_ssl_pinning_enabled);
        // A null Boolean means the flag was never saved through enableActivitiesTracking, so the
        // resource default applies; a saved false overrides a resource true.
        Boolean savedActivitiesTrackingEnabled = SharedPreferencesUtils.getBoolean(Key.ACTIVITIES_TRACKING_ENABLED);
        activitiesTrackingEnabled = savedActivitiesTrackingEnabled == null ? res.getBoolean(R.bool.vmob_activities_tracking_enabled) : savedActivitiesTrackingEnabled.booleanValue();
        activitiesUploadIntervalForeground = res.getInteger(R.integer.vmob_activities_upload_interval_foreground);
        activitiesUploadIntervalBackground = res.getInteger(R.integer.vmob_activities_upload_interval_background);
        activitiesMinSendCount = res.getInteger(R.integer.vmob_activities_min_send_count);
        activitiesMaxSendTime = res.getInteger(R.integer.vmob_activities_max_send_time);
        gcmEnabled = res.getBoolean(R.bool.vmob_gcm_enabled);
        gcmSenderId = res.getString(R.string.vmob_gcm_sender_id);
        Boolean savedGeofencesMonitoringEnabled = SharedPreferencesUtils.getBoolean(Key.GEOFENCES_MONITORING_ENABLED);
        // Without a saved value, geofence monitoring defaults to on only when both the geofence
        // resource flag and the geo-location resource flag are true.
        geofencesMonitoringEnabled = savedGeofencesMonitoringEnabled == null ? res.getBoolean(R.bool.vmob_geofences_monitoring_enabled) && res.getBoolean(R.bool.vmob_geo_location_enabled) : savedGeofencesMonitoringEnabled.booleanValue();
        Boolean savedBeaconsMonitoringEnabled = SharedPreferencesUtils.getBoolean(Key.BEACONS_MONITORING_ENABLED);
        beaconsMonitoringEnabled = savedBeaconsMonitoringEnabled == null ? res.getBoolean(R.bool.vmob_beacons_monitoring_enabled) : savedBeaconsMonitoringEnabled.booleanValue();

        beaconRegionExitDelay = res.getInteger(R.integer.vmob_beacon_region_exit_delay);
        // Values below 5, which the message calls seconds, throw; for example, 4 fails and 5
        // passes.
        if (beaconRegionExitDelay < 5) {
            throw new VMobRuntimeException("The value of \"vmob_beacon_region_exit_delay\" set in the \"vmob_config.xml\" file should not be less than 5 seconds.");
        }

        serverConfigUpdateInterval = res.getInteger(R.integer.vmob_config_update_interval);
        String serverConfigJson = SharedPreferencesUtils.getString(Key.SERVER_CONFIGURATION);
        // A missing saved JSON yields a null cache, and imageUrlPrefix then keeps whatever value
        // it held before.
        serverConfigCached = GsonUtils.getSimpleGson().fromJson(serverConfigJson, ServerConfiguration.class);
        if (serverConfigCached != null) {
            imageUrlPrefix = serverConfigCached.getImageUrlPrefix();
        }
        serverConfigLastUpdateTime = SharedPreferencesUtils.getLong(Key.SERVER_CONFIG_LAST_UPDATE_TIME, 0);
    }

    public static void loadServerConfig(boolean isImmediateUpdate, final VMob.ResultCallback<ServerConfiguration> resultCallback) {
        // Age of the cached configuration in milliseconds. For example, with an interval of 3600
        // seconds, a fetch 600,000 ms ago is within 3,600,000 ms, so the cache is returned. A
        // negative age, from a clock set earlier than the saved time, forces a fetch, and so does
        // isImmediateUpdate.
        long currentTime = System.currentTimeMillis() - serverConfigLastUpdateTime;
        // The cached configuration is used while it is newer than the update interval
        if (currentTime <= serverConfigUpdateInterval * 1000 && currentTime >= 0 && !isImmediateUpdate) {
            if (resultCallback != null) {
                resultCallback.onSuccess(serverConfigCached);
            }
            return;
        }
        ConfigurationGetRequest configurationGetRequest = new ConfigurationGetRequest();
        // With a null callback, the fetch still updates the cache and its saved copy.
        Network.sendRequest(configurationGetRequest, new VMob.ResultCallback() {
            @Override
            public final void onSuccess(Object response) {
                ServerConfiguration serverConfig = (ServerConfiguration) response;
                Log.d(ConfigurationUtils.TAG, "Successfully received configuration from the backend");
                // Only a non-null response updates the timestamp, the cache, imageUrlPrefix and
                // the saved JSON. A null response is reported as a failure and leaves the cache
                // and timestamp untouched.
                if (serverConfig != null) {
                    ConfigurationUtils.serverConfigLastUpdateTime = System.currentTimeMillis();
                    // The timestamp is persisted so that loadLocalConfig restores the cache age
                    // after a restart.
                    SharedPreferencesUtils.write(Key.SERVER_CONFIG_LAST_UPDATE_TIME, ConfigurationUtils.serverConfigLastUpdateTime);
                    ConfigurationUtils.imageUrlPrefix = serverConfig.getImageUrlPrefix();
                    ConfigurationUtils.serverConfigCached = serverConfig;
                    SharedPreferencesUtils.write(Key.SERVER_CONFIGURATION, GsonUtils.getSimpleGson().toJson(serverConfig));
                    if (resultCallback != null) {
                        resultCallback.onSuccess(serverConfig);
                    }
                    return;
                }
                Log.w(ConfigurationUtils.TAG, "Backend returned empty config data");
                if (resultCallback != null) {
                    resultCallback.onFailure(new VMobException("Backend returned empty config data"));
                }
            }

            @Override
            public final void onFailure(VMobException e) {
                Log.e(ConfigurationUtils.TAG, "Failed to get configuration from the backend", e);
                if (resultCallback != null) {
                    resultCallback.onFailure(e);
                }
            }
        });
    }

    public static boolean isActivitiesTrackingEnabled() {
        return activitiesTrackingEnabled;
    }

    /**
     * Does nothing when the flag already has the requested value. Otherwise it schedules or
     * cancels the activity alarm, then stores and persists the flag, and later loadLocalConfig
     * calls prefer the saved flag over the resource default.
     */
    public static void enableActivitiesTracking(boolean enabled) {
        if (activitiesTrackingEnabled != enabled) {
            if (enabled) {
                setActivitiesTrackingAlarm();
            } else {
                cancelAlarm("vmob.activity_service");
            }
            activitiesTrackingEnabled = enabled;
            SharedPreferencesUtils.write(Key.ACTIVITIES_TRACKING_ENABLED, enabled);
        }
    }

    public static void setActivitiesTrackingAlarm() {
        // Example: a background interval of 15 minutes gives 900,000 ms, which is used both as the
        // first trigger time and as the repeat interval.
        int activitiesUploadIntervalBackgroundMillis = getActivitiesUploadIntervalBackground() * 60000;
        // FLAG_NO_CREATE returns null when no matching pending intent exists, so the alarm is set
        // only once. A match needs the same action, the same target receiver and request code 1.
        if (getBroadcastPendingIntent("vmob.activity_service", 1, PendingIntent.FLAG_NO_CREATE) == null) {
            // ELAPSED_REALTIME_WAKEUP, so the alarm can wake the device.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, activitiesUploadIntervalBackgroundMillis, activitiesUploadIntervalBackgroundMillis, getBroadcastPendingIntent("vmob.activity_service", 1, PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }

    /**
     * Cancelling the pending intent as well as the alarm makes later FLAG_NO_CREATE lookups return
     * null, so the alarm can be scheduled again.
     */
    private static void cancelAlarm(String alarmAction) {
        PendingIntent pendingIntent = getBroadcastPendingIntent(alarmAction, 1, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }

    /**
     * Each alarm and location update built here is delivered as an explicit broadcast to
     * VMobJobReceiver with the given action. Callers use request code 1 for the activity alarm and
     * 2 for geofence location updates.
     */
    private static PendingIntent getBroadcastPendingIntent(String action, int requestCode, int flag) {
        Context context = ContextUtils.getAppContext();
        Intent intent = new Intent(context, VMobJobReceiver.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, requestCode, intent, flag);
    }

    public static int getActivitiesUploadIntervalBackground() {
        return activitiesUploadIntervalBackground;
    }

    public static int getServerConfigUpdateInterval() {
        return serverConfigUpdateInterval;
    }

    public static String getVmobCostCenterHeader() {
        return vmobCostCenterHeader;
    }

    public static boolean isSSLPinningEnabled() {
        return sslPinningEnabled;
    }

    /**
     * Takes effect on getAuthKey at once, but it is persisted only by a later loadLocalConfig, and
     * only if the site ID and cost center are also non-null.
     */
    public static void setAuthKey(String key) {
        authKey = key;
    }

    /**
     * Follows the same persistence rule as setAuthKey.
     */
    public static void setSiteId(String siteId) {
        ConfigurationUtils.siteId = siteId;
    }

    public static void setVmobCostCenterHeader(String vmobCostCenterHeader) {
        ConfigurationUtils.vmobCostCenterHeader = vmobCostCenterHeader;
    }

    public static boolean isGcmEnabled() {
        return gcmEnabled;
    }

    public static boolean isGeofencesMonitoringEnabled() {
        return geofencesMonitoringEnabled;
    }

    /**
     * Follows the same no-change rule as enableActivitiesTracking. Turning it on starts location
     * updates only if location permission is granted, yet the flag is stored as enabled either
     * way.
     */
    public static void enableGeofencesMonitoring(boolean enabled) {
        if (geofencesMonitoringEnabled != enabled) {
            if (enabled) {
                startGeofencesUpdating();
            } else {
                stopGeofencesUpdating();
            }
            geofencesMonitoringEnabled = enabled;
            SharedPreferencesUtils.write(Key.GEOFENCES_MONITORING_ENABLED, enabled);
        }

    }

    /**
     * Stops the beacon service, the activity alarm, foreground activity sending and geofence
     * updates without changing any enabled flag or saved preference. Lifecycle callbacks are
     * unregistered only on Ice Cream Sandwich and later, where that API exists.
     */
    public static void stopBackgroundServices() {
        BeaconScannerManager.controlService(ContextUtils.getAppContext(), "vmob.beacon_service.stop");
        cancelAlarm("vmob.activity_service");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Application application = ContextUtils.getApplication();
            application.unregisterActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
            ActivityUtils.stopSendingActivitiesInForeground();
        }
        stopGeofencesUpdating();
    }

    /**
     * Enqueues a stop to GeofenceService at once. It then asynchronously removes the Play services
     * location updates bound to the request-code-2 pending intent and cancels that intent, so that
     * startGeofencesUpdating can register again.
     */
    private static void stopGeofencesUpdating() {
        GeofenceService.enqueueWork(ContextUtils.getAppContext(), "vmob.geofence_updating_service.stop");
        LocationUtils.connectToGooglePlayServices(new LocationUtils.GooglePlayServicesConnectCallback() {
            @Override
            public final void onSuccess(GoogleApiClient googleApiClient) {
                PendingIntent pendingIntent = ConfigurationUtils.getBroadcastPendingIntent("vmob.geofence_updating_service.start", 2, PendingIntent.FLAG_NO_CREATE);
                if (pendingIntent != null) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, pendingIntent);
                    pendingIntent.cancel();
                }
            }

            @Override
            public final void onFailure() {
                Log.e(ConfigurationUtils.TAG, "Couldn't connect to Google Play services, so can't stop listening for location updates");
            }
        });
    }

    /**
     * Registers location updates that arrive no more often than every five minutes and only after
     * a move of at least 500 metres. Each update broadcasts "vmob.geofence_updating_service.start"
     * to VMobJobReceiver, which enqueues GeofenceService. Without location permission the method
     * only logs a warning.
     */
    public static void startGeofencesUpdating() {
        if (!PermissionsUtils.canAccessLocation()) {
            Log.w(TAG, "ACCESS_FINE_LOCATION was not granted, so geofence update service can not be started");
        } else {
            LocationUtils.connectToGooglePlayServices(new LocationUtils.GooglePlayServicesConnectCallback() {
                @Override
                public final void onSuccess(GoogleApiClient googleApiClient) {
                    // Location updates are requested only once; an existing pending intent means they are active
                    if (ConfigurationUtils.getBroadcastPendingIntent("vmob.geofence_updating_service.start", 2, PendingIntent.FLAG_NO_CREATE) == null) {
                        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, new LocationRequest().setFastestInterval(GEOFENCES_UPDATE_MIN_INTERVAL).setSmallestDisplacement(500.0f), ConfigurationUtils.getBroadcastPendingIntent("vmob.geofence_updating_service.start", 2, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }

                @Override
                public final void onFailure() {
                    Log.e(ConfigurationUtils.TAG, "Couldn't connect to Google Play services, so can't listen for location updates");
                }
            });
        }
    }

    public static boolean isBeaconsMonitoringEnabled() {
        return beaconsMonitoringEnabled;
    }

    /**
     * Sends a start or stop command to the beacon scanner service only when the flag changes, then
     * stores and persists the flag.
     */
    public static void enableBeaconsMonitoring(boolean enabled) {
        if (beaconsMonitoringEnabled != enabled) {
            BeaconScannerManager.controlService(ContextUtils.getAppContext(), enabled ? "vmob.beacon_service.start" : "vmob.beacon_service.stop");
            beaconsMonitoringEnabled = enabled;
            SharedPreferencesUtils.write(Key.BEACONS_MONITORING_ENABLED, enabled);
        }

    }

    public static int getBeaconRegionExitDelay() {
        return beaconRegionExitDelay;
    }

    public static int getActivitiesUploadIntervalForeground() {
        return activitiesUploadIntervalForeground;
    }

    public static int getActivitiesMinSendCount() {
        return activitiesMinSendCount;
    }

    public static int getActivitiesMaxSendTime() {
        return activitiesMaxSendTime;
    }

    public static String getAuthKey() {
        return authKey;
    }

    public static String getSiteId() {
        return siteId;
    }

    public static String getGcmSenderId() {
        return gcmSenderId;
    }

    /**
     * Null if no configuration has been saved or fetched yet.
     */
    public static ServerConfiguration getServerConfigCached() {
        return serverConfigCached;
    }

    /**
     * Returns the epoch, time zero, when no fetch time has been saved.
     */
    public static Date getServerConfigLastUpdateTime() {
        return new Date(serverConfigLastUpdateTime);
    }

    public static String getImageUrlPrefix() {
        return imageUrlPrefix;
    }
}
