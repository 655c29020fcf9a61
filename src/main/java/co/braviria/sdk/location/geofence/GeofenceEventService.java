/*
 * Turns a Play services geofence event into this SDK's own event. It drops events with an error
 * and any transition other than enter or exit, then looks up each triggering geofence by its
 * request id. The geofences it finds are broadcast to GeofenceBroadcastReceiver subclasses, and
 * one activity is logged per geofence. Where the lookup reads from depends on the server config:
 * without a tile size, geofences come from JSON saved in shared preferences; with one, they come
 * from the geofence database. Both stores are keyed by the geofence id, which GeofenceService sets
 * as the request id.
 */
package co.braviria.sdk.location.geofence;

import android.content.Context;
import android.content.Intent;
import androidx.core.app.JobIntentService;
import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.common.VMobJobService;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.db.geofence.GeofenceDBManager;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.util.BroadcastUtils;
import co.braviria.sdk.util.GsonUtils;
import co.braviria.sdk.util.SharedPreferencesUtils;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * This service handles Geofence events that are sent from
 * Google Play Services Location and broadcasts them to GeofenceBroadcastReceiver to notify developers.
 */
public class GeofenceEventService extends VMobJobService {
    private static final String logTag = GeofenceEventService.class.getName();

    private int startId;

    /**
     * Queues the intent for processIntent on the JobIntentService worker; it must be the intent
     * Play services delivered, since GeofencingEvent.fromIntent parses it.
     */
    public static void enqueueGeofenceEvent(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, GeofenceEventService.class, 1002, intent);
    }

    @Override
    protected final void processIntent(Intent intent) {
        Log.d(logTag, "Handling geofence event...");
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event.hasError()) {
            Log.e(logTag, "Skipping geofence event because it has an error, error code: " + event.getErrorCode());
            return;
        }
        GeofenceEvent geofenceEvent;
        int transition = event.getGeofenceTransition();
        switch (transition) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                geofenceEvent = GeofenceEvent.ENTRY;
                break;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                geofenceEvent = GeofenceEvent.EXIT;
                break;
            // Other transitions, such as dwell, have no GeofenceEvent mapping, so the whole event
            // is dropped.
            default:
                Log.e(logTag, "Skipping geofence event because the transition is invalid: " + transition);
                return;
        }
        List<Geofence> triggeringGeofences = event.getTriggeringGeofences();
        Log.d(logTag, "Triggering geofences, list size: " + triggeringGeofences.size());
        ArrayList<VMobGeofence> geofences = new ArrayList<>(triggeringGeofences.size());
        for (Geofence geofence : triggeringGeofences) {
            VMobGeofence fence;
            // The config is read for each geofence; a null tile size selects the
            // shared-preferences store written by GeofenceService's non-tile path.
            if (ConfigurationUtils.getServerConfigCached().getGeoTileSize() == null) {
                String cachedGeofence = SharedPreferencesUtils.getGeofence(geofence.getRequestId());
                fence = GsonUtils.getSimpleGson().fromJson(cachedGeofence, VMobGeofence.class);
            } else {
                fence = GeofenceDBManager.getGeofence(geofence.getRequestId());
            }
            // A request id missing from the store yields null and is skipped, so the broadcast can
            // list fewer geofences than triggered.
            if (fence != null) {
                geofences.add(fence);
            } else {
                Log.d(logTag, "The triggering geofence is not in the monitoring list. Probably failed to update geofences in Google LocationServices previously or the app is registering its own ones.");
            }
        }
        // No broadcast is sent when nothing matched, so receivers never get an empty list.
        if (geofences.size() > 0) {
            BroadcastUtils.sendGeofenceBroadcastMessage(this, geofenceEvent, geofences);
        }
        for (VMobGeofence fence : geofences) {
            Log.d(logTag, "Sending \"" + geofenceEvent + "\" event for geofence " + fence.toString());
            // The empty callback ignores both outcomes, so an activity that fails to log is not
            // retried here.
            ActivityUtils.logActivity(
                    ActivityFactory.geofenceActivity(geofenceEvent, fence),
                    new VMob.ResultCallback() {
                        @Override
                        public void onFailure(VMobException e) {
                        }

                        @Override
                        public void onSuccess(Object o) {
                        }
                    }
            );
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        return super.onStartCommand(intent, flags, startId);
    }
}
