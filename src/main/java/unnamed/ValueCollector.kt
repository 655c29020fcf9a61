/*
 * For each emitted value, collects the owner's cache repository through a ForwardingCollector
 * wrapping it.
 */
package unnamed

class ValueCollector(val owner: ProfileViewModel) : suspend (EmittedValue) -> Unit {
    override suspend fun invoke(value: EmittedValue) {
        owner.velocityData.cacheRepository.collect(ForwardingCollector(value, 2))
    }
}
