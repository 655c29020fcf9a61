/*
 * Ignores the throwable and releases the owner's resource; mode 0 releases directly, and other
 * modes first store that resource through closedUpdater.
 */
package unnamed

class CompletionHandlerLambda(
    val closeableResource: CloseableResource,
    val resourceOwner: ResourceOwner,
    val mode: Int,
) : (Throwable?) -> Unit {
    override operator fun invoke(t: Throwable?): Unit = when (mode) {
        0 -> closeableResource.release(resourceOwner.resource)
        else -> CloseableResource.closedUpdater.set(closeableResource, resourceOwner.resource).run { closeableResource.release(resourceOwner.resource) }
    }
}
