/*
 * Keeps the geofences registered with Play location services matched to the device's surroundings.
 * Each queued intent builds a pending intent that routes geofence hits to VMobJobReceiver and
 * connects to Play services. The stop action then removes every registration. Any other action
 * refreshes: it takes the last known location, skips if the previous refresh was under five
 * minutes ago, and fetches geofences from the older nearby-geofences API or from geo-tiles around
 * the location. The fetched set goes to replaceMonitoredGeofences, which removes the current
 * registrations first and, only once removal succeeds, adds the new set capped at the 100 nearest.
 */
package co.braviria.sdk.location.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;
import androidx.core.app.JobIntentService;
import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.common.VMobJobReceiver;
import co.braviria.sdk.common.VMobJobService;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.db.geofence.GeofenceDBManager;
import co.braviria.sdk.location.LocationUtils;
import co.braviria.sdk.location.geofence.model.GeoTile;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.location.geofence.network.GeoTilesGetRequest;
import co.braviria.sdk.location.geofence.network.GeofencesGetRequest;
import co.braviria.sdk.network.Network;
import co.braviria.sdk.util.GsonUtils;
import co.braviria.sdk.util.SharedPreferencesUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * This service downloads geofences and keeps them registered in Google Play location services.
 */
public class GeofenceService extends VMobJobService {
    static final String logTag = GeofenceService.class.getName();
    static Gson gson = new GsonBuilder().create();
    /**
     * Shared by all instances: the elapsedRealtime of the last refresh attempt, where 0 means none
     * yet, so the next refresh runs; the stop action resets it to 0.
     */
    private static long lastUpdateTime = 0;
    /**
     * Set in processIntent's connect callback; removeGeofences and replaceMonitoredGeofences use
     * it and so can only run after that callback.
     */
    private GoogleApiClient googleApiClient;
    /**
     * It is built with the same request code and action on every run, so it matches the pending
     * intent of earlier runs, and removal through it clears the geofences those runs added.
     */
    private PendingIntent pendingIntent;

    /**
     * The request id is the VMobGeofence id, which GeofenceEventService uses to look the geofence
     * up again when it fires; each fence reports both entry and exit and never expires.
     */
    private static List<Geofence> toGoogleGeofences(VMobGeofence[] geofences) {
        List<Geofence> fences = new ArrayList<>(geofences.length);
        for (VMobGeofence geofence : geofences) {
            fences.add(new Geofence.Builder()
                    .setRequestId(geofence.getId())
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .setCircularRegion(geofence.getLatitude(), geofence.getLongitude(), geofence.getRadius())
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .build()
            );
        }
        return fences;
    }

    /**
     * The action decides the work: "vmob.geofence_updating_service.stop" unregisters everything,
     * and any other action refreshes.
     */
    public static void enqueueWork(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        JobIntentService.enqueueWork(context, GeofenceService.class, 1002, intent);
    }

