package unnamed

/**
 * What a quick-tour load asks for: refresh filters by the stored shown state, markShown records the
 * returned features as shown.
 */
data class QuickTourRequest(
    val refresh: Boolean,
    val markShown: Boolean
)
