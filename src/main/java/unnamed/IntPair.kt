package unnamed

/**
 * Two ints recorded together, e.g. the start and end of a run.
 */
data class IntPair(val first: Int, val second: Int)
