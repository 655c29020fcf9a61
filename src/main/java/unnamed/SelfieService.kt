package unnamed

/**
 * The selfie endpoints the selfie repository is built on.
 */
class SelfieService
