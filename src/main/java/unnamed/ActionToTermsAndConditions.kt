package unnamed

/**
 * The fuel terms page in the web view, from the fuel lock shown on the fuels screen: the same
 * route and arguments as the fuels screen's own terms link.
 */
typealias ActionToTermsAndConditions = ActionFuelsToWebViewArgs
