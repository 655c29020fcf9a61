package unnamed

/**
 * The selfie repository over its service.
 */
class SelfieRepo(val selfieService: SelfieService)
