/*
 * Emits the store name of the cached transaction, or null when none is cached.
 */
package unnamed

import au.com.jalreto.domain.models.pap.PapTrx

class StoreNameCoroutine(private val repository: PapViewModel) {

    suspend fun run(scope: Continuation2) {
        val name = (repository.cachePapTrxUseCase.callWithArgs() as PapTrx?)?.storeName
        scope.emit(name)
    }

}
