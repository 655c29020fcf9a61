package unnamed

/**
 * Sends the user's accepted terms and conditions to the API.
 */
typealias UpdateTermsCondUseCase = UserTermsUpdater
