/*
 * Passes each received item, paired with the owner, to the cache repository's update.
 */
package unnamed

class ForwardItemLambda(val owner: ScopeOwner) : suspend (Continuation2) -> Unit {

  override suspend fun invoke(item: Continuation2) {
    val repo = owner.velocityData.cacheRepository
    repo.update(ForwardState(item, owner))
  }
}
