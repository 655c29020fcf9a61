package co.braviria.sdk.location.geofence.model;

/**
 * Geofence transition, broadcast as a Serializable extra and logged as an activity.
 */
public enum GeofenceEvent {
    ENTRY,
    EXIT
}
