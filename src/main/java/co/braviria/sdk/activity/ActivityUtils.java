package co.braviria.sdk.activity;

import android.database.SQLException;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.activity.model.Activity;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.activity.network.ActivitiesSendRequest;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.db.activity.ActivityTableHelper;
import co.braviria.sdk.location.beacon.model.BeaconEvent;
import co.braviria.sdk.location.beacon.model.VMobBeacon;
import co.braviria.sdk.network.Network;
import co.braviria.sdk.util.BroadcastUtils;
import co.braviria.sdk.util.ContextUtils;
import co.braviria.sdk.util.SharedPreferencesUtils;
import co.braviria.sdk.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Utility class that contains different methods to log and send activities to the backend, using the local database
 * too.
 */
public class ActivityUtils {

    /**
     * Status of a request to send the activities to the server.
     */
    public enum ActivitiesRequestStatus {
        /**
         * The request to send the activities to the server has been completed and so new requests could start.
         */
        COMPLETED,

        /**
         * The activities are being sent to the server. There shouldn't be any other call to send the activities to the
         * server.
         */
        IN_PROGRESS
    }

    private static final String TAG = ActivityUtils.class.getCanonicalName();

    /**
     * Whether there's a request to send the activities in progress.
     */
    private static volatile ActivitiesRequestStatus requestStatus = ActivitiesRequestStatus.COMPLETED;

    /**
     * Guards inserting activities and reading plus marking a batch, so both happen as one step.
     */
    private static final Object dbLock = new Object();

    /**
     * Epoch in milliseconds in which the last "app startup" activity was logged.
     */
    private static long lastStartupTime = SharedPreferencesUtils.getLong(
            SharedPreferencesUtils.Key.APP_STARTUP_ACTIVITY_LAST_TIME, 0);

    /**
     * Single thread, so asynchronous sends run one at a time in submission order.
     */
    private static ScheduledThreadPoolExecutor backgroundExecutor = new ScheduledThreadPoolExecutor(1);

    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Recreated by startSendingActivitiesInForeground after shutdown, because a shut-down executor
     * cannot accept new tasks.
     */
    private static ScheduledThreadPoolExecutor foregroundExecutor;
    /**
     * Runs on the main looper. It is removed again if sending restarts before it fires.
     */
    private static Runnable stopForegroundRunnable = new Runnable() {
        @Override
        public void run() {
            if (foregroundExecutor != null && !foregroundExecutor.isShutdown()) {
                Log.d(TAG, "Stopping scheduled sending of activities in foreground...");
                foregroundExecutor.shutdown();
            }
        }
    };

    /**
     * Sends the activities to the backend, without checking if it should send them or not.
     *
     * @param activities the list of activities to send
     * @param callback   what to do on completion
     */
    private static void sendToBackend(List<Activity> activities,
                                      final VMob.ResultCallback<Void> callback) {
        Network.sendRequest(new ActivitiesSendRequest(activities), callback);
    }

