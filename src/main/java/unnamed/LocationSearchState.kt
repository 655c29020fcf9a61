package unnamed

/**
 * The outcome of looking up a searched place: FOUND once its location is known.
 */
enum class LocationSearchState {
    FOUND,
}
