package unnamed

/**
 * The Velocity status error, as an error message. It parcels as a ParcelableMessage with its value.
 */
object ErrorMessageKey : ParcelableMessage("velocity_status_error")
