package au.com.jalreto.domain.models.mco

/**
 * Permission states used in the code
 */
enum class MCOPermissionState {
    Shop,
    Pump,
    /**
     * Unknown is a state of its own beside Shop and Pump, not a null.
     */
    Unknown
}
