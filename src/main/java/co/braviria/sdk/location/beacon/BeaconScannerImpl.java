/*
 * Tracks beacon regions for the scanner services. Ranging results open or refresh a region record
 * keyed by the region's first identifier, while monitoring exits only stamp an exit time. A
 * scheduled checker later reports the exit once that time is older than the configured delay.
 * Region records live in a static map guarded by a static lock and are mirrored as JSON in shared
 * preferences, so startMonitoring can reload them after a restart. Calls must come in the order
 * startMonitoring, which binds the consumer, then startRanging from the consumer's connect
 * callback, and finally stopMonitoring, which also drops the singleton.
 */
package co.braviria.sdk.location.beacon;

import android.app.Service;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.location.beacon.model.BeaconEvent;
import co.braviria.sdk.location.beacon.model.BeaconRegion;
import co.braviria.sdk.location.beacon.model.VMobBeacon;
import co.braviria.sdk.util.ContextUtils;
import co.braviria.sdk.util.SharedPreferencesUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BleNotAvailableException;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.powersave.BackgroundPowerSaver;

/**
 * Implementation of beacons monitoring logic, which is called from
 * {@link BeaconScannerService} and {@link BeaconScannerServiceLegacy}
 */
class BeaconScannerImpl implements MonitorNotifier, RangeNotifier {

    private static final String TAG = BeaconScannerImpl.class.getCanonicalName();

    private static final Object lock = new Object();

