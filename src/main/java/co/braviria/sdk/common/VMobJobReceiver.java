/*
 * Routes alarm and location broadcasts to background work by action. "vmob.activity_service"
 * enqueues ActivityService, "vmob.geofence_updating_service.start" enqueues GeofenceService with
 * that action, and "vmob.geofence_report_service" passes a copy of the intent to
 * GeofenceEventService. ConfigurationUtils builds the pending intents for the first two actions.
 */
package co.braviria.sdk.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import co.braviria.sdk.activity.ActivityService;
import co.braviria.sdk.location.geofence.GeofenceEventService;
import co.braviria.sdk.location.geofence.GeofenceService;

public class VMobJobReceiver extends BroadcastReceiver {
    private static final String TAG = VMobJobReceiver.class.getName();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The empty default keeps the log line readable when the intent is null; a null intent is
        // logged and otherwise ignored.
        String receivedAction = "";
        if (intent != null) {
            receivedAction = intent.getAction();
        }
        Log.d(TAG, "onReceive " + receivedAction);
        if (intent != null) {
            String action = intent.getAction();
            if ("vmob.activity_service".equals(action)) {
                ActivityService.enqueue(context);
            } else if ("vmob.geofence_updating_service.start".equals(action)) {
                GeofenceService.enqueueWork(context, action);
            } else if ("vmob.geofence_report_service".equals(action)) {
                GeofenceEventService.enqueueGeofenceEvent(context, new Intent(intent));
            } else {
                // Any other action, including a null one, throws rather than being dropped
                // silently.
                throw new IllegalArgumentException("No such action " + action);
            }
        }
    }
}
