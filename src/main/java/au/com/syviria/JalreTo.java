/*
 * The application entry point for the process. onCreate copies a pre-packaged database, then
 * initializes the ORM, logging, services, maps, crash reporting, preferences, analytics and other
 * helpers, and keeps static handles to itself, the application context and a DeviceInfo. It
 * listens to activity lifecycle events only until the first activity starts: it logs one launch
 * event with a launch type, then unregisters itself. startPolling re-arms a main-thread Handler
 * with pollingRunnable and fetches data at once, while stopPolling cancels the pending run. Both
 * need onCreate to have created the handler first.
 */
package au.com.syviria;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import au.com.syviria.services.AppServices;
import au.com.syviria.services.ResponseCallback;
import au.com.syviria.responses.PollResponse;
import au.com.syviria.account.AccountInfo;
import au.com.syviria.util.ImageLoaderSetup;
import au.com.syviria.session.PollTask;
import au.com.syviria.session.SessionManager;
import au.com.syviria.domain.models.DeviceInfo;
import au.com.syviria.util.AppConfig;
import au.com.syviria.util.Analytics;
import au.com.syviria.util.AppPrefs;
import au.com.syviria.util.CrashReporting;
import au.com.syviria.util.DaysOfWeekCodec;
import au.com.syviria.util.DbCopier;
import au.com.syviria.util.DimensionUtils;
import au.com.syviria.util.LoggingSetup;
import au.com.syviria.util.ThirdPartySetup;
import au.com.syviria.base.BaseApplication;
import au.com.syviria.maps.MapSetup;
import au.com.syviria.ui.activities.DeepLinkActivity;
import au.com.syviria.ui.activities.MainActivity;

import co.braviria.sdk.VMob;

import com.google.android.gms.maps.MapsInitializer;
import com.kochava.base.Tracker;
import com.orm.SugarContext;

import net.hockeyapp.android.l;