    /**
     * Logs an activity in the local DB.
     *
     * @param activity the activity to log in the local DB.
     * @param callback what to do on completion
     */
    private static void logToLocalDb(Activity activity, VMob.ResultCallback<Void> callback) {
        Log.d(TAG, "Logging activity \"" + activity + "\" in the local DB");
        // With tracking disabled, the activity is dropped but the callback still receives success.
        if (!ConfigurationUtils.isActivitiesTrackingEnabled()) {
            Log.w(TAG, "Activity not logged in local DB because activity tracking is disabled");
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        try {
            synchronized (dbLock) {
                ActivityTableHelper.insertActivity(activity);
            }
            if (callback != null) {
                callback.onSuccess(null);
            }
        } catch (SQLException e) {
            Log.e(TAG, "Error while inserting activity into the DB", e);
            if (callback != null) {
                // Failure is reported with a null exception, as in notifyFailure.
                callback.onFailure(null);
            }
        }
    }

    /**
     * Sends the activities that are in the local DB to the backend.
     *
     * @param callback what to do on completion
     */
    private static void sendPendingActivities(final VMob.ResultCallback<Void> callback) {
        // Acts as a batch tag: rows are marked with this value and later deleted or unmarked by
        // the same value. elapsedRealtime is monotonic, unlike wall-clock time.
        final long startTime = SystemClock.elapsedRealtime();

        try {
            Log.d(TAG, "Deleting expired activities from the local DB...");
            // Trims the table once it holds more than 1000 rows, then drops rows older than 30
            // days. A failure here is only logged, and sending still goes ahead.
            if (ActivityTableHelper.countActivities() > 1000) {
                ActivityTableHelper.deleteExcessActivities();
            }
            Calendar tooOldDate = Calendar.getInstance();
            tooOldDate.add(Calendar.DAY_OF_YEAR, -30);
            ActivityTableHelper.deleteActivitiesBefore(tooOldDate.getTimeInMillis());
        } catch (SQLException e) {
            Log.e(TAG, "Error while deleting expired activities from DB", e);
        }

        try {
            final List<Activity> activities;
            synchronized (dbLock) {
                activities = ActivityTableHelper.getActivities();
                // Sends only when rows exist and no other batch is in flight. Otherwise the callback
                // gets a failure, even when there was simply nothing to send.
                if (activities.size() > 0 && requestStatus == ActivitiesRequestStatus.COMPLETED) {
                    ActivityTableHelper.markAllSent(startTime);
                    requestStatus = ActivitiesRequestStatus.IN_PROGRESS;
                } else {
                    Log.d(TAG, "There are no activities to send to the backend");
                    notifyFailure(callback);
                    return;
                }
            }

            VMob.ResultCallback<Void> resultCallback = new VMob.ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    Log.d(TAG, "Activities sent to the backend successfully");
                    try {
                        ActivityTableHelper.deleteBySendTimestamp(startTime);
                    } catch (SQLException e) {
                        Log.e(TAG, "Error while deleting sent activities from DB", e);
                    }
                    // Reset on both result paths so the next send is not blocked.
                    requestStatus = ActivitiesRequestStatus.COMPLETED;
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override
                public void onFailure(VMobException e) {
                    Log.w(TAG, "Activities failed to be sent to the backend", e);
                    try {
                        // Unmarking leaves these rows pending for the next attempt.
                        ActivityTableHelper.clearSendTimestamp(startTime);
                    } catch (SQLException sqlException) {
                        Log.e(TAG, "Error while updating activities in the DB after the send failed", sqlException);
                    }
                    requestStatus = ActivitiesRequestStatus.COMPLETED;
                    notifyFailure(callback);
                }
            };

            sendToBackend(activities, resultCallback);
        } catch (SQLException e) {
            Log.e(TAG, "Error while reading or updating activities from the DB", e);
            notifyFailure(callback);
        }
    }

    /**
     * Notifies failure to a callback (if it's not null).
     *
     * @param callback a "send activity" request result callback
     */
    private static void notifyFailure(VMob.ResultCallback<Void> callback) {
        if (callback != null) {
            callback.onFailure(null);
        }
    }

    /**
     * Logs an activity without a completion callback.
     *
     * @param activity the activity to log
     */
    public static void logActivity(Activity activity) {
        logActivity(activity, null);
    }

