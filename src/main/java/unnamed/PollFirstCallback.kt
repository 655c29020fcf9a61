/*
 * Removes and returns owner's first pending entry, or null when none remain.
 */
package unnamed

class PollFirstCallback(
    private val owner: DefinitionScope,
    private val param: Int
) : Function0<PendingParameters?> {
    override operator fun invoke(): PendingParameters? = owner.pending.removeFirstOrNull()
}
