package co.braviria.sdk.location.beacon.model;

/**
 * Beacon region transition, broadcast as a Serializable extra and logged as an activity.
 */
public enum BeaconEvent {
    REGION_ENTRY,
    REGION_EXIT
}