    /**
     * Dates are written and read with one fixed US-locale pattern, so the persisted region JSON
     * round-trips whatever the device locale. A new SimpleDateFormat is built per call because
     * that class is not thread-safe.
     */
    private static Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
                @Override
                public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.US);
                    return new JsonPrimitive(sdf.format(src));
                }
            })
            .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                @Override
                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                    // A null, empty or unparseable date comes back as null rather than failing the
                    // whole region read.
                    if (json.isJsonNull()) {
                        return null;
                    }
                    String dateStr = json.getAsString();
                    if (TextUtils.isEmpty(dateStr)) {
                        return null;
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.US);
                    try {
                        return sdf.parse(dateStr);
                    } catch (ParseException e) {
                        return null;
                    }
                }
            })
            .create();

    private BackgroundPowerSaver powerSaver;
    private BeaconManager beaconManager;

    private boolean bound = false;
    private boolean running = false;

    /**
     * Exit delay in seconds, read from configuration in startMonitoring; the exit checker runs
     * every exitDelay / 2 seconds.
     */
    private int exitDelay;

    /**
     * Comma-separated proximity UUIDs from the cached server configuration; startRanging builds
     * one monitored and ranged region per entry.
     */
    private String[] beaconRegionUuids;

    private ScheduledThreadPoolExecutor scheduler;

    /**
     * Region records keyed by the region UUID string as produced by Identifier.toString; both the
     * ranging and the exit callbacks look up with that same key.
     */
    private static HashMap<String, BeaconRegion> regions = new HashMap<>();

    private static BeaconScannerImpl instance;

    private BeaconScannerImpl() {
    }

    /**
     * Lazily creates the single instance. stopMonitoring sets it back to null, so the next call
     * yields a fresh object with running false and no bound manager.
     */
    public static BeaconScannerImpl getInstance() {
        if (instance == null) {
            instance = new BeaconScannerImpl();
        }
        return instance;
    }

    /**
     * Service is null on the job-service path, where this does nothing. On the legacy path
     * stopSelf leads to onDestroy, which calls stopMonitoring.
     */
    private static void stopService(Service service) {
        if (service != null) {
            service.stopSelf();
        }
    }

    /**
     * Deletes the record from memory and from shared preferences together, so a later
     * startMonitoring does not reload it; every caller holds lock.
     */
    private static void removeRegion(BeaconRegion region) {
        String regionId = region.getRegionId();
        regions.remove(regionId);
        SharedPreferencesUtils.removeReportedBeaconRegion(regionId);
    }

    /**
     * Called from ranging with a non-empty beacon list. The first sighting of a region creates its
     * record with the current entry time, logs one REGION_ENTRY with its beacons and starts the
     * exit checker if it is not running. Later sightings keep the original beacon set and only
     * clear any pending exit time, which cancels an exit stamped by didExitRegion before the
     * checker reported it.
     */
    private void updateRegion(String regionId, Collection<Beacon> newBeacons) {
        synchronized (lock) {
            // Expired records are purged first, so a region entered more than five hours ago is
            // treated as a new entry and logged again.
            removeExpiredRegions();
            BeaconRegion region = regions.get(regionId);
            if (region == null) {
                HashSet<VMobBeacon> beacons = new HashSet<>();
                for (Beacon ab : newBeacons) {
                    // The first identifier is kept as a string and the second and third as ints,
                    // together with the distance estimate from the ranging result.
                    VMobBeacon beacon = new VMobBeacon(ab.getId1().toString(), ab.getId2().toInt(),
                            ab.getId3().toInt(), ab.getDistance());
                    beacons.add(beacon);
                }
                region = new BeaconRegion(regionId, new Date(), beacons);
                regions.put(regionId, region);
                ActivityUtils.logBeaconEvent(BeaconEvent.REGION_ENTRY, new ArrayList<>(beacons));
                if (scheduler == null) {
                    startExitChecker();
                }
            } else {
                region.setExitTimestamp(null);
            }
            // The record is persisted on every call, refreshes included, so the stored copy
            // reflects the cleared exit time.
            SharedPreferencesUtils.writeReportedBeaconRegion(regionId, gson.toJson(region));
        }
    }

    /**
     * Returns a new list built under lock, so callers get a snapshot of the beacons from all
     * current regions that later scans do not change; with no regions it is empty.
     */
    static List<VMobBeacon> getBeacons() {
        List<VMobBeacon> beacons = new ArrayList<>();
        synchronized (lock) {
            for (BeaconRegion region : regions.values()) {
                beacons.addAll(region.getBeacons());
            }
        }
        return beacons;
    }

    /**
     * Example with an exit delay of 30: the task runs at once and then every 15 seconds. A region
     * whose exit was stamped more than 30 seconds ago is removed and reported, so an exit is
     * logged roughly 30 to 45 seconds after didExitRegion.
     */
    private void startExitChecker() {
        scheduler = new ScheduledThreadPoolExecutor(1);
        scheduler.scheduleAtFixedRate(new Runnable() {
                                          @Override
                                          public void run() {
                                              synchronized (lock) {
                                                  BeaconEvent beaconEvent = BeaconEvent.REGION_EXIT;
                                                  Log.d(TAG, "Trying to send beacon exits");
                                                  // Exceptions are caught inside the task because a
                                                  // scheduled executor suppresses every later run of a
                                                  // periodic task once one run throws.
                                                  try {
                                                      Date minTimestamp = new Date(System.currentTimeMillis() - exitDelay * 1000);
                                                      removeExpiredRegions();
                                                      // Keys are copied to an array so removeRegion can
                                                      // change the map during the loop without a
                                                      // ConcurrentModificationException.
                                                      String[] keys = regions.keySet().toArray(new String[regions.size()]);
                                                      for (String key : keys) {
                                                          BeaconRegion region = regions.get(key);
                                                          Date exitTimestamp = region.getExitTimestamp();
                                                          if (exitTimestamp != null && exitTimestamp.before(minTimestamp)) {
                                                              removeRegion(region);
                                                              // The region is removed before its exit is logged,
                                                              // and the event carries the beacon set recorded at
                                                              // entry.
                                                              ActivityUtils.logBeaconEvent(beaconEvent, new ArrayList<>(region.getBeacons()));
                                                          }
                                                      }
                                                  } catch (Exception e) {
                                                      Log.e(TAG, "Error while sending beacon exit events", e);
                                                  }
                                                  // The checker stops itself once no regions remain.
                                                  // The next new entry in updateRegion sees a null
                                                  // scheduler and starts it again.
                                                  if (regions.isEmpty()) {
                                                      stopExitChecker();
                                                  }
                                              }
                                          }
                                      },
                0, exitDelay / 2, TimeUnit.SECONDS);
    }

    /**
     * shutdown lets a running task finish. Nulling the field is what updateRegion checks to decide
     * whether to restart the checker.
     */
    private void stopExitChecker() {
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
    }

    /**
     * Five hours is 18,000,000 ms, which fits in an int. An expired record is dropped from memory
     * and preferences without any exit event being logged.
     */
    private static void removeExpiredRegions() {
        //regions entered more than 5 hours ago are dropped
        Date minValidDate = new Date(System.currentTimeMillis() - 5 * 60 * 60 * 1000);
        String[] keys = regions.keySet().toArray(new String[regions.size()]);
        for (String key : keys) {
            BeaconRegion region = regions.get(key);
            if (minValidDate.after(region.getEntryTimestamp())) {
                Log.d(TAG, "Beacon region expired, removed from store: " + key);
                removeRegion(region);
            }
        }
    }

    /**
     * Undoes startMonitoring. It clears the in-memory records and unregisters the power saver's
     * activity callbacks. Only if bind was called does it remove both notifiers, stop ranging and
     * monitoring every region and unbind the consumer. It then stops the checker and drops the
     * singleton. Records persisted in shared preferences are not touched, so they are reloaded on
     * the next start.
     */
    final void stopMonitoring(BeaconConsumer consumer) {
        regions.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ContextUtils.getApplication().unregisterActivityLifecycleCallbacks(powerSaver);
        }
        if (bound) {
            bound = false;
            beaconManager.removeRangeNotifier(this);
            beaconManager.removeMonitorNotifier(this);
            Collection<Region> regions = beaconManager.getRangedRegions();
            for (Region region : regions) {
                try {
                    beaconManager.stopRangingBeaconsInRegion(region);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // Iterates a copy because stopping a region can change the manager's monitored
            // collection.
            for (Region region : new ArrayList<>(beaconManager.getMonitoredRegions())) {
                try {
                    beaconManager.stopMonitoringBeaconsInRegion(region);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            beaconManager.unbind(consumer);
        }
        stopExitChecker();
        instance = null;
        Log.d(TAG, "Beacons monitoring service has stopped");
    }

    /**
     * Guarded by running, so repeated start commands to the same instance do nothing. Persisted
     * regions are reloaded before any availability check, so regions entered before a restart can
     * still produce exit events. Scanning is skipped and the service stopped when BLE is
     * unavailable or there is no cached server configuration. With configuration but no UUIDs the
     * service is asked to stop, yet the exit checker still starts for any reloaded regions.
     */
    final void startMonitoring(BeaconConsumer consumer, Service service) {

        if (running) {
            Log.d(TAG, "Beacon scanner service is running, so no need to start it again");
            return;
        }
        running = true;

        exitDelay = ConfigurationUtils.getBeaconRegionExitDelay();

        for (String json : SharedPreferencesUtils.getReportedBeaconRegions()) {
            BeaconRegion region = gson.fromJson(json, BeaconRegion.class);
            regions.put(region.getRegionId(), region);
        }

        beaconManager = BeaconManager.getInstanceForApplication(ContextUtils.getAppContext());
        // The parser is registered before bind so that ranging can recognise beacons of this
        // layout.
        beaconManager.getBeaconParsers().add(new BeaconParser().
                setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));

        try {
            if (!beaconManager.checkAvailability()) {
                stopService(service);
                return;
            }

            powerSaver = new BackgroundPowerSaver(ContextUtils.getAppContext());

            ServerConfiguration serverConfig = ConfigurationUtils.getServerConfigCached();
            if (serverConfig != null) {
                String beaconProximityUuids = serverConfig.getBeaconRegions();
                if (!TextUtils.isEmpty(beaconProximityUuids)) {
                    Log.d(TAG, "Starting beacons discovery service...");
                    // Each comma-separated entry becomes one region. bind leads to the consumer's
                    // onBeaconServiceConnect, which calls startRanging, so beaconRegionUuids must
                    // be set first.
                    beaconRegionUuids = beaconProximityUuids.split(",");
                    beaconManager.bind(consumer);
                    bound = true;
                } else {
                    Log.d(TAG, "No beacon UUIDs received, discovery stopped");
                    stopService(service);
                }
            } else {
                stopService(service);
                return;
            }

            if (!regions.isEmpty()) {
                startExitChecker();
            }
        } catch (BleNotAvailableException e) {
            Log.w(TAG, "Bluetooth LE is not supported by this device", e);
            stopService(service);
        }
    }

    /**
     * Called from the consumer's connect callback after bind, and relies on beaconRegionUuids set
     * by startMonitoring. Each UUID yields a region with null second and third identifiers, so any
     * beacon with that first identifier matches. That region is both monitored for exits and
     * ranged for sightings.
     */
    final void startRanging() {
        Log.d(TAG, "Beacons discovery service is connected");
        beaconManager.addRangeNotifier(this);
        beaconManager.addMonitorNotifier(this);
        try {
            for (String uuidStr : beaconRegionUuids) {
                Region region = new Region("VMobRegion_" + uuidStr, Identifier.parse(uuidStr), null, null);
                Log.d(TAG, "Start monitoring beacon region: " + region.getId1());
                beaconManager.startMonitoringBeaconsInRegion(region);
                beaconManager.startRangingBeaconsInRegion(region);
            }
            // Foreground scans last 1100 ms with 2000 ms pauses; updateScanPeriods applies the new
            // periods to scans already running.
            beaconManager.setForegroundScanPeriod(1100);
            beaconManager.setForegroundBetweenScanPeriod(2000);
            beaconManager.updateScanPeriods();
        } catch (RemoteException e) {
            Log.e(TAG, "Error while starting beacon monitoring", e);
        }
    }

    /**
     * Entry is only logged here; the REGION_ENTRY event comes from the first non-empty ranging
     * result in updateRegion.
     */
    @Override
    public void didEnterRegion(Region region) {
        Log.d(TAG, String.format("Entering beacon region \"%s\"", region.toString()));
    }

    /**
     * An exit is not reported immediately. The record gets an exit time, which the checker reports
     * after exitDelay seconds unless ranging sees the region again and clears it. Regions without
     * a record, such as ones never ranged, are ignored.
     */
    @Override
    public void didExitRegion(Region region) {
        Log.d(TAG, String.format("Exiting beacon region \"%s\"", region.toString()));
        final String regionId = region.getId1().toString();
        synchronized (lock) {
            removeExpiredRegions();
            BeaconRegion beaconRegion = regions.get(regionId);
            if (beaconRegion != null) {
                beaconRegion.setExitTimestamp(new Date());
                SharedPreferencesUtils.writeReportedBeaconRegion(regionId, gson.toJson(beaconRegion));
            }
        }
    }

    @Override
    public void didDetermineStateForRegion(int state, Region region) {

    }

    /**
     * Empty ranging results are ignored, so an absence of beacons never creates or refreshes a
     * record.
     */
    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        if (!beacons.isEmpty()) {
            Log.d(TAG, "didRangeBeaconsInRegion " + region);
            updateRegion(region.getId1().toString(), beacons);
        }
    }
}
