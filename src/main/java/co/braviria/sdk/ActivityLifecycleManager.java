package co.braviria.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import co.braviria.sdk.activity.ActivityUtils;

/**
 * Follows the app's activities: while one is started the activities are sent on the foreground
 * interval; when the last one stops the foreground sending winds down.
 */
public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private static ActivityLifecycleManager instance;

    private int startedActivities;

    private ActivityLifecycleManager() {
    }

    public static synchronized ActivityLifecycleManager getInstance() {
        if (instance == null) {
            instance = new ActivityLifecycleManager();
        }
        return instance;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            ActivityUtils.startSendingActivitiesInForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            ActivityUtils.stopSendingActivitiesInForeground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
