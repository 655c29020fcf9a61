package unnamed

/**
 * Fetches from the main API the nonce an integrity token is requested with.
 */
class NonceRemoteDataSource(private val api: SyviRiaApi) {

    suspend fun getNonce(uuid: String): ByteArray = api.getNonce(uuid).bytes()
}
