/*
 * run suspends until the owner's argumentHolder finishes doCallSuspendArgs.
 */
package unnamed

class StoreSyncLambda(private val owner: SyncOwner){
    suspend fun run() {
        owner.argumentHolder.doCallSuspendArgs()
    }
}
