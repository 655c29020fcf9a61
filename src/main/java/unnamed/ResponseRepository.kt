package unnamed

/**
 * Asks the API about the status of the user's account, such as a pending deletion.
 */
class ResponseRepository(val syviRiaApi: SyviRiaApi)
