package co.braviria.sdk.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.configuration.ConfigurationUtils;

/**
 * Receives incoming push messages using a broadcast receiver, so that we can log when we receive
 * push messages from Firebase Cloud Messaging.
 *
 * The message ID is read from incoming push messages, so that push messages can be logged
 * as activities.
 */
public class FCMPushReceiver extends BroadcastReceiver {
    private final static String LOG_TAG = FCMPushReceiver.class.getName();

    /**
     * Ensure that the 'id' is of type 'String' with all numeric values and no dots.
     * otherwise return '-1'.
     */
    @SuppressWarnings("WeakerAccess")
    public String getNumericMessageID(String id) {
        // id must be non-null; onReceive checks this before calling.
        id = id.trim();
        // isDigitsOnly returns true for an empty string, hence the explicit empty check. For
        // example, "", "4.2", "abc" and "-5" all become "-1", while " 42 " becomes "42".
        if (!(TextUtils.isDigitsOnly(id) && !id.isEmpty())) {
            id = "-1";
        }
        return id;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // the message ID is read from the 'mId' extra
        String id = intent.getStringExtra("mId");
        Log.d(LOG_TAG, "FCM message received, message ID: " + id);
        if (id == null) {
            Log.w(LOG_TAG, "Not logging push message received activity because the FCM message doesn't contain an ID");
            return;
        }
        try {
            // This will throw a NumberFormatException if id is malformed.
            id = getNumericMessageID(id);
            // A digit-only string can still exceed int range, e.g. "9999999999", which throws
            // NumberFormatException here. An ID replaced by "-1" parses, and is logged as activity
            // -1 when tracking is enabled.
            int messageID = Integer.valueOf(id);
            // Log push message 'received' activity.
            if (ConfigurationUtils.isActivitiesTrackingEnabled()) {
                ActivityUtils.logActivity(ActivityFactory.pushMessage(messageID, ActivityType.PUSH_MESSAGE_RECEIVED));
            }
        } catch (NumberFormatException nfe) {
            Log.w(LOG_TAG, String.format("FCM message ID '%s' is invalid", id), nfe);
        }
    }
}
