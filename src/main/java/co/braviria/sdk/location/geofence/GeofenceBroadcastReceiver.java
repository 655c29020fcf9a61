package co.braviria.sdk.location.geofence;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import co.braviria.sdk.common.VMobReceiver;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

import java.util.ArrayList;

/**
 * Extend this class to listen for geofence events
 */
public abstract class GeofenceBroadcastReceiver extends VMobReceiver {
    private static final String logTag = GeofenceBroadcastReceiver.class.getName();

    /**
     * This method will be called in case of geofence event (entry/exit).
     *
     * @param context   the application's context.
     * @param event     Indicates Geofence event (entry or exit).
     * @param geofences List that contains geofences information.
     */
    public abstract void onGeofenceEvent(Context context, GeofenceEvent event, ArrayList<VMobGeofence> geofences);

    /**
     * Final, so subclasses only implement onGeofenceEvent. An event extra that cannot be read as a
     * GeofenceEvent is logged and the message is dropped.
     */
    @Override
    protected final void onMessageReceived(Context context, Intent intent) {
        GeofenceEvent event;
        try {
            event = (GeofenceEvent) intent.getSerializableExtra("geofence_event");
        } catch (Exception e) {
            Log.w(logTag, "Unknown geofence event received, so ignoring it...");
            return;
        }

        ArrayList<VMobGeofence> geofences;
        @SuppressWarnings("unchecked") ArrayList<VMobGeofence> vFences = intent.getParcelableArrayListExtra("geofences_list");
        // Copies the fences into a new list, so the subclass receives a list of its own.
        geofences = new ArrayList<>();
        for (VMobGeofence vFence : vFences) {
            geofences.add(vFence);
        }

        onGeofenceEvent(context, event, geofences);
    }
}
