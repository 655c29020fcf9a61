package co.braviria.sdk.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.configuration.ConfigurationUtils;

/**
 * Receives incoming push messages using a broadcast receiver, so that we can log when we receive
 * push messages from Firebase Cloud Messaging.
 */
public class FCMBroadcastReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = FCMBroadcastReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // the message ID is read from the 'mId' extra
        String id = intent.getStringExtra("mId");

        Log.d(LOG_TAG, "FCM message received, message ID: " + id);
        // A message without an 'mId' extra is skipped, since a push activity cannot be logged
        // without a numeric ID.
        if (id == null) {
            Log.w(LOG_TAG, "Not logging push message received activity because the FCM message doesn't contain an ID");
            return;
        }

        try {
            // This will throw a NumberFormatException if id is malformed.
            int messageID = Integer.valueOf(id);

            // Log push message 'received' activity.
            if (ConfigurationUtils.isActivitiesTrackingEnabled()) {
                // The ID is parsed before the tracking check, so a malformed ID logs a warning
                // even when activity tracking is disabled.
                ActivityUtils.logActivity(ActivityFactory.pushMessage(messageID, ActivityType.PUSH_MESSAGE_RECEIVED));
            }

        } catch (NumberFormatException nfe) {
            Log.w(LOG_TAG, String.format("GCM message ID '%s' is invalid", id), nfe);
        }
    }
}