    /**
     * On success, the database marks every geofence as unmonitored; the callback, when given, runs
     * on both success and failure, so callers must check the status.
     */
    private void removeGeofences(final ResultCallback<Status> resultCallback) {
        Log.d(logTag, "Removing geofences from Google Play location services...");
        LocationServices.GeofencingApi.removeGeofences(googleApiClient, pendingIntent).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                if (status.isSuccess()) {
                    GeofenceDBManager.unmonitorAllGeofences();
                } else {
                    Log.e(logTag, "Geofences removal from Google Play location services failed with message: \"" + status.getStatusMessage() + "\"");
                }
                if (resultCallback != null) {
                    resultCallback.onResult(status);
                }
            }
        });
    }

    private void replaceMonitoredGeofences(final VMobGeofence[] geofences, final Location finalLocation) {
        Log.d(logTag, "Total number of downloaded geofences: " + geofences.length);
        removeGeofences(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                // If removal failed, nothing is added and the earlier registrations stay in place.
                if (!status.isSuccess()) {
                    return;
                }
                VMobGeofence[] toMonitor = geofences;
                if (geofences.length > 0) {
                    Log.d(GeofenceService.logTag, "Adding geofences to Google Play location service...");
                    // Example: with 130 geofences, each one's distance from the device is measured
                    // in metres, the caller's array is sorted in place nearest first, and only the
                    // first 100 are registered.
                    if (geofences.length > 100) {
                        // Only the 100 geofences closest to the device are monitored
                        Map<VMobGeofence, Float> distances = new HashMap<>();
                        for (VMobGeofence geofence : geofences) {
                            float[] results = new float[1];
                            Location.distanceBetween(
                                    finalLocation.getLatitude(), finalLocation.getLongitude(),
                                    geofence.getLatitude(), geofence.getLongitude(), results
                            );
                            distances.put(geofence, results[0]);
                        }

                        Arrays.sort(geofences, new Comparator<VMobGeofence>() {
                            @Override
                            public int compare(VMobGeofence known, VMobGeofence other) {
                                // Every geofence has an entry in distances because the map was
                                // filled from this same array.
                                return Float.compare(distances.get(known), distances.get(other));
                            }
                        });
                        toMonitor = Arrays.copyOfRange(geofences, 0, 100);
                    }

                    // An initial trigger of 0 asks for no immediate event for geofences the device
                    // is already inside; the first event comes with the next transition.
                    GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                            .setInitialTrigger(0)
                            .addGeofences(GeofenceService.toGoogleGeofences(toMonitor))
                            .build();
                    // The result is only logged; if adding fails, nothing is registered, since
                    // removal has already succeeded.
                    LocationServices.GeofencingApi.addGeofences(googleApiClient, geofencingRequest, pendingIntent).setResultCallback(
                            new ResultCallback<Status>() {
                                @Override
                                public void onResult(Status status) {
                                    if (status.isSuccess()) {
                                        Log.d(GeofenceService.logTag, "Geofences have been successfully set in Google Play location services");
                                    } else {
                                        Log.e(GeofenceService.logTag, "Failed to set geofences in Google Play location services with message: \"" + status.getStatusMessage() + "\"");
                                    }
                                }
                            }
                    );
                } else {
                    Log.d(GeofenceService.logTag, "No geofences available, so not monitoring anything");
                }
            }
        });
    }

    private void monitorCachedGeofences(String[] tileIdsToMonitor, Location finalLocation) {
        Log.d(logTag, "Updating monitored geofences from cache...");
        // Uses the geofences the database holds for the given tile ids, with no network call.
        replaceMonitoredGeofences(GeofenceDBManager.getGeofencesByTileIds(tileIdsToMonitor), finalLocation);
    }

    @Override
    protected final void processIntent(final Intent intent) {
        Intent broadcastIntent = new Intent(this, VMobJobReceiver.class);
        broadcastIntent.setAction("vmob.geofence_report_service");
        pendingIntent = PendingIntent.getBroadcast(
                this,
                3,
                broadcastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        LocationUtils.connectToGooglePlayServices(new LocationUtils.GooglePlayServicesConnectCallback() {
            @Override
            public void onFailure() {
                Log.e(GeofenceService.logTag, "Couldn't connect to Google Play services, so can't perform any Geofences related tasks");
            }

            @Override
            public void onSuccess(GoogleApiClient googleApiClient) {
                GeofenceService.this.googleApiClient = googleApiClient;
                // The stop path removes registrations and resets lastUpdateTime so the next
                // refresh is not throttled; it checks neither location nor config.
                if ("vmob.geofence_updating_service.stop".equals(intent.getAction())) {
                    GeofenceService.this.removeGeofences(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                        }
                    });
                    GeofenceService.lastUpdateTime = 0;
                    return;
                }
                Location finalLocation = LocationUtils.getLastLocation();
                if (finalLocation == null) {
                    Log.d(GeofenceService.logTag, "Device location is not available, closest geofences cannot be downloaded");
                    return;
                }
                long currentTimeMs = SystemClock.elapsedRealtime();
                // Example: a last refresh at 1,000,000 ms and now 1,200,000 ms give 200,000 ms,
                // inside the 300,000 ms window, so the run is skipped; a lastUpdateTime of 0
                // always passes.
                if ((currentTimeMs - GeofenceService.lastUpdateTime) <= TimeUnit.MINUTES.toMillis(5) && GeofenceService.lastUpdateTime != 0) {
                    Log.d(GeofenceService.logTag, "Less than 5 mins since last geofences update, so skipping this one");
                    return;
                }
                // The time is stamped before the config check and before any download, so a run
                // that stops for missing config or fails to download still starts the five-minute
                // window.
                GeofenceService.lastUpdateTime = currentTimeMs;
                if (null == ConfigurationUtils.getServerConfigCached()) {
                    Log.w(GeofenceService.logTag, "Server config has not been downloaded yet, so not monitoring anything");
                    return;
                }

                // A null tile size selects the older API, which returns geofences near a point;
                // they are cached in shared preferences keyed by id.
                if (ConfigurationUtils.getServerConfigCached().getGeoTileSize() == null) {
                    Log.d(GeofenceService.logTag, "Downloading geofences from deprecated API...");
                    Network.sendRequest(new GeofencesGetRequest(
                            finalLocation.getLatitude(),
                            finalLocation.getLongitude()
                    ), new VMob.ResultCallback<VMobGeofence[]>() {
                        @Override
                        public void onFailure(VMobException error) {
                            // The previously cached JSON is parsed back and registered, so the
                            // geofences from the last successful download stay monitored.
                            Log.e(GeofenceService.logTag, "Geofences download failed", error);
                            Log.d(GeofenceService.logTag, "Updating monitored geofences from deprecated cache...");
                            String[] geofences = SharedPreferencesUtils.getGeofences();
                            VMobGeofence[] vGeofences = new VMobGeofence[geofences.length];
                            for (int i = 0; i < geofences.length; i++) {
                                vGeofences[i] = GeofenceService.gson.fromJson(geofences[i], VMobGeofence.class);
                            }
                            GeofenceService.this.replaceMonitoredGeofences(vGeofences, finalLocation);
                        }

                        @Override
                        public void onSuccess(VMobGeofence[] geofences) {
                            // The cache is cleared before writing, so geofences the server no
                            // longer returns drop out of it.
                            SharedPreferencesUtils.clearGeofences();
                            for (VMobGeofence geofence : geofences) {
                                SharedPreferencesUtils.writeGeofence(geofence.getId(), GsonUtils.getSimpleGson().toJson(geofence));
                            }
                            GeofenceService.this.replaceMonitoredGeofences(geofences, finalLocation);
                        }
                    });
                    return;
                }

                // Passes deleteExpiredTiles a cutoff of one day before now, before the database is
                // consulted below.
                GeofenceDBManager.deleteExpiredTiles(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));

                // The monitor list spans the neighbouring tiles, but the download below asks only
                // for the current tile's id.
                final String[] tileIdsToMonitor = GeoTilesManager.getTileIdsToMonitor(finalLocation.getLatitude(), finalLocation.getLongitude());

                if (GeofenceDBManager.hasTiles(tileIdsToMonitor)) {
                    monitorCachedGeofences(tileIdsToMonitor, finalLocation);
                } else {
                    Log.d(GeofenceService.logTag, "Downloading geo-tiles from the backend...");
                    Network.sendRequest(
                            new GeoTilesGetRequest(
                                    GeoTilesManager.calculateTileId(finalLocation.getLatitude(), finalLocation.getLongitude())
                            ), new VMob.ResultCallback<GeoTile[]>() {
                                @Override
                                public void onSuccess(GeoTile[] data) {
                                    // A HashSet merges the geofences from all returned tiles,
                                    // dropping those equal under VMobGeofence's equals; the tiles
                                    // are saved, and an empty response falls back to what the
                                    // database has for the monitor list.
                                    if (data.length > 0) {
                                        Set<VMobGeofence> allGeofences = new HashSet<>();
                                        for (GeoTile tile : data) {
                                            List<VMobGeofence> geofences = tile.getGeofences();
                                            if (geofences != null) {
                                                allGeofences.addAll(geofences);
                                            }
                                        }
                                        GeofenceDBManager.saveTiles(data);
                                        replaceMonitoredGeofences(allGeofences.toArray(new VMobGeofence[allGeofences.size()]), finalLocation);
                                    } else {
                                        monitorCachedGeofences(tileIdsToMonitor, finalLocation);
                                    }
                                }

                                @Override
                                public void onFailure(VMobException e) {
                                    Log.e(GeofenceService.logTag, "Geo-tiles download failed", e);
                                    // A failed download also falls back to the database for the
                                    // monitor list.
                                    monitorCachedGeofences(tileIdsToMonitor, finalLocation);
                                }
                            });
                }
            }
        });
    }
}
