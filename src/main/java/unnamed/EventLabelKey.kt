package unnamed

/**
 * The Velocity status, as an event label. It parcels as a LabeledParcelable with its value.
 */
object EventLabelKey : LabeledParcelable("velocity_status")
