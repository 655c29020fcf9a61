package unnamed

/**
 * A load or call that finished with nothing to show (no row, no match).
 */
data class EmptyResult(override val data: Nothing? = null) : ResultWrapper<Nothing>(data)

/**
 * The empty state under the name some screens test for.
 */
typealias PreferenceKey = EmptyResult

/**
 * The empty state under the name the order and reward screens test for.
 */
typealias IdleResult = EmptyResult
