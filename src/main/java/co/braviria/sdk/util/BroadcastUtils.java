package co.braviria.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import co.braviria.sdk.location.beacon.BeaconBroadcastReceiver;
import co.braviria.sdk.location.beacon.model.BeaconEvent;
import co.braviria.sdk.location.beacon.model.VMobBeacon;
import co.braviria.sdk.location.geofence.GeofenceBroadcastReceiver;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

import java.util.ArrayList;

/**
 * This class is used for sending beacon and geofence broadcasts and for (un)registering their receivers.
 */
public class BroadcastUtils {

    /**
     * Broadcasts an event.
     * @param context Context to be used.
     * @param action The action of the broadcast.
     * @param category The category of the broadcast.
     * @param eventID ID to be associated with event(beacon_event, geofence_event ...).
     * @param event Object(of type "Enum") containing the information to be broadcasted. Will be unwrapped by the receiver.
     * @param objectListID ID to be associated with the objectList.
     * @param objectList List of objects(of type "Parcelable") to be broadcasted.
     */
    private static void sendBroadcast(final Context context,
                                      final String action,
                                      final String category,
                                      final String eventID,
                                      final Enum event,
                                      final String objectListID,
                                      final ArrayList<? extends Parcelable> objectList) {
        final Intent intent = new Intent();
        intent.setAction(action);
        intent.addCategory(category);
        // The event travels as a Serializable extra, since every Enum is Serializable. The
        // receiver must read it under the same key.
        intent.putExtra(eventID, event);
        intent.putParcelableArrayListExtra(objectListID, objectList);
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());

        context.sendBroadcast(intent);
    }

    /**
     * Registers a new BeaconBroadcastReceiver.
     * @param context Context to be used.
     * @param receiver Receiver to be registered.
     */
    public static void registerBeaconBroadcastReceiver(final Context context,
                                                       final BeaconBroadcastReceiver receiver) {
        final IntentFilter filter = new IntentFilter();
        // Action and category must match sendBeaconBroadcastMessage exactly. Otherwise the filter
        // never matches.
        filter.addAction("co.braviria.sdk.location.beacon.ACTION_ALL");
        filter.addCategory("co.braviria.sdk.location.beacon.CATEGORY_BEACON");
        // Registered not exported. Only this same receiver instance can later be passed to
        // unregister.
        registerNotExported(context, receiver, filter);
    }

    /**
     * Registers a new GeofenceBroadcastReceiver.
     * @param context Context to be used.
     * @param receiver Receiver to be registered.
     */
    public static void registerGeofenceBroadcastReceiver(final Context context,
                                                         final GeofenceBroadcastReceiver receiver) {
        final IntentFilter filter = new IntentFilter();
        // Action and category must match sendGeofenceBroadcastMessage exactly. Otherwise the
        // filter never matches.
        filter.addAction("co.braviria.sdk.location.geofence.ACTION_ALL");
        filter.addCategory("co.braviria.sdk.location.geofence.CATEGORY_GEOFENCE");
        registerNotExported(context, receiver, filter);
    }

    private static void registerNotExported(final Context context,
                                            final android.content.BroadcastReceiver receiver,
                                            final IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before Android 13 a receiver registered in code is exported, so this one takes only
            // senders that hold this app's signature permission (AndroidManifest.xml).
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Method for broadcasting a Beacon event.
     *
     * @param context Context to be used.
     * @param beaconEvent Event to be broadcasted.
     * @param vMobBeacons Beacons to be broadcasted.
     */
    public static void sendBeaconBroadcastMessage(final Context context,
                                                  final BeaconEvent beaconEvent,
                                                  final ArrayList<VMobBeacon> vMobBeacons) {
        // "beacon_event" and "beacons_list" must match the keys used when reading the intent.
        sendBroadcast(context,
                      "co.braviria.sdk.location.beacon.ACTION_ALL",
                      "co.braviria.sdk.location.beacon.CATEGORY_BEACON",
                      "beacon_event",
                      beaconEvent,
                      "beacons_list",
                      vMobBeacons);
    }

    /**
     * Method used for broadcasting a Geofence event.
     *
     * @param context        Context to be used.
     * @param geofenceEvent  Event to be broadcasted.
     * @param vMobGeofences  Geofences to be broadcasted.
     */
    public static void sendGeofenceBroadcastMessage(final Context context,
                                                    final GeofenceEvent geofenceEvent,
                                                    final ArrayList<VMobGeofence> vMobGeofences) {
        // "geofence_event" and "geofences_list" must match the keys used when reading the intent.
        sendBroadcast(context,
                      "co.braviria.sdk.location.geofence.ACTION_ALL",
                      "co.braviria.sdk.location.geofence.CATEGORY_GEOFENCE",
                      "geofence_event",
                      geofenceEvent,
                      "geofences_list",
                      vMobGeofences);
    }

    /**
     * Unregisters a BeaconBroadcastReceiver.
     * @param context Context to be used.
     * @param receiver Receiver to be unregistered.
     */
    public static void unregisterBeaconBroadcastReceiver(final Context context,
                                                         final BeaconBroadcastReceiver receiver) {
        // Android throws IllegalArgumentException if the receiver is not currently registered.
        context.unregisterReceiver(receiver);
    }

    /**
     * Unregisters a GeofenceBroadcastReceiver.
     * @param context Context to be used.
     * @param receiver Receiver to be unregistered.
     */
    public static void unregisterGeofenceBroadcastReceiver(final Context context,
                                                           final GeofenceBroadcastReceiver receiver) {
        // Android throws IllegalArgumentException if the receiver is not currently registered.
        context.unregisterReceiver(receiver);
    }
}
