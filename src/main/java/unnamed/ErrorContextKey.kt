package unnamed

/**
 * The Velocity status check, as an error context. It parcels as a ContextParcelable with its value.
 */
object ErrorContextKey : ContextParcelable("velocity_status")
