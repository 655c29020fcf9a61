package unnamed

/**
 * Sentinels of the distinct-until-changed flow.
 */
internal object DistinctSignal {
    /** The last transformed value before any was collected; compared by identity, so a first null still passes. */
    val NotSet = Any()
}
