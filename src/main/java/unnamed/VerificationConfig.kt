package unnamed

/**
 * How the mobile number verification reaches the MSAL screen: mode 2 by the alternate route, any
 * other mode by the screen's own action.
 */
class VerificationConfig(val mode: Int) {
    companion object {
        // Both graphs that hold the verification screen reach MSAL through its own action
        // (onActionSuccess).
        @JvmField
        val current = VerificationConfig(1)
    }
}
