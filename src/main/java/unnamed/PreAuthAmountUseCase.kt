package unnamed

/**
 * The pre-authorisation amount chosen for the current pay-at-pump session, or null when none was
 * chosen yet.
 */
class PreAuthAmountUseCase(private val papRepo: PapTransactionRepository) :
    ArgumentHolder(CoroutineDispatchers.io) {

    override suspend fun callSuspend(args: Array<Any?>): Any? = selectedAmount()

    fun selectedAmount(): Int? = papRepo.selectedAmount
}
