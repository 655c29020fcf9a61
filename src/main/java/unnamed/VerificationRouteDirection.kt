package unnamed

/**
 * The verification screen's route to the MSAL screen (onActionSuccess), with the action, its data
 * and signature.
 */
typealias VerificationRouteDirection = LoadMobileVerification

/**
 * The alternate route: this app has only the screen's own action, so it is the same route.
 */
typealias AlternateRouteDirection = LoadMobileVerification
