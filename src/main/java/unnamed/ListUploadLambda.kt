package unnamed

/**
 * Passes the batches as a list, with the version string, to the bridge's coordinator.
 *
 * @param bridge holder of the coordinator
 * @param batches items handed over as a list
 * @param sdkVersion string passed along with the list
 */
class ListUploadLambda(
    private val bridge: ApiClientHolder,
    private val batches: Collection<Any?>,
    private val sdkVersion: String
) {
    suspend fun execute(): Any? {
        // toList() passes upload a List of the batches' current contents; an empty collection
        // yields an empty list.
        return bridge.coordinator.upload(batches.toList(), sdkVersion)
    }
}
