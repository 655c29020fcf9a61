/*
 * Reloads through the coordinator that ApiClientHolder.coordinatorOf returns for the held source.
 */
package unnamed

class ReloadCoroutine(private val source: ApiClientHolder) {
    suspend fun reload() = ApiClientHolder.coordinatorOf(source).load()
}