    /**
     * Logs an activity.
     * <p>
     * If the activity is a <i>force send</i> activity, it is sent directly to the backend and, if it can't be sent,
     * it is logged in the local database. Any other activity is only logged in the local database.
     * </p>
     *
     * @param activity activity to log
     * @param callback what to do when finished
     */
    public static void logActivity(final Activity activity,
                                   final VMob.ResultCallback<Void> callback) {
        // Force-send types go straight to the backend and are stored only if that fails. In that
        // case the callback reports the DB outcome.
        if (activity.getType().isForceSend()) {
            final ArrayList<Activity> activities = new ArrayList<>(1);
            activities.add(activity);
            sendToBackend(activities, new VMob.ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    Log.d(TAG, "Activity \"" + activity + "\" sent to the backend successfully");
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override
                public void onFailure(VMobException e) {
                    Log.w(TAG, "Activity \"" + activity + "\" failed to be sent to the backend, logging it on the " +
                            "local DB", e);
                    logToLocalDb(activity, callback);
                }
            });
        } else {
            logToLocalDb(activity, callback);
        }
    }

    /**
     * Logs an "App startup" activity, unless one has already been logged within the last 30 minutes.
     */
    public static void logAppStartup() {
        // 1800000 ms is 30 minutes. A negative difference, such as after the clock is set back, is
        // not throttled and logs again.
        long now = System.currentTimeMillis();
        if (now - lastStartupTime <= 1800000L &&
                now - lastStartupTime >= 0) {
            Log.d(TAG,
                    "\"App startup\" activity not logged by the VMob SDK, because it hasn't been 30 minutes since " +
                            "the last time it was logged");
            return;
        }
        // Persisted because lastStartupTime is read back from preferences, so the throttle also
        // holds across process restarts.
        lastStartupTime = now;
        SharedPreferencesUtils.write(SharedPreferencesUtils.Key.APP_STARTUP_ACTIVITY_LAST_TIME,
                lastStartupTime);
        logActivity(ActivityFactory.appStartup());
    }

    /**
     * Logs a beacon event.
     *
     * @param beaconEvent a beacon event
     * @param vMobBeacons one or more VMobBeacon instances related to the beaconEvent provided
     */
    public static void logBeaconEvent(BeaconEvent beaconEvent, ArrayList<VMobBeacon> vMobBeacons) {
        // The broadcast goes out first, whether or not activity tracking is enabled.
        BroadcastUtils.sendBeaconBroadcastMessage(ContextUtils.getAppContext(), beaconEvent, vMobBeacons);
        // Any event other than REGION_ENTRY is logged as a beacon exit.
        logActivity(ActivityFactory.beaconActivity(beaconEvent == BeaconEvent.REGION_ENTRY ? ActivityType.BEACON_ENTRY :
                ActivityType.BEACON_EXIT, vMobBeacons));
    }

    /**
     * Sends the activities to the backend. Checks the rules of the Activities Send behavior.
     *
     * @param forcePerformSending whether to not check but force send activities
     * @param callback            what to do on completion
     */
    public static void sendActivitiesToServer(boolean forcePerformSending, VMob.ResultCallback<Void> callback) {
        Log.d(TAG, "Trying to send activities to the backend...");
        // Offline or not initialized: reported as a failure without touching the DB.
        if (!VMob.isInitialized() || !Utils.isConnectedToInternet()) {
            Log.w(TAG,
                    "The device is not connected to the internet or VMob SDK is not initialized, so there is no " +
                            "way to send the activities to the backend");
            notifyFailure(callback);
            return;
        }
        try {
            if (forcePerformSending) {
                Log.d(TAG, "Trying to force send the activities without checking the rules...");
                sendPendingActivities(callback);
                return;
            }
            boolean shouldSend;
            long totalActivities = ActivityTableHelper.countActivities();
            // Strictly greater: with a minimum of 50, the 51st row triggers a send. Below that,
            // any row older than the max send time still triggers one.
            shouldSend = totalActivities > ConfigurationUtils.getActivitiesMinSendCount();
            if (!shouldSend) {
                Calendar maxSendTimeDate = Calendar.getInstance();
                // Subtracting the minutes gives the cutoff; any pending row logged before it is
                // overdue.
                maxSendTimeDate.add(Calendar.MINUTE, -ConfigurationUtils.getActivitiesMaxSendTime());
                shouldSend = ActivityTableHelper.countActivitiesBefore(maxSendTimeDate.getTimeInMillis()) > 0;
            }
            if (shouldSend) {
                Log.d(TAG, "Sending activities to the backend...");
                sendPendingActivities(callback);
            } else {
                Log.d(TAG, "Activities have not been sent to the backend, not enough activities have been logged (" +
                        totalActivities + ") or they have not been logged long ago");
                notifyFailure(callback);
            }
        } catch (SQLException e) {
            Log.e(TAG, "Error while reading activities from the DB", e);
            notifyFailure(callback);
        }
    }

    /**
     * Sends the activities to the backend asynchronously. Check the rules of the Activities Send behavior.
     *
     * @param forcePerformSending whether to force send activities without checking the rules
     * @param callback            callback to know when the backend has received the activities or if it has encountered
     *                            an error
     */
    public static void sendActivitiesToServerAsync(final boolean forcePerformSending,
                                                   final VMob.ResultCallback<Void> callback) {
        // Queued on the single background thread, so the DB work stays off the caller's thread.
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                sendActivitiesToServer(forcePerformSending, callback);
            }
        });
    }

    /**
     * Starts to send the activities to the backend every an amount of time determined by the method
     * {@link ConfigurationUtils#getActivitiesUploadIntervalForeground()}. It also checks the rules of the Activities Send
     * behavior.
     */
    public static void startSendingActivitiesInForeground() {
        if (foregroundExecutor == null || foregroundExecutor.isShutdown()) {
            Log.d(TAG, "Starting scheduled sending of activities in foreground...");
            foregroundExecutor = new ScheduledThreadPoolExecutor(1);
            // The first run has no delay. The interval is read only once, so a changed
            // configuration applies only after the executor is recreated.
            foregroundExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    sendActivitiesToServer(false, null);
                }
            }, 0, ConfigurationUtils.getActivitiesUploadIntervalForeground(), TimeUnit.MINUTES);
        }
        // Cancels a pending stop, so returning within the delay keeps the running schedule.
        mainHandler.removeCallbacks(stopForegroundRunnable);
    }

    /**
     * Stops sending the activities to the backend with the interval determined by the method
     * {@link #startSendingActivitiesInForeground()}. The scheduler stops after a certain amount of time.
     */
    public static void stopSendingActivitiesInForeground() {
        if (foregroundExecutor != null && !foregroundExecutor.isShutdown()) {
            // Stops after 60 seconds (60 * 1000 ms), unless startSendingActivitiesInForeground
            // cancels it first.
            mainHandler.postDelayed(stopForegroundRunnable, 60 * 1000);
        }
    }
}
