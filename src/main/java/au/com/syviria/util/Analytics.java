package au.com.syviria.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Event and screen tracking of the old app (category / action / label events, numbered custom
 * dimensions), sent through Firebase Analytics.
 */
public final class Analytics {

    private static FirebaseAnalytics tracker;

    private Analytics() {
    }

    public static void init(Context context) {
        tracker = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    /** Custom dimension n becomes the user property "dimension_n". */
    public static void setDimension(int index, String value) {
        if (tracker != null) {
            tracker.setUserProperty("dimension_" + index, value);
        }
    }

    public static void trackEvent(String category, String action) {
        trackEvent(category, action, null);
    }

    public static void trackEvent(String category, String action, String label) {
        log(category, action, label, null);
    }

    public static void trackValueEvent(String category, String action, String label, long value) {
        log(category, action, label, value);
    }

    public static void trackScreen(String screenName) {
        if (tracker == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        tracker.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /** Firebase batches and uploads on its own; a flush request has nothing more to send. */
    public static void dispatch() {
    }

    private static void log(String category, String action, String label, Long value) {
        if (tracker == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("action", action);
        if (label != null) {
            params.putString("label", label);
        }
        if (value != null) {
            params.putLong(FirebaseAnalytics.Param.VALUE, value);
        }
        tracker.logEvent(eventName(category, action), params);
    }

    /** Firebase event names: letters, digits and underscores, at most 40 characters. */
    private static String eventName(String category, String action) {
        String name = (category + "_" + action).replaceAll("[^A-Za-z0-9_]", "_");
        return name.length() > 40 ? name.substring(0, 40) : name;
    }
}
