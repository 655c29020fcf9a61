package unnamed

import au.com.jalreto.enums.InAppAction

/**
 * The in-app action a pending pay-at-pump transaction leads to: start filling while the pump is
 * still held, drive away once it has timed out. An expired transaction is cleared and leads to none.
 */
class PapTrxActionUseCase(private val papRepo: PapTransactionRepository) {

    suspend fun processPapTrx(): InAppAction? {
        val trx = papRepo.getTransaction() ?: return null
        if (trx.isExpired) {
            papRepo.clearTransaction()
            return null
        }
        return if (trx.isTimedOut) InAppAction.SHOW_PAP_DRIVE_AWAY else InAppAction.SHOW_PAP_START_FILLING
    }
}
