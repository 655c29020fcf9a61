/*
 * Logs a push-message-received activity when a broadcast carries a numeric message ID extra and
 * activity tracking is enabled in the configuration.
 */
package co.braviria.sdk.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.configuration.ConfigurationUtils;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    private static final String EXTRA_MESSAGE_ID = "mId";

    private static final String TAG = GCMBroadcastReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra returns null, and such broadcasts are ignored without logging anything.
        String stringMessageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
        if (stringMessageId != null) {
            try {
                // Integer.valueOf throws NumberFormatException for text that is not a number or is
                // outside the int range, such as "12a", so the activity is skipped.
                int messageId = Integer.valueOf(stringMessageId);
                if (ConfigurationUtils.isActivitiesTrackingEnabled()) {
                    ActivityUtils.logActivity(ActivityFactory.pushMessage(messageId, ActivityType.PUSH_MESSAGE_RECEIVED));
                }
            } catch (NumberFormatException exception) {
                String.format("GCM message ID '%s' is invalid", stringMessageId);
            }
        }
    }

}
