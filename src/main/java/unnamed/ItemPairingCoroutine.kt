package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Represents a block of code to be run in a coroutine.
 */
class ItemPairingCoroutine(
    val locator: ProviderRegistration?,
    val items: List<DataField>,
    val helper: DataManager
) {

    /**
     * Runs the coroutine.
     */
    suspend fun run() = if (locator == null) {
        // With no locator, every item pairs with DefaultValue.DEFAULT and no lock is taken.
        items.map { it to DefaultValue.DEFAULT }
    } else {
        val mutex = locator.dispatch(42123) as MutexLock
        (mutex as MutexLockImpl).lock()
        // The finally releases the lock even if the keyed call throws or is cancelled while
        // suspended.
        try {
            val source = locator.dispatch(1084) as CellDataSource
            // The keyed call takes the continuation as its last argument
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                DataManager.callByKey(
                    61565,
                    helper,
                    items,
                    source,
                    continuation
                )
            } as List<*>
        } finally {
            (mutex as MutexLockImpl).unlock(null)
        }
    }

}
