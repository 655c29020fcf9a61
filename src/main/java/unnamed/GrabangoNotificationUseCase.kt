package unnamed

import au.com.jalreto.enums.InAppAction

/**
 * The in-app action a pending Grabango transaction leads to: its pre-auth success screen while the
 * pre-auth holds. A transaction past either expiry leads to none.
 */
class GrabangoNotificationUseCase(private val mcoRepo: McoRepository) {

    suspend fun findMatchingAction(): InAppAction? {
        val trx = mcoRepo.loadGrabangoTransaction() ?: return null
        if (trx.isTransactionExpired() || trx.isPreAuthExpired()) {
            return null
        }
        return InAppAction.SHOW_PRE_AUTH_GRABANGO_SUCCESS
    }
}
