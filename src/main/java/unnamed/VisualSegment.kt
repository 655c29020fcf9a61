package unnamed

/**
 * The analytics ids sent along with a sign-in, each the Tealium id it stands for.
 */
object VisualSegment {
    @JvmField val SYNCEDIDS = AuthPolicyKeys.SESSION_ID
    @JvmField val DID = AuthPolicyKeys.DEVICE_ID
    @JvmField val TVID = AuthPolicyKeys.VISITOR_ID
    @JvmField val DAID = AuthPolicyKeys.ADVERTISING_ID
}