public class JalreTo extends BaseApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Set once in onCreate after the SDK setup, so getDeviceInfo returns null before that point.
     */
    private static DeviceInfo deviceInfo;
    private static Context appContext;
    /**
     * Assigned as the first step of onCreate, before the database copy and every init call, so
     * getInstance already works while they run.
     */
    private static JalreTo instance;

    /**
     * Created in onCreate on the main thread, so delayed polling runs there. startPolling and
     * stopPolling dereference it and throw NullPointerException if called before onCreate.
     */
    private Handler handler;
    private Runnable pollingRunnable;
    /**
     * Tracks whether the app is in use. onCreate resets it to false, and only setActive changes
     * it.
     */
    private boolean active;

    public static JalreTo getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }


    /**
     * Copies a pre-package DB into the app. Should be called before onCreate.
     */
    private void copyPrePackageDb() {

        // Any failure is printed and swallowed, so start-up continues even when the pre-packaged
        // database was not copied.
        try {
            DbCopier.copy(this);
            Log.i("JalreTo", "Pre-package db copied successfully.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupHockeyApp() {
        l.a(this, AppConfig.getHockeyAppId(), new HockeyAppListener(this));
    }

    public void setActive(boolean active) {
        // Dispatches queued analytics only on a true to false change, so repeated setActive(false)
        // calls dispatch once.
        if (this.active && !active) {
            Analytics.dispatch();
        }
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void startPolling() {
        // Removing before posting leaves at most one pending run, so calling startPolling twice
        // does not stack timers. The delay is 3600000 ms = 60 × 60 × 1000, one hour.
        handler.removeCallbacks(pollingRunnable);
        handler.postDelayed(pollingRunnable, 3600000L);

        Log.d("JalreTo", "Polling data");
        // Runs on every call whether or not a user is logged in. The poll API call below is
        // limited to logged-in sessions, and its result goes to PollingCallback.
        new PollTask(AccountInfo.getInstance()).execute();

        if (SessionManager.getInstance().isLoggedIn()) {
            AppServices.getInstance().getApi().poll(new ResponseCallback<PollResponse>(new PollingCallback(this)));
        }
    }

    public void stopPolling() {
        Log.d("JalreTo", "Removed Polling");
        // Cancels only the pending delayed run. A PollTask or API request already started keeps
        // going.
        handler.removeCallbacks(pollingRunnable);
    }

    // ActivityLifecycleCallbacks
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The key defaults to true, so the very first start on a device reports "Initial" and
        // stores false. Every later process start reports "Subsequent".
        boolean initialLaunch = AppPrefs.getBoolean("INITIAL_LAUNCH", true);
        String type = "Initial";
        String kochavaType = "Initial";
        if (initialLaunch) {
            AppPrefs.putBoolean("INITIAL_LAUNCH", false);
        } else {
            type = "Subsequent";
            kochavaType = "Subsequent";
        }

        // A deep link changes only the analytics type and leaves kochavaType alone. The origin is
        // matched ignoring case: "verify" gives Registration Confirmation and "reset" gives
        // Password Reset. An empty or other origin keeps Initial or Subsequent.
        if (activity instanceof DeepLinkActivity) {
            Uri uri = activity.getIntent().getData();
            String origin = uri.getQueryParameter("origin");
            if (!TextUtils.isEmpty(origin)) {
                if ("verify".equalsIgnoreCase(origin)) {
                    type = "Registration Confirmation";
                } else if ("reset".equalsIgnoreCase(origin)) {
                    type = "Password Reset";
                }
            }
        } else if (activity instanceof MainActivity) {
            Intent intent = activity.getIntent();
            // The expiry-notification action sets both types to Notification. Any other
            // MainActivity start keeps the first-launch result.
            if (intent != null && "au.com.syviria.action.ACTION_EXPIRY_NOTIFICATION_CLICK".equals(intent.getAction())) {
                type = "Notification";
                kochavaType = "Notification";
            }
        }

        // Unregistering makes this the only activity start counted per process, so returning to
        // the app later does not log another launch.
        unregisterActivityLifecycleCallbacks(this);

        // Dimension 1 is set to the login state before the event is tracked, so the launch event
        // carries it.
        Analytics.setDimension(1,
                SessionManager.getInstance().isLoggedIn() ?
                        "Logged In" :
                        "Logged Out");
        Analytics.trackEvent("App", "Launch", type);

        Tracker.Event kochavaEvent = new Tracker.Event("Launch").addCustom("Type", kochavaType);
        Analytics.trackEvent(kochavaEvent);
        Analytics.dispatch();//dispatch tracker immediately
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onCreate() {

        instance = this;
        // * IMPORTANT* must be called first.
        copyPrePackageDb();

        super.onCreate();

        // Runs after copyPrePackageDb, so the ORM is set up once the copied database file is in
        // place.
        SugarContext.init(this);

        LoggingSetup.init(this);

        // Each new process starts inactive, whatever the state was before the process died.
        active = false;

        VMob.init(this);
        AppServices.init(this);
        MapsInitializer.initialize(this);
        CrashReporting.init(this);
        // Preferences are read in onActivityStarted. That callback can only fire after
        // registration near the end of onCreate, so AppPrefs is already initialized by then.
        AppPrefs.init(this);
        DaysOfWeekCodec.init(this);
        Analytics.init(this);
        DimensionUtils.init(this);
        ThirdPartySetup.init(this);
        ImageLoaderSetup.init(this); // configure image loaders
        com.facebook.w.c(getApplicationContext()); // configure Facebook.
        MapSetup.init(this);

        deviceInfo = new DeviceInfo();
        appContext = getApplicationContext();
        // The handler and runnable exist only from here on, so polling must not start before this
        // point.
        handler = new Handler();
        pollingRunnable = new PollingRunnable(this);

        VMob.getInstance().getActivityTracker().logAppStartup();
        // Registered after every init and static field, so the first onActivityStarted sees
        // preferences, analytics and the session ready.
        registerActivityLifecycleCallbacks(this);

        this.setupHockeyApp();

        Log.d("JalreTo", "Application onCreate");
    }
}
