/*
 * Fetches the value under key through the client's dispatcher, cast to a nullable string.
 */
package unnamed

class FetchStringCoroutine(private val client: InMobileClient, private val key: String) : suspend (Any?) -> String? {
    override suspend fun invoke(scope: Any?): String? =  with(InMobileClient.getDispatcher(client)) {
        call(98289, key) as String?
    }
}
